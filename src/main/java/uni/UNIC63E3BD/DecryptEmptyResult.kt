/*
 * Error payload for empty decrypted data. It holds an error code, a technical detail and a
 * user-facing message, and each of the three defaults can be overridden through the constructor.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class DecryptEmptyResult(
	err: String = "fail-decrypt",
	errInfo: String = "decrypt data empty!",
	errUserMsg: String = "服务器响应数据为空!",
): UTSJSONObject() {
	var err: String = "fail-decrypt"
	var errInfo: String = "decrypt data empty!"
	var errUserMsg: String = "服务器响应数据为空!"
	init {
		this.err = err
		this.errInfo = errInfo
		this.errUserMsg = errUserMsg
	}
}
