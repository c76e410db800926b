/*
 * Wraps a raw AnalyzeConfig so that its six key and secret properties are read and written through
 * the reactivity helpers. Every override targets __v_raw, so the values copied into the superclass
 * at construction are not read again by these properties. Getters pass the current raw value and
 * the readonly and shallow flags to _tRG. Setters follow one fixed order: check __v_canSet, keep
 * the old value, assign the raw field, then call _tRS.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class AnalyzeConfigReactiveObject(__v_raw: AnalyzeConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AnalyzeConfig(__v_raw.iosKey, __v_raw.iosSecret, __v_raw.androidKey, __v_raw.androidSecret, __v_raw.harmonyKey, __v_raw.harmonySecret), IUTSReactive<AnalyzeConfig> {
    /**
     * The object that all reads and writes land on; clones built by __v_clone share it.
     */
    override var __v_raw: AnalyzeConfig = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AnalyzeConfigReactiveObject {
        return AnalyzeConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var iosKey: String
        get() {
            return _tRG(__v_raw, "iosKey", __v_raw.iosKey, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped without notice and _tRS is not
            // called.
            if (!__v_canSet("iosKey")) {
                return
            }
            // Captured before the assignment so _tRS receives the value being replaced; reading it
            // afterwards would pass the new value twice.
            val oldValue = this.__v_raw.iosKey
            this.__v_raw.iosKey = value
            _tRS(this.__v_raw, "iosKey", oldValue, value)
        }
    override var iosSecret: String
        get() {
            return _tRG(__v_raw, "iosSecret", __v_raw.iosSecret, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("iosSecret")) {
                return
            }
            val oldValue = this.__v_raw.iosSecret
            this.__v_raw.iosSecret = value
            _tRS(this.__v_raw, "iosSecret", oldValue, value)
        }
    override var androidKey: String
        get() {
            return _tRG(__v_raw, "androidKey", __v_raw.androidKey, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // Same gate, capture, assign and report order as iosKey; the string passed to each
            // helper matches the property name.
            if (!__v_canSet("androidKey")) {
                return
            }
            val oldValue = this.__v_raw.androidKey
            this.__v_raw.androidKey = value
            _tRS(this.__v_raw, "androidKey", oldValue, value)
        }
    override var androidSecret: String
        get() {
            return _tRG(__v_raw, "androidSecret", __v_raw.androidSecret, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("androidSecret")) {
                return
            }
            val oldValue = this.__v_raw.androidSecret
            this.__v_raw.androidSecret = value
            _tRS(this.__v_raw, "androidSecret", oldValue, value)
        }
    override var harmonyKey: String
        get() {
            return _tRG(__v_raw, "harmonyKey", __v_raw.harmonyKey, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("harmonyKey")) {
                return
            }
            val oldValue = this.__v_raw.harmonyKey
            this.__v_raw.harmonyKey = value
            _tRS(this.__v_raw, "harmonyKey", oldValue, value)
        }
    override var harmonySecret: String
        get() {
            return _tRG(__v_raw, "harmonySecret", __v_raw.harmonySecret, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("harmonySecret")) {
                return
            }
            // As in the other five setters, the raw field changes before _tRS is told of the
            // change.
            val oldValue = this.__v_raw.harmonySecret
            this.__v_raw.harmonySecret = value
            _tRS(this.__v_raw, "harmonySecret", oldValue, value)
        }
}
