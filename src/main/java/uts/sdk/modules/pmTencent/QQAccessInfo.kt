/*
 * Carries a QQ access result: code, message, describe, authCode and accessExpired must be passed,
 * while userInfo and accessToken default to null.
 */
package uts.sdk.modules.pmTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QQAccessInfo(
    @JsonNotNull
    var code: Number,

    @JsonNotNull
    var message: String,

    @JsonNotNull
    var describe: String,

    @JsonNotNull
    var authCode: String,

    var userInfo: QQUserInfo? = null,

    var accessToken: QQToken? = null,

    @JsonNotNull
    var accessExpired: Number,
) : UTSObject() {

}
