package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

/**
 * Built when the response body cannot be parsed; a null message appends "null".
 */
class ApiUploadParseFailure2(e: Throwable) : UTSJSONObject() {
  public var err: String = "fail-parse"
  public var errInfo: String = "response parse failed!" + e.message
  public var errUserMsg: String = "服务器数据解析失败!"
}
