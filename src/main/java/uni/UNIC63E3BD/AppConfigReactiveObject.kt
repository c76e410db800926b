/*
 * Wraps an AppConfig so that each of its nine properties is read and written through the wrapped
 * raw instance instead of the fields filled by the superclass constructor. Getters hand the raw
 * value plus the readonly and shallow flags to _tRG and return its result. Setters ask __v_canSet
 * first, then assign the raw field and report old and new values to _tRS. The raw reference and
 * flags are set once in init, and __v_clone builds a sibling over the same raw object.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads and writes go through the raw object and are tracked
@Suppress("invisible_member", "invisible_reference")
class AppConfigReactiveObject(
    __v_raw: AppConfig,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : AppConfig(__v_raw.useMusicTab, __v_raw.usePayments, __v_raw.useThirdAuth, __v_raw.useShare, __v_raw.useDownload, __v_raw.category, __v_raw.inspires, __v_raw.server, __v_raw.custom) , IUTSReactive<AppConfig> {
    /**
     * Every overridden accessor below reads and writes this object; the values copied into the
     * superclass constructor are not read by them.
     */
    @Suppress("RECEIVER_TYPE_MISMATCH")
    override var __v_raw: AppConfig
    @Suppress("RECEIVER_TYPE_MISMATCH")
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The constructor parameters share these names, so the this. qualifier is needed to assign the
     * properties; without it the assignment would target the parameter.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Gives a proxy with new flags over the same raw object, so a readonly clone and a writable
     * one see each other's changes.
     */
    override fun __v_clone(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ): AppConfigReactiveObject {
        return AppConfigReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var useMusicTab: Boolean
        get() {
            // The raw value is read here and passed in; the getter returns what _tRG gives back,
            // not the raw field directly.
            return _tRG(__v_raw, "useMusicTab", __v_raw.useMusicTab, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped silently: the raw object keeps its
            // value and _tRS is not called.
            if (!__v_canSet("useMusicTab")){
                return
            }
            // The old value must be captured before the assignment; read afterwards it would equal
            // the new value and _tRS would get the same value twice.
            val oldValue = __v_raw.useMusicTab
            __v_raw.useMusicTab = value
            _tRS(__v_raw, "useMusicTab", oldValue, value)
        }
    override var usePayments: Boolean
        get() {
            return _tRG(__v_raw, "usePayments", __v_raw.usePayments, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("usePayments")){
                return
            }
            val oldValue = __v_raw.usePayments
            __v_raw.usePayments = value
            _tRS(__v_raw, "usePayments", oldValue, value)
        }
    override var useThirdAuth: Boolean
        get() {
            return _tRG(__v_raw, "useThirdAuth", __v_raw.useThirdAuth, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("useThirdAuth")){
                return
            }
            val oldValue = __v_raw.useThirdAuth
            __v_raw.useThirdAuth = value
            _tRS(__v_raw, "useThirdAuth", oldValue, value)
        }
    override var useShare: Boolean
        get() {
            return _tRG(__v_raw, "useShare", __v_raw.useShare, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("useShare")){
                return
            }
            val oldValue = __v_raw.useShare
            __v_raw.useShare = value
            _tRS(__v_raw, "useShare", oldValue, value)
        }
    override var useDownload: Boolean
        get() {
            return _tRG(__v_raw, "useDownload", __v_raw.useDownload, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("useDownload")){
                return
            }
            val oldValue = __v_raw.useDownload
            __v_raw.useDownload = value
            _tRS(__v_raw, "useDownload", oldValue, value)
        }
    override var category: HomeConfig?
        get() {
            // The nullable sections follow the same pattern; a null raw section goes to _tRG as
            // null and whatever _tRG returns is what callers see.
            return _tRG(__v_raw, "category", __v_raw.category, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("category")){
                return
            }
            val oldValue = __v_raw.category
            __v_raw.category = value
            _tRS(__v_raw, "category", oldValue, value)
        }
    override var inspires: HomeConfig?
        get() {
            return _tRG(__v_raw, "inspires", __v_raw.inspires, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("inspires")){
                return
            }
            val oldValue = __v_raw.inspires
            __v_raw.inspires = value
            _tRS(__v_raw, "inspires", oldValue, value)
        }
    override var server: ServerConfig?
        get() {
            return _tRG(__v_raw, "server", __v_raw.server, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("server")){
                return
            }
            val oldValue = __v_raw.server
            __v_raw.server = value
            _tRS(__v_raw, "server", oldValue, value)
        }
    override var custom: CustomConfig?
        get() {
            return _tRG(__v_raw, "custom", __v_raw.custom, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("custom")){
                return
            }
            val oldValue = __v_raw.custom
            __v_raw.custom = value
            _tRS(__v_raw, "custom", oldValue, value)
        }
}
