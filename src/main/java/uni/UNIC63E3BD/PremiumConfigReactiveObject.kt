/*
 * Wraps a PremiumConfig so its two properties are read through _tRG and written through _tRS, with
 * the data kept in the shared raw object rather than in the wrapper. Setters do nothing when
 * __v_canSet refuses. Otherwise they record the old value, write the raw field and pass key, old
 * and new value to _tRS.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class PremiumConfigReactiveObject : PremiumConfig, IUTSReactive<PremiumConfig> {
    override var __v_raw: PremiumConfig
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: PremiumConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(defaultProductId = __v_raw.defaultProductId, products = __v_raw.products) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone keeps the same raw object, so all wrappers of one config see the same values.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PremiumConfigReactiveObject {
        return PremiumConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var defaultProductId: String?
        get() {
            return _tRG(this.__v_raw, "defaultProductId", this.__v_raw.defaultProductId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("defaultProductId")) {
                return
            }
            val rawOldValue = this.__v_raw.defaultProductId
            this.__v_raw.defaultProductId = value
            _tRS(this.__v_raw, "defaultProductId", rawOldValue, value)
        }
    override var products: UTSArray<ProductConfig>?
        get() {
            return _tRG(this.__v_raw, "products", this.__v_raw.products, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // Assigning null is allowed and follows the same path. The old list, possibly null, is
            // what _tRS receives as the previous value.
            if (!this.__v_canSet("products")) {
                return
            }
            val rawOldValue = this.__v_raw.products
            this.__v_raw.products = value
            _tRS(this.__v_raw, "products", rawOldValue, value)
        }
}
