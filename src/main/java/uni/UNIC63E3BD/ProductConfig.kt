/*
 * Describes one purchasable product with fourteen optional fields, all defaulting to null so an
 * instance can be built from partial data. It answers __v_create requests with a
 * ProductConfigReactiveObject wrapping itself with the given flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSJSONObject

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
open class ProductConfig(
    open var productId: String? = null,
    open var type: String? = null,
    open var provider: String? = null,
    open var module: String? = null,
    open var country: String? = null,
    open var amount: Number? = null,
    open var duration: Number? = null,
    open var period: String? = null,
    open var title: Any? = null,
    open var description: String? = null,
    open var rawPrice: Number? = null,
    open var localPrice: String? = null,
    open var price: UTSJSONObject? = null,
    open var badge: UTSJSONObject? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ProductConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
