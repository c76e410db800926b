/*
 * Error payload for a failed JSON parse, holding an error code, a technical detail and a
 * user-facing message, each with a default that can be overridden.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class JsonParseFailure(
	err: String = "fail-json",
	errInfo: String = "json parse failed!",
	errUserMsg: String = "服务器数据解析失败!",
): UTSJSONObject() {
	var err: String = "fail-json"
	var errInfo: String = "json parse failed!"
	var errUserMsg: String = "服务器数据解析失败!"
	init {
		this.err = err
		this.errInfo = errInfo
		this.errUserMsg = errUserMsg
	}
}
