/*
 * Holds an optional default product id and an optional product list, and builds a
 * PremiumConfigReactiveObject over itself when __v_create is asked for a reactive view.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
open class PremiumConfig(
    open var defaultProductId: String? = null,
    open var products: UTSArray<ProductConfig>? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PremiumConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
