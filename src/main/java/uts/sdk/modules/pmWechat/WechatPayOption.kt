/*
 * Holds the app id, the key and a payment data string, plus an optional WechatResult callback that
 * is null by default.
 */
package uts.sdk.modules.pmWechat

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WechatPayOption(
	@JsonNotNull
	var appId: String,

	@JsonNotNull
	var appKey: String,

	@JsonNotNull
	var data: String,

	var complete: ((result: WechatResult) -> Unit)? = null,
) : UTSObject() {
}
