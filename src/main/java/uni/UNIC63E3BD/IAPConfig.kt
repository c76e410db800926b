/*
 * Groups two nullable PremiumConfig entries, vip and credits; __v_create wraps this instance in an
 * IAPConfigReactiveObject with the given flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject

open class IAPConfig(
    open var vip: PremiumConfig? = null,
    open var credits: PremiumConfig? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return IAPConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
