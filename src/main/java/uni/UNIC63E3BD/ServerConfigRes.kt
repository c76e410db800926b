/*
 * A JSON object whose _serverKey starts from apiState.serverKey at construction.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class ServerConfigRes() : UTSJSONObject() {
    var _serverKey: String = apiState.serverKey
}
