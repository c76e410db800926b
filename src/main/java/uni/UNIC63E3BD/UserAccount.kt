/*
 * Holds one user's account profile as a reactive object that the UTS reactivity layer can wrap.
 * Every field except isLogin is nullable and starts as null, while isLogin starts false and is
 * marked JsonNotNull. When a proxy is requested, __v_create passes this instance and its readonly,
 * shallow and skip flags to UserAccountReactiveObject.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * Every property is declared open, so a subclass may override its getter and setter.
 */
open class UserAccount(
    @JsonNotNull
    open var isLogin: Boolean = false,
    open var userId: Number? = null,
    open var thirdType: String? = null,
    open var nickName: String? = null,
    open var email: String? = null,
    open var sex: String? = null,
    open var headImageSign: String? = null,
    open var selfDescription: String? = null,
    open var phoneNum: String? = null,
    open var birth: Number? = null,
    open var appName: String? = null,
    open var registerTime: Number? = null,
    open var loginTime: Number? = null,
    open var SPSSID: String? = null,
    open var vipInfo: UserVipInfo? = null,
    open var uuid: String? = null,
    open var register: Boolean? = null,
    open var thirdAccounts: UTSArray<UserThird>? = null,
    open var banLogin: Number? = null,
    open var banPostTime: Number? = null,
    open var channel: String? = null,
    open var hasPassword: Number? = null,
    open var level: Number? = null,
    open var roles: UTSArray<String>? = null,
    open var version: String? = null
) : UTSReactiveObject() {
    // Wraps this account in its reactive proxy
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // Each call builds a new wrapper around this same instance, passing the three flags
        // through unchanged.
        return UserAccountReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
