/*
 * Wraps an AppPageState so its three string properties are read and written through the raw
 * instance. Each getter returns _tRG's result for the raw value and the readonly and shallow
 * flags; each setter writes only when __v_canSet allows and then passes old and new values to
 * _tRS. Clones made by __v_clone share the raw object.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads and writes go through the raw object and are tracked
@Suppress("invisible_member", "invisible_reference")
class AppPageStateReactiveObject(
    __v_raw: AppPageState,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : AppPageState(__v_raw.tabKey, __v_raw.routePath, __v_raw.routeData) , IUTSReactive<AppPageState> {
    /**
     * The accessors read this object, not the strings passed to the superclass constructor, so
     * later writes to the raw state show through the proxy.
     */
    @Suppress("RECEIVER_TYPE_MISMATCH")
    override var __v_raw: AppPageState
    @Suppress("RECEIVER_TYPE_MISMATCH")
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ): AppPageStateReactiveObject {
        return AppPageStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var tabKey: String
        get() {
            return _tRG(__v_raw, "tabKey", __v_raw.tabKey, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tabKey")){
                return
            }
            // Captured before the assignment so _tRS sees the value being replaced.
            val oldValue = __v_raw.tabKey
            __v_raw.tabKey = value
            _tRS(__v_raw, "tabKey", oldValue, value)
        }
    override var routePath: String
        get() {
            return _tRG(__v_raw, "routePath", __v_raw.routePath, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("routePath")){
                return
            }
            val oldValue = __v_raw.routePath
            __v_raw.routePath = value
            _tRS(__v_raw, "routePath", oldValue, value)
        }
    override var routeData: String
        get() {
            return _tRG(__v_raw, "routeData", __v_raw.routeData, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write leaves routeData untouched and triggers no _tRS call.
            if (!__v_canSet("routeData")){
                return
            }
            val oldValue = __v_raw.routeData
            __v_raw.routeData = value
            _tRS(__v_raw, "routeData", oldValue, value)
        }
}
