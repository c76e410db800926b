/*
 * Refreshes the signed-in user's account from the authedInfo request and stores it when the
 * payload parses to a UserAccount.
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

suspend fun authUserInfoFlow(): Boolean {
    val response = apiRequestCmd(ApiRequestCmd(authedInfo)).await()
    if (response.err != "ok") {
        return false
    }
    val account: UserAccount? = try {
        val res = response.res
        if (res != null) {
            val type = object : TypeToken<UserAccount>() {}.type
            if (UTSArray.isArray(res)) {
                UTSObject.toGenericType(res, type) as UserAccount?
            } else if (UTSAndroid.`typeof`(res) == "boolean") {
                UTSObject.toGenericType(res, type) as UserAccount?
            } else {
                // Payloads that are not arrays, booleans or UTSJSONObject fail this cast and are
                // turned into null by the outer catch.
                val json = (res as UTSJSONObject).toJSONObject().toJSONString()
                // Parse errors are recorded per thread instead of being thrown
                globalError[Thread.currentThread().name] = null
                try {
                    JSON.cacheParseGson.fromJson<UserAccount>(json, object : TypeToken<UserAccount>() {}.type)
                } catch (e: Exception) {
                    globalError[Thread.currentThread().name] = e
                    null
                }
            }
        } else {
            null
        }
    } catch (e: Throwable) {
        debugLog("==> json data error", "$e")
        null
    }
    // Unlike the login flows, a null account clears nothing, so the stored state stays as it was.
    if (account != null) {
        authUserUpdate(AuthUserUpdate(account))
    }
    // True means only that the request returned ok, even when no account could be parsed.
    return true
}
