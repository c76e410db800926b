/*
 * Internal error object for an upload answered with a failing status: statusCode 500 gives err
 * "fail-500", alongside fixed info and user texts.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

internal class ApiUploadStatusFailure(success: UploadFileSuccess): UTSJSONObject() {
  public var err: String = "fail-" + success.statusCode.toString(10)
  public var errInfo: String = "response status failed!"
  public var errUserMsg: String = "服务器响应失败!"
}
