/*
 * Routes every read and write of the twenty-five UserAccount properties it overrides through the
 * uni-app reactive helpers instead of plain field access. Each getter passes the raw object, the
 * property name, the raw value and the readonly and shallow flags to _tRG, and returns what that
 * call gives back. Each setter first asks __v_canSet, then stores the value on the raw object and
 * reports the old and new values to _tRS. The wrapper holds no data of its own beyond the raw
 * reference and three flags. As a result, every wrapper over one UserAccount, including those made
 * by __v_clone, sees the others' writes.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Subclassing UserAccount lets a wrapper stand in wherever a UserAccount is expected.
 * IUTSReactive<UserAccount> exposes the raw object and the flags.
 */
class UserAccountReactiveObject : UserAccount, IUTSReactive<UserAccount> {
    /**
     * Every accessor below reads from and writes to this object, never to the fields inherited
     * from UserAccount.
     */
    override var __v_raw: UserAccount
    /**
     * Passed unchanged to _tRG on each read, together with __v_isShallow.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Stored and carried into clones, but no accessor in this class reads it.
     */
    override var __v_skip: Boolean
    /**
     * The arguments reach UserAccount's constructor by position, so their order has to follow its
     * parameter order. They copy the raw values into the inherited fields once, but the overridden
     * accessors never read those copies.
     */
    constructor(__v_raw: UserAccount, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.isLogin, __v_raw.userId, __v_raw.thirdType, __v_raw.nickName, __v_raw.email, __v_raw.sex, __v_raw.headImageSign, __v_raw.selfDescription, __v_raw.phoneNum, __v_raw.birth, __v_raw.appName, __v_raw.registerTime, __v_raw.loginTime, __v_raw.SPSSID, __v_raw.vipInfo, __v_raw.uuid, __v_raw.register, __v_raw.thirdAccounts, __v_raw.banLogin, __v_raw.banPostTime, __v_raw.channel, __v_raw.hasPassword, __v_raw.level, __v_raw.roles, __v_raw.version) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a new wrapper around the same raw object with different flags, so the clone and this
     * wrapper share one UserAccount and a write through either shows in both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserAccountReactiveObject {
        return UserAccountReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var isLogin: Boolean
        get() {
	        // _tRG gets the raw value and uses the name string as the property key. That string
	        // has to be renamed together with the property, here and in the setter.
	        return _tRG(__v_raw, "isLogin", __v_raw.isLogin, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet returns false, the assignment is dropped silently: nothing is
            // thrown, the raw object keeps its value and _tRS is not called.
            if (!__v_canSet("isLogin")) {
	            return
            }
	        // The old value must be read before the assignment; reading it afterwards would hand
	        // _tRS the new value twice.
	        val old = __v_raw.isLogin
	        __v_raw.isLogin = value
	        // Called only after the raw property already holds the new value. No equality check
	        // comes first, so assigning the same value again still reaches _tRS.
	        _tRS(__v_raw, "isLogin", old, value)
        }
    override var userId: Number?
        get() {
	        return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userId")) {
	            return
            }
	        val old = __v_raw.userId
	        __v_raw.userId = value
	        _tRS(__v_raw, "userId", old, value)
        }
    override var thirdType: String?
        get() {
	        return _tRG(__v_raw, "thirdType", __v_raw.thirdType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("thirdType")) {
	            return
            }
	        val old = __v_raw.thirdType
	        __v_raw.thirdType = value
	        _tRS(__v_raw, "thirdType", old, value)
        }
    override var nickName: String?
        get() {
	        return _tRG(__v_raw, "nickName", __v_raw.nickName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("nickName")) {
	            return
            }
	        // Example: nickName holding "a" and set to "b" gives old = "a", then __v_raw.nickName
	        // = "b", then _tRS(__v_raw, "nickName", "a", "b").
	        val old = __v_raw.nickName
	        __v_raw.nickName = value
	        _tRS(__v_raw, "nickName", old, value)
        }
    override var email: String?
        get() {
	        return _tRG(__v_raw, "email", __v_raw.email, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("email")) {
	            return
            }
	        val old = __v_raw.email
	        __v_raw.email = value
	        _tRS(__v_raw, "email", old, value)
        }
    override var sex: String?
        get() {
	        return _tRG(__v_raw, "sex", __v_raw.sex, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sex")) {
	            return
            }
	        val old = __v_raw.sex
	        __v_raw.sex = value
	        _tRS(__v_raw, "sex", old, value)
        }
    override var headImageSign: String?
        get() {
	        return _tRG(__v_raw, "headImageSign", __v_raw.headImageSign, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("headImageSign")) {
	            return
            }
	        val old = __v_raw.headImageSign
	        __v_raw.headImageSign = value
	        _tRS(__v_raw, "headImageSign", old, value)
        }
    override var selfDescription: String?
        get() {
	        return _tRG(__v_raw, "selfDescription", __v_raw.selfDescription, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("selfDescription")) {
	            return
            }
	        val old = __v_raw.selfDescription
	        __v_raw.selfDescription = value
	        _tRS(__v_raw, "selfDescription", old, value)
        }
    override var phoneNum: String?
        get() {
	        return _tRG(__v_raw, "phoneNum", __v_raw.phoneNum, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("phoneNum")) {
	            return
            }
	        val old = __v_raw.phoneNum
	        __v_raw.phoneNum = value
	        _tRS(__v_raw, "phoneNum", old, value)
        }
    override var birth: Number?
        get() {
	        return _tRG(__v_raw, "birth", __v_raw.birth, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("birth")) {
	            return
            }
	        val old = __v_raw.birth
	        __v_raw.birth = value
	        _tRS(__v_raw, "birth", old, value)
        }
    override var appName: String?
        get() {
	        return _tRG(__v_raw, "appName", __v_raw.appName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("appName")) {
	            return
            }
	        val old = __v_raw.appName
	        __v_raw.appName = value
	        _tRS(__v_raw, "appName", old, value)
        }
    override var registerTime: Number?
        get() {
	        return _tRG(__v_raw, "registerTime", __v_raw.registerTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("registerTime")) {
	            return
            }
	        val old = __v_raw.registerTime
	        __v_raw.registerTime = value
	        _tRS(__v_raw, "registerTime", old, value)
        }
    override var loginTime: Number?
        get() {
	        return _tRG(__v_raw, "loginTime", __v_raw.loginTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("loginTime")) {
	            return
            }
	        val old = __v_raw.loginTime
	        __v_raw.loginTime = value
	        _tRS(__v_raw, "loginTime", old, value)
        }
    override var SPSSID: String?
        get() {
	        return _tRG(__v_raw, "SPSSID", __v_raw.SPSSID, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("SPSSID")) {
	            return
            }
	        val old = __v_raw.SPSSID
	        __v_raw.SPSSID = value
	        _tRS(__v_raw, "SPSSID", old, value)
        }
    override var vipInfo: UserVipInfo?
        get() {
	        // The nested UserVipInfo goes to _tRG like any scalar value; this class does not wrap
	        // it itself.
	        return _tRG(__v_raw, "vipInfo", __v_raw.vipInfo, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("vipInfo")) {
	            return
            }
	        val old = __v_raw.vipInfo
	        // Replacing vipInfo swaps the whole reference on the raw object, and _tRS receives the
	        // previous reference as old.
	        __v_raw.vipInfo = value
	        _tRS(__v_raw, "vipInfo", old, value)
        }
    override var uuid: String?
        get() {
	        return _tRG(__v_raw, "uuid", __v_raw.uuid, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("uuid")) {
	            return
            }
	        val old = __v_raw.uuid
	        __v_raw.uuid = value
	        _tRS(__v_raw, "uuid", old, value)
        }
    override var register: Boolean?
        get() {
	        return _tRG(__v_raw, "register", __v_raw.register, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("register")) {
	            return
            }
	        val old = __v_raw.register
	        __v_raw.register = value
	        _tRS(__v_raw, "register", old, value)
        }
    override var thirdAccounts: UTSArray<UserThird>?
        get() {
	        // The array goes through _tRG and is not wrapped here, so adding or removing elements
	        // in the returned array never runs this setter.
	        return _tRG(__v_raw, "thirdAccounts", __v_raw.thirdAccounts, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("thirdAccounts")) {
	            return
            }
	        val old = __v_raw.thirdAccounts
	        // Only assigning a whole new array, or null, passes through __v_canSet and _tRS.
	        __v_raw.thirdAccounts = value
	        _tRS(__v_raw, "thirdAccounts", old, value)
        }
    override var banLogin: Number?
        get() {
	        return _tRG(__v_raw, "banLogin", __v_raw.banLogin, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("banLogin")) {
	            return
            }
	        val old = __v_raw.banLogin
	        __v_raw.banLogin = value
	        _tRS(__v_raw, "banLogin", old, value)
        }
    override var banPostTime: Number?
        get() {
	        return _tRG(__v_raw, "banPostTime", __v_raw.banPostTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("banPostTime")) {
	            return
            }
	        val old = __v_raw.banPostTime
	        __v_raw.banPostTime = value
	        _tRS(__v_raw, "banPostTime", old, value)
        }
    override var channel: String?
        get() {
	        return _tRG(__v_raw, "channel", __v_raw.channel, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("channel")) {
	            return
            }
	        val old = __v_raw.channel
	        __v_raw.channel = value
	        _tRS(__v_raw, "channel", old, value)
        }
    override var hasPassword: Number?
        get() {
	        return _tRG(__v_raw, "hasPassword", __v_raw.hasPassword, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("hasPassword")) {
	            return
            }
	        val old = __v_raw.hasPassword
	        __v_raw.hasPassword = value
	        _tRS(__v_raw, "hasPassword", old, value)
        }
    override var level: Number?
        get() {
	        return _tRG(__v_raw, "level", __v_raw.level, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("level")) {
	            return
            }
	        val old = __v_raw.level
	        __v_raw.level = value
	        _tRS(__v_raw, "level", old, value)
        }
    override var roles: UTSArray<String>?
        get() {
	        return _tRG(__v_raw, "roles", __v_raw.roles, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("roles")) {
	            return
            }
	        val old = __v_raw.roles
	        __v_raw.roles = value
	        _tRS(__v_raw, "roles", old, value)
        }
    override var version: String?
        get() {
	        // Every property follows the same pattern down to version. A property added to
	        // UserAccount needs its own override here and its own argument in the constructor
	        // call, or this class will not route it to __v_raw.
	        return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("version")) {
	            return
            }
	        val old = __v_raw.version
	        __v_raw.version = value
	        _tRS(__v_raw, "version", old, value)
        }
}
