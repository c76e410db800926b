/*
 * Reactive view over a Launch whose status and message live only in the wrapped __v_raw instance.
 * Reads pass through _tRG with the readonly and shallow flags. Writes are gated by __v_canSet and
 * then reported to _tRS along with the previous value.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class LaunchReactiveObject(
    __v_raw_param: Launch,
    __v_isReadonly_param: Boolean,
    __v_isShallow_param: Boolean,
    __v_skip_param: Boolean
) : Launch(__v_raw_param.status, __v_raw_param.message), IUTSReactive<Launch> {
    override var __v_raw: Launch;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var status: String
        get() = _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        set(value) {
            // A refused write returns quietly, leaving the raw status unchanged and reporting
            // nothing.
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", oldValue, value)
        }
    override var message: String
        get() = _tRG(__v_raw, "message", __v_raw.message, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("message")) {
                return
            }
            val oldValue = __v_raw.message
            __v_raw.message = value
            _tRS(__v_raw, "message", oldValue, value)
        }
    /**
     * The flags are set only after the Launch constructor has run with the raw object's current
     * values.
     */
    init{
        __v_raw = __v_raw_param
        __v_isReadonly = __v_isReadonly_param
        __v_isShallow = __v_isShallow_param
        __v_skip = __v_skip_param
    }
    /**
     * The new wrapper reuses the same raw Launch and takes the new flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LaunchReactiveObject {
        return LaunchReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
