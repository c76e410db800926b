/*
 * Fixed error object with err "fail-json", taking no input, reporting a failed JSON parse.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class ApiUploadJsonParseFailure(): UTSJSONObject() {
  public var err: String = "fail-json"
  public var errInfo: String = "json parse failed!"
  public var errUserMsg: String = "服务器数据解析失败!"
}
