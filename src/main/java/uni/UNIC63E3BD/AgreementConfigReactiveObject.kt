/*
 * Reactive view over a raw AgreementConfig: each property reads and writes __v_raw rather than the
 * fields this class inherits, which are only filled from the raw object's values at construction.
 * Reads go through _tRG with the readonly and shallow flags. Writes are gated by __v_canSet,
 * applied to the raw object, then reported to _tRS with the old and new value.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class AgreementConfigReactiveObject(__v_raw: AgreementConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AgreementConfig(__v_raw.agree, __v_raw.page), IUTSReactive<AgreementConfig> {
    override var __v_raw: AgreementConfig = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Builds a wrapper with new flags around the same raw object, so writes through either wrapper
     * are seen by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AgreementConfigReactiveObject {
        return AgreementConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var agree: Boolean
        get() {
            return _tRG(__v_raw, "agree", __v_raw.agree, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("agree")) {
                return
            }
            val oldValue = this.__v_raw.agree
            this.__v_raw.agree = value
            _tRS(this.__v_raw, "agree", oldValue, value)
        }
    override var page: String
        get() {
            return _tRG(__v_raw, "page", __v_raw.page, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("page")) {
                return
            }
            val oldValue = this.__v_raw.page
            this.__v_raw.page = value
            _tRS(this.__v_raw, "page", oldValue, value)
        }
}
