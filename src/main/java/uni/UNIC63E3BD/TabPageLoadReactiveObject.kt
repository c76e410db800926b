/*
 * Reactive proxy over a raw TabPageLoad. The superclass constructor copies the raw flags into
 * inherited storage, but every overridden property reads and writes the wrapped raw object
 * instead. Reads pass the raw value, the property name and the readonly and shallow settings
 * through _tRG. Writes are checked with __v_canSet, stored on the raw object, then reported to
 * _tRS with the old and new values.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class TabPageLoadReactiveObject(
    __v_raw: TabPageLoad,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : TabPageLoad(__v_raw.music, __v_raw.creation, __v_raw.profile), IUTSReactive<TabPageLoad> {
    override var __v_raw: TabPageLoad;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The same get and set pattern repeats for creation and profile.
     */
    override var music: Boolean
        get() {
            return _tRG(__v_raw, "music", __v_raw.music, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When the check refuses, the write is dropped silently and the raw flag keeps its
            // value.
            if (!__v_canSet("music")) {
                return
            }
            // The old value has to be captured before the assignment, or _tRS would receive the
            // new value twice.
            val oldValue = __v_raw.music
            __v_raw.music = value
            _tRS(__v_raw, "music", oldValue, value)
        }
    override var creation: Boolean
        get() {
            return _tRG(__v_raw, "creation", __v_raw.creation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("creation")) {
                return
            }
            val oldValue = __v_raw.creation
            __v_raw.creation = value
            _tRS(__v_raw, "creation", oldValue, value)
        }
    override var profile: Boolean
        get() {
            return _tRG(__v_raw, "profile", __v_raw.profile, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("profile")) {
                return
            }
            val oldValue = __v_raw.profile
            __v_raw.profile = value
            _tRS(__v_raw, "profile", oldValue, value)
        }
    /**
     * These overrides have no initializers, so they must be assigned here from the constructor
     * arguments.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * A clone shares the same raw object under new settings, so writes through either proxy show
     * up in both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TabPageLoadReactiveObject {
        return TabPageLoadReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
