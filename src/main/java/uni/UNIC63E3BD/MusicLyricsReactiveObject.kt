/*
 * Reactive view over a MusicLyrics object that keeps the data on __v_raw. Each property getter
 * passes the raw value through _tRG with the wrapper's flags. Each setter checks __v_canSet, keeps
 * the old value, writes the raw object and then notifies _tRS, in that order. The values given to
 * super are only a snapshot, because both accessors are overridden.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

internal class MusicLyricsReactiveObject : MusicLyrics, IUTSReactive<MusicLyrics> {
    override var __v_raw: MusicLyrics
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean

    constructor(__v_raw: MusicLyrics, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.lyricText, __v_raw.lyricTimestamped) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Only the flags change, and the raw target is shared, so readonly and writable views of one
     * lyrics object can exist together.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicLyricsReactiveObject {
        return MusicLyricsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var lyricText: String?
        get() {
            return _tRG(this.__v_raw, "lyricText", this.__v_raw.lyricText, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write returns silently: the raw value stays as it was and _tRS is not
            // called.
            if (!this.__v_canSet("lyricText")) {
                return;
            }
            val oldValue = this.__v_raw.lyricText
            this.__v_raw.lyricText = value
            _tRS(this.__v_raw, "lyricText", oldValue, value)
        }
    override var lyricTimestamped: UTSArray<MusicTime>?
        get() {
            // The shallow flag is passed along, so _tRG can decide whether the array itself is
            // returned as a reactive view.
            return _tRG(this.__v_raw, "lyricTimestamped", this.__v_raw.lyricTimestamped, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("lyricTimestamped")) {
                return;
            }
            // The old array reference is kept before replacement, so _tRS can compare the two
            // references, not their elements.
            val oldValue = this.__v_raw.lyricTimestamped
            this.__v_raw.lyricTimestamped = value
            _tRS(this.__v_raw, "lyricTimestamped", oldValue, value)
        }
}
