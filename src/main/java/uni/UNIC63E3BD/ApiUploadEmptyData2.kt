package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

/**
 * Reports an empty decrypted payload, with err "fail-decrypt" and fixed messages.
 */
class ApiUploadEmptyData2() : UTSJSONObject() {
  public var err: String = "fail-decrypt"
  public var errInfo: String = "decrypt data empty!"
  public var errUserMsg: String = "服务器响应数据为空!"
}
