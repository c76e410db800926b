/*
 * Wraps a MenuData instance so that reads and writes of its seven properties go through the
 * uni-app Vue reactivity helpers. Each getter passes the property name, the raw value and the
 * readonly and shallow flags to _tRG. Each setter first asks __v_canSet, then writes into the
 * wrapped __v_raw and reports the old and new values to _tRS. The wrapper keeps no data of its own
 * that these accessors use. __v_raw is the shared state, and __v_clone builds further wrappers
 * over that same object.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MenuDataReactiveObject(
    __v_raw: MenuData,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : MenuData(
    modal = __v_raw.modal,
    task = __v_raw.task,
    audio = __v_raw.audio,
    left = __v_raw.left,
    top = __v_raw.top,
    right = __v_raw.right,
    bottom = __v_raw.bottom
), IUTSReactive<MenuData> {
    /**
     * The wrapped object that every property accessor below reads and writes, so the values copied
     * into the superclass constructor are only a snapshot taken at construction time.
     */
    override var __v_raw: MenuData;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new wrapper over the same __v_raw with other flags, so a write through either
     * wrapper is visible through both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MenuDataReactiveObject {
        return MenuDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var modal: String
        get() = _tRG(__v_raw, "modal", __v_raw.modal, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet rejects the key, the assignment is dropped silently: there is no
            // exception, no change to __v_raw and no _tRS call.
            if (!__v_canSet("modal")) {
                return
            }
            // The old value is read before the assignment, so changing modal from "a" to "b"
            // reports ("modal", "a", "b"); reading it afterwards would report "b" twice.
            val oldValue = __v_raw.modal
            __v_raw.modal = value
            _tRS(__v_raw, "modal", oldValue, value)
        }
    override var task: String
        get() = _tRG(__v_raw, "task", __v_raw.task, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("task")) {
                return
            }
            val oldValue = __v_raw.task
            __v_raw.task = value
            _tRS(__v_raw, "task", oldValue, value)
        }
    override var audio: String
        get() = _tRG(__v_raw, "audio", __v_raw.audio, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("audio")) {
                return
            }
            val oldValue = __v_raw.audio
            __v_raw.audio = value
            _tRS(__v_raw, "audio", oldValue, value)
        }
    override var left: Number
        get() = _tRG(__v_raw, "left", __v_raw.left, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("left")) {
                return
            }
            val oldValue = __v_raw.left
            __v_raw.left = value
            _tRS(__v_raw, "left", oldValue, value)
        }
    override var top: Number
        get() = _tRG(__v_raw, "top", __v_raw.top, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("top")) {
                return
            }
            val oldValue = __v_raw.top
            __v_raw.top = value
            _tRS(__v_raw, "top", oldValue, value)
        }
    override var right: Number
        get() = _tRG(__v_raw, "right", __v_raw.right, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("right")) {
                return
            }
            val oldValue = __v_raw.right
            __v_raw.right = value
            _tRS(__v_raw, "right", oldValue, value)
        }
    override var bottom: Number
        get() = _tRG(__v_raw, "bottom", __v_raw.bottom, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("bottom")) {
                return
            }
            val oldValue = __v_raw.bottom
            __v_raw.bottom = value
            _tRS(__v_raw, "bottom", oldValue, value)
        }
}
