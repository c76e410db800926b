/*
 * Wraps a PlayerState so that every read and write of its nine properties goes through the
 * reactive helpers, while the data itself lives in the wrapped raw object. A getter hands _tRG the
 * raw object, the property key, the current raw value and the readonly and shallow flags, and
 * returns whatever _tRG gives back. A setter first asks __v_canSet. If allowed, it records the old
 * raw value, writes the new one to the raw object and passes key, old and new value to _tRS.
 * Wrappers made by __v_clone share one raw object, so a write through any of them is visible
 * through all.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniGetBackgroundAudioManager.BackgroundAudioManager

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class PlayerStateReactiveObject : PlayerState, IUTSReactive<PlayerState> {
    override var __v_raw: PlayerState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The values handed to super only fill the base class fields. The overriding accessors below
     * never read those fields and go to __v_raw instead, so the base copies can differ from the
     * live values after any write.
     */
    constructor(__v_raw: PlayerState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(mode = __v_raw.mode, status = __v_raw.status, current = __v_raw.current, duration = __v_raw.duration, playSong = __v_raw.playSong, playList = __v_raw.playList, playAudio = __v_raw.playAudio, playPlayer = __v_raw.playPlayer, playBackground = __v_raw.playBackground) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new wrapper over the same raw object, not a copy of it, with only the three flags
     * changed. For example, a readonly clone still shows writes made through a writable wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PlayerStateReactiveObject {
        return PlayerStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var mode: String
        get() {
            return _tRG(this.__v_raw, "mode", this.__v_raw.mode, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped without error: the raw object
            // keeps its value and _tRS is not called.
            if (!this.__v_canSet("mode")) {
                return
            }
            // The old value must be read before the raw write below, otherwise _tRS would receive
            // the new value as both old and new.
            val rawOldValue = this.__v_raw.mode
            this.__v_raw.mode = value
            _tRS(this.__v_raw, "mode", rawOldValue, value)
        }
    override var status: String
        get() {
            return _tRG(this.__v_raw, "status", this.__v_raw.status, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("status")) {
                return
            }
            val rawOldValue = this.__v_raw.status
            this.__v_raw.status = value
            _tRS(this.__v_raw, "status", rawOldValue, value)
        }
    override var current: Number
        get() {
            return _tRG(this.__v_raw, "current", this.__v_raw.current, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("current")) {
                return
            }
            val rawOldValue = this.__v_raw.current
            this.__v_raw.current = value
            _tRS(this.__v_raw, "current", rawOldValue, value)
        }
    override var duration: Number
        get() {
            return _tRG(this.__v_raw, "duration", this.__v_raw.duration, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("duration")) {
                return
            }
            val rawOldValue = this.__v_raw.duration
            this.__v_raw.duration = value
            _tRS(this.__v_raw, "duration", rawOldValue, value)
        }
    override var playSong: MusicSong?
        get() {
            return _tRG(this.__v_raw, "playSong", this.__v_raw.playSong, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("playSong")) {
                return
            }
            val rawOldValue = this.__v_raw.playSong
            this.__v_raw.playSong = value
            _tRS(this.__v_raw, "playSong", rawOldValue, value)
        }
    /**
     * This setter runs only when the whole UTSArray is replaced. Element changes made on the array
     * returned by the getter do not pass through it.
     */
    override var playList: UTSArray<MusicSong>
        get() {
            return _tRG(this.__v_raw, "playList", this.__v_raw.playList, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("playList")) {
                return
            }
            val rawOldValue = this.__v_raw.playList
            this.__v_raw.playList = value
            _tRS(this.__v_raw, "playList", rawOldValue, value)
        }
    override var playAudio: String
        get() {
            return _tRG(this.__v_raw, "playAudio", this.__v_raw.playAudio, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("playAudio")) {
                return
            }
            val rawOldValue = this.__v_raw.playAudio
            this.__v_raw.playAudio = value
            _tRS(this.__v_raw, "playAudio", rawOldValue, value)
        }
    /**
     * The player handles are nullable and stored as given. Assigning null goes through the same
     * check, write and _tRS call as any other value.
     */
    override var playPlayer: InnerAudioContext?
        get() {
            return _tRG(this.__v_raw, "playPlayer", this.__v_raw.playPlayer, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("playPlayer")) {
                return
            }
            val rawOldValue = this.__v_raw.playPlayer
            this.__v_raw.playPlayer = value
            _tRS(this.__v_raw, "playPlayer", rawOldValue, value)
        }
    override var playBackground: BackgroundAudioManager?
        get() {
            return _tRG(this.__v_raw, "playBackground", this.__v_raw.playBackground, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("playBackground")) {
                return
            }
            val rawOldValue = this.__v_raw.playBackground
            this.__v_raw.playBackground = value
            _tRS(this.__v_raw, "playBackground", rawOldValue, value)
        }
}
