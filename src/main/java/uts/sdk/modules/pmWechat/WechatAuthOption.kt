/*
 * Holds the app id, the key and an optional WechatResult callback, which is null unless given.
 */
package uts.sdk.modules.pmWechat

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WechatAuthOption(
	@JsonNotNull
	var appId: String,

	@JsonNotNull
	var appKey: String,

	var complete: ((result: WechatResult) -> Unit)? = null,
) : UTSObject() {
}
