/*
 * Requests the server configuration through apiRequestCmd with an empty parameter object, decodes
 * the payload and stores it in appConfigState.server. Array and boolean payloads are converted
 * with UTSObject.toGenericType. Object payloads are written to JSON text and parsed with Gson.
 * When err is not "ok", the function returns before touching state. A null payload or a failed
 * decode stores null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type

suspend fun loadServerConfigBody() {
    try {
        val rs = apiRequestCmd(ApiRequestCmd(server, object : UTSJSONObject() {})).await()
        if (rs.err != "ok"
        ) {
            return
        }
        // Decode the response payload into a ServerConfig
        val res = rs.res
        val type: Type = object : TypeToken<ServerConfig>() {}.type
        var config: ServerConfig? = null
        if (res != null) {
            try {
                // Arrays and booleans skip the JSON text step and are converted directly with the
                // captured type.
                if (UTSArray.isArray(res)) {
                    config = UTSObject.toGenericType<ServerConfig>(res, type)
                } else if (UTSAndroid.`typeof`(res) == "boolean") {
                    config = UTSObject.toGenericType<ServerConfig>(res, type)
                } else {
                    val json = (res as UTSJSONObject).toJSONObject().toJSONString()
                    if ("String" == ServerConfig::class.simpleName) {
                        config = json as ServerConfig
                    } else {
                        // Clears this thread's error slot, so afterwards it holds only this
                        // parse's exception or null.
                        globalError.put(Thread.currentThread().name, null)
                        try {
                            config = JSON.cacheParseGson.fromJson<ServerConfig>(json, object : TypeToken<ServerConfig>() {}.type)
                        } catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                // A cast or conversion failure is logged here and config stays null, which is then
                // stored.
                debugLog("==> json data error", "" + e)
            }
        }
        appConfigState.server = config
    } catch (e: Throwable) {
        // Errors from the request itself are logged and not rethrown.
        debugLog("==> load server catch", e)
    }
}
