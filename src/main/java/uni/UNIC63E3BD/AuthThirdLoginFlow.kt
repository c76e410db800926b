/*
 * Runs a third-party login in which the type string picks one of four platform SDKs (WEIXIN, QQ,
 * DOUYIN, HUAWEI). The chosen SDK's callback fills the login params and the result code, and the
 * server login request runs only after that wait. The returned AuthThirdResult is one object
 * changed along the way. On return, code 0 means the SDK step, the user id check, the request and
 * the login-state check all passed, and -1 marks a failure found after the SDK step. On success
 * the stored account is replaced, and user info, score and the music task follow.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.numberEquals
import uts.sdk.modules.pmDouyin.DouyinAuthOption
import uts.sdk.modules.pmDouyin.douyinAuth
import uts.sdk.modules.pmHuawei.HuaweiAuthOption
import uts.sdk.modules.pmHuawei.huaweiAuth
import uts.sdk.modules.pmTencent.TencentAuthOption
import uts.sdk.modules.pmTencent.tencentAuth
import uts.sdk.modules.pmWechat.WechatAuthOption
import uts.sdk.modules.pmWechat.wechatAuth

suspend fun authThirdLoginFlow(type: String): AuthThirdResult {
    val params = AuthThirdLogin(type, "")
    // Code 0 is both the starting value and the success value. An unknown type that resolves
    // without calling any SDK therefore keeps 0 and is caught only by the empty thirdId check
    // below.
    val authResult = AuthThirdResult(0, "")
    // Wraps the callback-based SDK call in a promise so that await suspends this function until a
    // callback calls resolve; the fields written inside the callbacks are read only after that.
    UTSPromise<Unit> { resolve, _ ->
        when (type) {
            "WEIXIN" -> {
                wechatAuth(
                    WechatAuthOption(
                        apiState.wechatAppId,
                        apiState.wechatAppKey,
                        { result ->
                            authResult.code = result.code
                            authResult.message = result.message
                            params.thirdId = result.thirdId ?: ""
                            params.nickName = result.nickName
                            params.sex = result.sex
                            params.email = result.email
                            params.selfDescription = result.selfDescription
                            params.thirdHeadImageUrl = result.thirdHeadImageUrl
                            resolve(Unit)
                        }
                    )
                )
            }
            "QQ" -> {
                tencentAuth(
                    TencentAuthOption(
                        apiState.qqAppId,
                        apiState.qqAppKey,
                        { result ->
                            authResult.code = result.code
                            authResult.message = result.message
                            params.thirdId = result.thirdId ?: ""
                            params.nickName = result.nickName
                            params.sex = result.sex
                            params.email = result.email
                            params.selfDescription = result.selfDescription
                            params.thirdHeadImageUrl = result.thirdHeadImageUrl
                            resolve(Unit)
                        }
                    )
                )
            }
            "DOUYIN" -> {
                douyinAuth(
                    DouyinAuthOption(
                        apiState.douyinAppId,
                        apiState.douyinAppKey,
                        { result ->
                            authResult.code = result.code
                            authResult.message = result.message
                            params.thirdId = result.thirdId ?: ""
                            params.nickName = result.nickName
                            params.sex = result.sex
                            params.email = result.email
                            params.selfDescription = result.selfDescription
                            params.thirdHeadImageUrl = result.thirdHeadImageUrl
                            resolve(Unit)
                        }
                    )
                )
            }
            "HUAWEI" -> {
                // Huawei reads id, nickname and avatar from the nested user object and takes no
                // app id or key from apiState. Sex, email and selfDescription keep the values
                // AuthThirdLogin was built with.
                huaweiAuth(
                    HuaweiAuthOption(
                        { result ->
                            authResult.code = result.code
                            authResult.message = result.message
                            params.thirdId = result.user?.unionID ?: ""
                            params.nickName = result.user?.nickName ?: ""
                            params.thirdHeadImageUrl = result.user?.avatarUri ?: ""
                            resolve(Unit)
                        }
                    )
                )
            }
            else -> resolve(Unit)
        }
    }.await()
    debugLog("==> third auth params", params)
    // A non-zero SDK code is passed back with the SDK's own message, before any server request is
    // made.
    if (!numberEquals(authResult.code, 0)) {
        return authResult
    }
    // thirdId is an empty string whenever the SDK gave none, so this rejects logins that have no
    // platform user id.
    if (params.thirdId.length <= 0) {
        authResult.code = -1
        authResult.message = "获取用户ID失败"
        return authResult
    }
    val response = apiRequestCmd(ApiRequestCmd(login, params, true)).await()
    if (response.err != "ok") {
        authResult.code = -1
        authResult.message = response.errUserMsg ?: "获取登录信息失败"
        return authResult
    }
    // Parsing mirrors the phone login. Array and boolean payloads go through toGenericType, while
    // other payloads must be UTSJSONObject and are serialized, then read by Gson. A failed cast is
    // caught below and gives null.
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
    } else {
        authResult.code = -1
        authResult.message = response.errUserMsg ?: "获取登录状态失败"
    }
    return authResult
}
