/*
 * Holds seven optional fields, each null unless passed in, including a nested UserVipExtra in
 * extra. __v_create builds a reactive wrapper that keeps this instance as its raw object.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject

open class UserVipInfo (isVip: Boolean? = null, isForever: Boolean? = null, expireTime: Number? = null, level: Number? = null, productId: String? = null, extra: UserVipExtra? = null, freeTrial: Boolean? = null): UTSReactiveObject() {
    open var isVip: Boolean? = null
    open var isForever: Boolean? = null
    open var expireTime: Number? = null
    open var level: Number? = null
    open var productId: String? = null
    open var extra: UserVipExtra? = null
    open var freeTrial: Boolean? = null
    init {
        this.isVip = isVip
        this.isForever = isForever
        this.expireTime = expireTime
        this.level = level
        this.productId = productId
        this.extra = extra
        this.freeTrial = freeTrial
    }
    /**
     * Because the wrapper writes straight to this instance, changes made through it can be read
     * here directly, and the reverse also holds.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserVipInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
