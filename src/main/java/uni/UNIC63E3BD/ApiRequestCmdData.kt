/*
 * Packs a request's cmd into a JSON object, turning a null cmd into an empty string.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class ApiRequestCmdData(request: ApiRequestCmd): UTSJSONObject() {
  public var cmd: String = request.cmd ?: ""
}
