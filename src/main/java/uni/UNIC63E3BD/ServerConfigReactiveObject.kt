/*
 * Wraps a ServerConfig the same way as the product wrapper: iap, showVipWithLaunched and
 * productionPoints are read through _tRG. Once __v_canSet allows the key, they are written to
 * __v_raw, and _tRS is given the old and new values.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class ServerConfigReactiveObject(__v_raw: ServerConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ServerConfig(iap = __v_raw.iap, showVipWithLaunched = __v_raw.showVipWithLaunched, productionPoints = __v_raw.productionPoints), IUTSReactive<ServerConfig> {
    override var __v_raw: ServerConfig;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Only the flags change; the clone shares the same raw ServerConfig.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ServerConfigReactiveObject {
        return ServerConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var iap: IAPConfig?
        get() {
            // iap holds a nested IAPConfig, and the shallow flag is passed to _tRG along with it.
            return _tRG(__v_raw, "iap", __v_raw.iap, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("iap")) {
                return
            }
            val oldValue = this.__v_raw.iap
            __v_raw.iap = value
            _tRS(__v_raw, "iap", oldValue, value)
        }
    override var showVipWithLaunched: Boolean?
        get() {
            return _tRG(__v_raw, "showVipWithLaunched", __v_raw.showVipWithLaunched, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("showVipWithLaunched")) {
                return
            }
            val oldValue = this.__v_raw.showVipWithLaunched
            __v_raw.showVipWithLaunched = value
            _tRS(__v_raw, "showVipWithLaunched", oldValue, value)
        }
    override var productionPoints: Number?
        get() {
            return _tRG(__v_raw, "productionPoints", __v_raw.productionPoints, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("productionPoints")) {
                return
            }
            // oldValue is taken before the write so that _tRS receives both values. For example,
            // setting productionPoints from 10 to 20 calls _tRS(__v_raw, "productionPoints", 10,
            // 20).
            val oldValue = this.__v_raw.productionPoints
            __v_raw.productionPoints = value
            _tRS(__v_raw, "productionPoints", oldValue, value)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
