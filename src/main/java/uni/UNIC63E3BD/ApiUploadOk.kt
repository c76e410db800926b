/*
 * Success envelope for an upload, with err set to "ok" and the given response kept in res.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class ApiUploadOk(response: UTSJSONObject): UTSJSONObject() {
  public var err: String = "ok"
  public var res: UTSJSONObject = response
}
