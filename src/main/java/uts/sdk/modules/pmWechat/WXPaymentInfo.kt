/*
 * Reports a WeChat payment outcome with only a required code and message.
 */
package uts.sdk.modules.pmWechat

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WXPaymentInfo(
	@JsonNotNull
	var code: Number,

	@JsonNotNull
	var message: String,
) : UTSObject() {

}
