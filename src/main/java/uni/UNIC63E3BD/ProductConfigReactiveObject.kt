/*
 * Wraps a ProductConfig so that reads and writes of its fourteen properties go through the uni-app
 * Vue reactivity helpers. Each getter passes the raw object, the key, the raw value and the
 * readonly and shallow flags to _tRG and returns its result. Each setter first asks __v_canSet,
 * then records the old value, writes to the raw object and reports the change through _tRS. The
 * raw object is the one store the properties use, and __v_clone makes further wrappers over that
 * same object.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

/**
 * The ProductConfig constructor gets copies of the raw values, but the overridden properties below
 * never read those copies. They read and write __v_raw, so a change made through the raw object or
 * any wrapper of it is seen by all of them.
 */
class ProductConfigReactiveObject(__v_raw: ProductConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ProductConfig(productId = __v_raw.productId, type = __v_raw.type, provider = __v_raw.provider, module = __v_raw.module, country = __v_raw.country, amount = __v_raw.amount, duration = __v_raw.duration, period = __v_raw.period, title = __v_raw.title, description = __v_raw.description, rawPrice = __v_raw.rawPrice, localPrice = __v_raw.localPrice, price = __v_raw.price, badge = __v_raw.badge), IUTSReactive<ProductConfig> {
    override var __v_raw: ProductConfig;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Builds a new wrapper over the same __v_raw with other flags, such as a readonly view of an
     * editable one; any write allowed through either lands on the one shared raw object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProductConfigReactiveObject {
        return ProductConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Every property here follows this pattern and differs only in its key string, which is the
     * property's own name, passed to _tRG, __v_canSet and _tRS alike.
     */
    override var productId: String?
        get() {
            return _tRG(__v_raw, "productId", __v_raw.productId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns without touching the raw object
            // and without calling _tRS.
            if (!__v_canSet("productId")) {
                return
            }
            // The old value must be read before the assignment below, since after it the raw
            // object holds only the new one and _tRS could not be given both.
            val oldValue = this.__v_raw.productId
            __v_raw.productId = value
            _tRS(__v_raw, "productId", oldValue, value)
        }
    override var type: String?
        get() {
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("type")) {
                return
            }
            val oldValue = this.__v_raw.type
            __v_raw.type = value
            _tRS(__v_raw, "type", oldValue, value)
        }
    override var provider: String?
        get() {
            return _tRG(__v_raw, "provider", __v_raw.provider, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("provider")) {
                return
            }
            val oldValue = this.__v_raw.provider
            __v_raw.provider = value
            _tRS(__v_raw, "provider", oldValue, value)
        }
    override var module: String?
        get() {
            return _tRG(__v_raw, "module", __v_raw.module, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("module")) {
                return
            }
            val oldValue = this.__v_raw.module
            __v_raw.module = value
            _tRS(__v_raw, "module", oldValue, value)
        }
    override var country: String?
        get() {
            return _tRG(__v_raw, "country", __v_raw.country, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("country")) {
                return
            }
            val oldValue = this.__v_raw.country
            __v_raw.country = value
            _tRS(__v_raw, "country", oldValue, value)
        }
    override var amount: Number?
        get() {
            return _tRG(__v_raw, "amount", __v_raw.amount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("amount")) {
                return
            }
            val oldValue = this.__v_raw.amount
            // Example: with raw amount 3, setting amount to 5 captures oldValue 3, stores 5 in
            // __v_raw.amount, then calls _tRS(__v_raw, "amount", 3, 5).
            __v_raw.amount = value
            _tRS(__v_raw, "amount", oldValue, value)
        }
    override var duration: Number?
        get() {
            return _tRG(__v_raw, "duration", __v_raw.duration, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("duration")) {
                return
            }
            val oldValue = this.__v_raw.duration
            __v_raw.duration = value
            _tRS(__v_raw, "duration", oldValue, value)
        }
    override var period: String?
        get() {
            return _tRG(__v_raw, "period", __v_raw.period, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("period")) {
                return
            }
            val oldValue = this.__v_raw.period
            __v_raw.period = value
            _tRS(__v_raw, "period", oldValue, value)
        }
    /**
     * title is the one property typed Any?; its getter and setter take the same steps as the typed
     * ones.
     */
    override var title: Any?
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = this.__v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var description: String?
        get() {
            return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("description")) {
                return
            }
            val oldValue = this.__v_raw.description
            __v_raw.description = value
            _tRS(__v_raw, "description", oldValue, value)
        }
    override var rawPrice: Number?
        get() {
            return _tRG(__v_raw, "rawPrice", __v_raw.rawPrice, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rawPrice")) {
                return
            }
            val oldValue = this.__v_raw.rawPrice
            __v_raw.rawPrice = value
            _tRS(__v_raw, "rawPrice", oldValue, value)
        }
    override var localPrice: String?
        get() {
            return _tRG(__v_raw, "localPrice", __v_raw.localPrice, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("localPrice")) {
                return
            }
            val oldValue = this.__v_raw.localPrice
            __v_raw.localPrice = value
            _tRS(__v_raw, "localPrice", oldValue, value)
        }
    override var price: UTSJSONObject?
        get() {
            // price and badge hold UTSJSONObject values; the shallow flag goes to _tRG with them,
            // so how the nested object is returned is left to _tRG.
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("price")) {
                return
            }
            val oldValue = this.__v_raw.price
            __v_raw.price = value
            _tRS(__v_raw, "price", oldValue, value)
        }
    override var badge: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "badge", __v_raw.badge, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("badge")) {
                return
            }
            val oldValue = this.__v_raw.badge
            __v_raw.badge = value
            _tRS(__v_raw, "badge", oldValue, value)
        }
    /**
     * This block runs after the superclass constructor, so __v_raw and the flags are set only
     * then; every getter and setter above depends on __v_raw being assigned.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
