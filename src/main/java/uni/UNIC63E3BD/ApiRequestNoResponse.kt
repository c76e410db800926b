/*
 * Builds the error object for a request that got no response: errCode 600003 becomes err
 * "fail-600003", and errMsg appends the failure's string form.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniNetwork.RequestFail

class ApiRequestNoResponse(fail: RequestFail): UTSJSONObject() {
  public var err: String = "fail-" + fail.errCode.toString(10)
  public var errMsg: String = "response failed!" + fail
  public var errUserMsg: String = "服务器没有响应!"
}
