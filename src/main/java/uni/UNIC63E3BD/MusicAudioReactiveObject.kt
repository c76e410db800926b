/*
 * Reactive wrapper over a MusicAudio. Each of its five nullable properties is read through _tRG
 * with its own name, the raw value and the readonly and shallow flags. A write happens only after
 * __v_canSet approves it; the value is then stored into __v_raw, and the old and new values are
 * passed to _tRS. Clones made by __v_clone share the same __v_raw.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MusicAudioReactiveObject(
    __v_raw: MusicAudio,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : MusicAudio(
    format = __v_raw.format,
    size = __v_raw.size,
    duration = __v_raw.duration,
    mediaSign = __v_raw.mediaSign,
    mediaUrl = __v_raw.mediaUrl
), IUTSReactive<MusicAudio> {
    /**
     * Shared target of every accessor; the overrides never read the copies made for the superclass
     * constructor.
     */
    override var __v_raw: MusicAudio;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicAudioReactiveObject {
        return MusicAudioReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var format: String?
        get() = _tRG(__v_raw, "format", __v_raw.format, __v_isReadonly, __v_isShallow)
        set(value) {
            // The check depends only on the key, so null and non-null values face the same gate,
            // and a refused write simply returns.
            if (!__v_canSet("format")) {
                return
            }
            val oldValue = __v_raw.format
            __v_raw.format = value
            _tRS(__v_raw, "format", oldValue, value)
        }
    override var size: Number?
        get() = _tRG(__v_raw, "size", __v_raw.size, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("size")) {
                return
            }
            // Clearing a value is reported like any other change: setting size from 1024 to null
            // passes oldValue 1024 and value null to _tRS.
            val oldValue = __v_raw.size
            __v_raw.size = value
            _tRS(__v_raw, "size", oldValue, value)
        }
    override var duration: Number?
        get() = _tRG(__v_raw, "duration", __v_raw.duration, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("duration")) {
                return
            }
            val oldValue = __v_raw.duration
            __v_raw.duration = value
            _tRS(__v_raw, "duration", oldValue, value)
        }
    override var mediaSign: String?
        get() = _tRG(__v_raw, "mediaSign", __v_raw.mediaSign, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("mediaSign")) {
                return
            }
            val oldValue = __v_raw.mediaSign
            __v_raw.mediaSign = value
            _tRS(__v_raw, "mediaSign", oldValue, value)
        }
    override var mediaUrl: String?
        get() = _tRG(__v_raw, "mediaUrl", __v_raw.mediaUrl, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("mediaUrl")) {
                return
            }
            // Key strings are spelled exactly as the property names, so renaming a property means
            // updating both its _tRG and its _tRS key.
            val oldValue = __v_raw.mediaUrl
            __v_raw.mediaUrl = value
            _tRS(__v_raw, "mediaUrl", oldValue, value)
        }
}
