/*
 * Wraps an IAPConfig so that vip and credits are always read from and written to the wrapped
 * __v_raw object, never to the copies given to the IAPConfig constructor. Getters pass the raw
 * value through _tRG with the readonly and shallow flags. Setters check __v_canSet, write to the
 * raw object, then hand the old and new values to _tRS.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class IAPConfigReactiveObject(
    __v_raw_param: IAPConfig,
    __v_isReadonly_param: Boolean,
    __v_isShallow_param: Boolean,
    __v_skip_param: Boolean
) : IAPConfig(__v_raw_param.vip, __v_raw_param.credits), IUTSReactive<IAPConfig> {
    override var __v_raw: IAPConfig;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var vip: PremiumConfig?
        get() = _tRG(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses, the write is dropped silently: no error is raised and
            // nothing is reported.
            if (!__v_canSet("vip")) {
                return
            }
            // The old value is read before the write so that _tRS gets both values.
            val `oldValue` = __v_raw.vip
            __v_raw.vip = value
            _tRS(__v_raw, "vip", `oldValue`, value)
        }
    override var credits: PremiumConfig?
        get() = _tRG(__v_raw, "credits", __v_raw.credits, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("credits")) {
                return
            }
            val `oldValue` = __v_raw.credits
            __v_raw.credits = value
            _tRS(__v_raw, "credits", `oldValue`, value)
        }
    init{
        __v_raw = __v_raw_param
        __v_isReadonly = __v_isReadonly_param
        __v_isShallow = __v_isShallow_param
        __v_skip = __v_skip_param
    }
    /**
     * The clone wraps the same raw object, so a write through either wrapper changes what both of
     * them read.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IAPConfigReactiveObject {
        return IAPConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
