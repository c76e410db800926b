package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

/**
 * An SMS code request: the phone number ("+86-…") and what the code is for ("login").
 */
open class AuthMobileCode(
    @JsonNotNull open var phoneNum: String,
    @JsonNotNull open var type: String,
) : UTSObject()

/**
 * A phone login: the phone number ("+86-…") and the SMS code sent to it.
 */
open class AuthMobileLogin(
    @JsonNotNull open var phoneNum: String,
    @JsonNotNull open var code: String,
) : UTSObject()

/** The logged-in account, with its session (uuid, SPSSID), is kept in storage under this key. */
val authUserKey = "app.user.auth"

/** Some callers read the login state as a call. */
fun UserAccount.isLogin(): Boolean = isLogin

/**
 * Puts the account and its session into authState and apiState, and stores it so that it survives a
 * restart; a score replaces the shown one.
 */
fun authUserUpdate(update: AuthUserUpdate) {
    val account = update.account
    if (account != null) {
        authState.account = account
        apiState.user = account.uuid ?: ""
        apiState.token = account.SPSSID ?: ""
        setStorageSync(authUserKey, jsonString(account))
    }
    val score = update.score
    if (score != null) {
        authState.score = score
    }
}

fun authUserClear() {
    authState.account = UserAccount()
    authState.score = UserScore(0)
    apiState.user = ""
    apiState.token = ""
    setStorageSync(authUserKey, "")
}

/**
 * Restores the stored account and its session. Nothing stored, or an unreadable value, leaves the
 * user logged out.
 */
fun loadUserAuth() {
    val value = getStorageSync(authUserKey) as String
    if (value.length <= 0) {
        return
    }
    try {
        authUserUpdate(AuthUserUpdate(JSON.cacheParseGson.fromJson<UserAccount>(value, UserAccountTypeToken().getType())))
    } catch (e: Throwable) {
        debugLog("==> json data error", "$e")
    }
}

val authMobileCode = fun(params: AuthMobileCode): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        return@w verifyAuthMobileCode(params)
    })
}

val authMobileLogin = fun(params: AuthMobileLogin): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        return@w authMobileLoginFlow(params)
    })
}

val authThirdLogin = fun(type: String): UTSPromise<AuthThirdResult> {
    return wrapUTSPromise(suspend w@{
        return@w authThirdLoginFlow(type)
    })
}

val authUserModify = fun(option: AuthUserModify): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        return@w AuthUserModifyAction(option)()
    })
}

val authUserLogout = fun(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        return@w AuthUserLogoutAction()()
    })
}

val authUserRelease = fun(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        return@w AuthUserReleaseAction()()
    })
}
