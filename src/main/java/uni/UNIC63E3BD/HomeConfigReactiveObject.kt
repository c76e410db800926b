/*
 * Wraps a raw HomeConfig so that reads and writes of key, conf and datas go through _tRG and _tRS
 * together with the readonly and shallow flags. The constructor copies the raw values into the
 * superclass fields, but every overridden accessor reads and writes __v_raw instead, so the raw
 * object stays the single store. Each setter first checks __v_canSet, then writes the raw field,
 * then passes the old and new values to _tRS.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class HomeConfigReactiveObject : HomeConfig, IUTSReactive<HomeConfig> {
    override var __v_raw: HomeConfig
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean

    constructor(__v_raw: HomeConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(key = __v_raw.key, conf = __v_raw.conf, datas = __v_raw.datas) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * Returns a new wrapper over the same raw object with the new flags, so writes through either
     * wrapper change the same data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HomeConfigReactiveObject {
        return HomeConfigReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var key: String?
        get() {
            return _tRG(__v_raw, "key", __v_raw.key, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses, the write is dropped: the raw field keeps its value and _tRS
            // is not called.
            if (!__v_canSet("key")) {
                return
            }
            // The old value is captured before the overwrite so that _tRS receives both the old
            // and the new value.
            val oldValue = __v_raw.key
            __v_raw.key = value
            _tRS(__v_raw, "key", oldValue, value)
        }
    override var conf: String?
        get() {
            return _tRG(__v_raw, "conf", __v_raw.conf, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("conf")) {
                return
            }
            val oldValue = __v_raw.conf
            __v_raw.conf = value
            _tRS(__v_raw, "conf", oldValue, value)
        }
    override var datas: UTSArray<String>?
        get() {
            return _tRG(__v_raw, "datas", __v_raw.datas, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("datas")) {
                return
            }
            val oldValue = __v_raw.datas
            __v_raw.datas = value
            _tRS(__v_raw, "datas", oldValue, value)
        }
}
