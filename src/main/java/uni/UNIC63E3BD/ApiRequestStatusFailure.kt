/*
 * Error object for a request answered with a failing status: statusCode 404 gives err "fail-404",
 * alongside fixed info and user texts.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

class ApiRequestStatusFailure(success: RequestSuccess<String>): UTSJSONObject() {
  public var err: String = "fail-" + success.statusCode.toString(10)
  public var errInfo: String = "response status failed!"
  public var errUserMsg: String = "服务器响应失败!"
}
