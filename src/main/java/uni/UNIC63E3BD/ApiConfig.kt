/*
 * Holds a flat record of string settings, plus the one numeric field server, and lets the uni-app
 * reactivity layer wrap it. Every constructor field carries @JsonNotNull, so none may be missing
 * or null when the object is built from JSON. The reactivity layer gets its wrapper for this
 * object through __v_create.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * All fields are open var, so subclasses can override them and callers can reassign them after
 * construction. No field has a default, so every value must be supplied.
 */
open class ApiConfig(
    @JsonNotNull
    open var env: String,
    @JsonNotNull
    open var dev: String,
    @JsonNotNull
    open var prod: String,
    @JsonNotNull
    open var imgDev: String,
    @JsonNotNull
    open var imgProd: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var homeKey: String,
    @JsonNotNull
    open var customKey: String,
    @JsonNotNull
    open var serverKey: String,
    @JsonNotNull
    open var songKey: String,
    @JsonNotNull
    open var purchaseKey: String,
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var secret: String,
    @JsonNotNull
    open var aliAppId: String,
    @JsonNotNull
    open var aliAppKey: String,
    @JsonNotNull
    open var douyinAppId: String,
    @JsonNotNull
    open var douyinAppKey: String,
    @JsonNotNull
    open var qqAppId: String,
    @JsonNotNull
    open var qqAppKey: String,
    @JsonNotNull
    open var wechatAppId: String,
    @JsonNotNull
    open var wechatAppKey: String,
    @JsonNotNull
    open var channel: String,
    @JsonNotNull
    open var version: String,
    @JsonNotNull
    open var build: String,
    @JsonNotNull
    open var model: String,
    @JsonNotNull
    open var sys: String,
    @JsonNotNull
    open var sysVersion: String,
    @JsonNotNull
    open var country: String,
    @JsonNotNull
    open var language: String,
    @JsonNotNull
    open var user: String,
    @JsonNotNull
    open var token: String,
    @JsonNotNull
    open var server: Number,
    @JsonNotNull
    open var privacy: String,
    @JsonNotNull
    open var terms: String,
    @JsonNotNull
    open var about: String,
    @JsonNotNull
    open var payment: String,
    @JsonNotNull
    open var beianText: String,
    @JsonNotNull
    open var beianLink: String
) : UTSReactiveObject() {
    // Hands this instance and the readonly, shallow and skip flags, unchanged, to
    // ApiConfigReactiveObject.
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ApiConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
