/*
 * Carries a WeChat access result: code, message, describe, authCode and accessExpired are
 * required, while userInfo and accessToken default to null.
 */
package uts.sdk.modules.pmWechat

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WXAccessInfo(
	@JsonNotNull
	var code: Number,

	@JsonNotNull
	var message: String,

	@JsonNotNull
	var describe: String,

	@JsonNotNull
	var authCode: String,

	var userInfo: WXUserInfo? = null,

	var accessToken: WXToken? = null,

	@JsonNotNull
	var accessExpired: Number,
) : UTSObject() {

}
