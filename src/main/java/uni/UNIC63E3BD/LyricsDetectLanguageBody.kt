/*
 * Sends the lyrics request to the KPTask.detectLanguage command and returns the decoded
 * LyricsDetectResult. It returns null when err is not "ok", the payload is null, or decoding
 * fails. Unlike the other loaders, a failure of the request itself is not caught here and
 * propagates to the caller.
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

suspend fun lyricsDetectLanguageBody(params: LyricsDetectReq): LyricsDetectResult? {
    val rs = apiRequestCmd(ApiRequestCmd("KPTask.detectLanguage", params)).await()
    if (rs.err != "ok") {
        return null
    }
    // Decode the response payload into a LyricsDetectResult
    val res = rs.res
    val type: Type = object : TypeToken<LyricsDetectResult>() {}.type
    var result: LyricsDetectResult? = null
    if (res != null) {
        try {
            if (UTSArray.isArray(res)) {
                result = UTSObject.toGenericType<LyricsDetectResult>(res, type)
            } else if (UTSAndroid.`typeof`(res) == "boolean") {
                result = UTSObject.toGenericType<LyricsDetectResult>(res, type)
            } else {
                // A non-object payload makes this cast throw, which is logged below and yields
                // null.
                val json = (res as UTSJSONObject).toJSONObject().toJSONString()
                if ("String" == LyricsDetectResult::class.simpleName) {
                    result = json as LyricsDetectResult
                } else {
                    globalError.put(Thread.currentThread().name, null)
                    try {
                        result = JSON.cacheParseGson.fromJson<LyricsDetectResult>(json, object : TypeToken<LyricsDetectResult>() {}.type)
                    } catch (e: Exception) {
                        // The parse exception is kept under the thread's name instead of being
                        // rethrown, so result stays null.
                        globalError.put(Thread.currentThread().name, e)
                    }
                }
            }
        } catch (e: Throwable) {
            debugLog("==> json data error", "" + e)
        }
    }
    return result
}
