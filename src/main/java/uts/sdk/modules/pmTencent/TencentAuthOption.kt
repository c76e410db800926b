/*
 * Holds the app id, the key and an optional callback that receives a TencentResult; the callback
 * defaults to null.
 */
package uts.sdk.modules.pmTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TencentAuthOption(
	@JsonNotNull
	var appId: String,

	@JsonNotNull
	var appKey: String,

	var complete: ((result: TencentResult) -> Unit)? = null,
) : UTSObject() {
}
