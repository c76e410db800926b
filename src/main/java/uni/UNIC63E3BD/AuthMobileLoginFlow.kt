/*
 * Logs a user in with a phone SMS code. It sends the login command and turns the response payload
 * into a UserAccount, then either stores that account or clears the auth and task user state. The
 * Boolean it returns is read from authState.account.isLogin after that step, so it reflects the
 * shared auth state rather than whether parsing succeeded. The user info, score and music task
 * calls run only when that flag is set.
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

suspend fun authMobileLoginFlow(params: AuthMobileLogin): Boolean {
    val response = apiRequestCmd(ApiRequestCmd(loginByPhoneSMS, params, true)).await()
    // Any non-ok response stops here with false and leaves the stored auth and task state
    // untouched.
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
    if (account != null) {
        authUserUpdate(AuthUserUpdate(account))
    } else {
        authUserClear()
        taskUserClear()
    }
    if (authState.account.isLogin) {
        authUserInfo()
        authUserScore()
        launchMusicTask()
    }
    return authState.account.isLogin
}
