/*
 * Wraps a MusicState so that every property read and write goes through the uni-app reactive
 * runtime helpers. Each getter passes the raw object, the key name, the raw field value and the
 * readonly and shallow flags to _tRG, and returns what _tRG gives back. Each setter first asks
 * __v_canSet, then stores the value on __v_raw and reports the key with its old and new values to
 * _tRS. All values live in the one __v_raw object, which this wrapper shares with any wrapper made
 * by __v_clone. A field added to MusicState needs a matching override here; without one, it would
 * use the base-class copy set by the constructor instead of __v_raw.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniMedia.ChooseFileTempFile
import uts.sdk.modules.DCloudUniMedia.GetVideoInfoSuccess

/**
 * The superclass constructor receives each raw field in MusicState's parameter order. Every
 * property below is overridden, so these accessors never read those base copies. The argument list
 * must still match MusicState's constructor exactly.
 */
class MusicStateReactiveObject(__v_raw: MusicState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : MusicState(__v_raw.mode, __v_raw.modal, __v_raw.title, __v_raw.prompt, __v_raw.promptMax, __v_raw.lyrics, __v_raw.lyricsMax, __v_raw.pured, __v_raw.genre, __v_raw.mood, __v_raw.timbre, __v_raw.language, __v_raw.styleMax, __v_raw.lyricsLoading, __v_raw.lyricsChatting, __v_raw.image, __v_raw.imageSign, __v_raw.audio, __v_raw.audioInfo, __v_raw.audioSign), IUTSReactive<MusicState> {
    /**
     * The wrapped object that every accessor reads and writes; it is the instance passed in, so
     * writes made through this wrapper land on that MusicState itself.
     */
    override var __v_raw: MusicState
    /**
     * Passed to _tRG on every read; the setters leave the decision to write to __v_canSet.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Stored and forwarded by __v_clone, but not read by any accessor in this class.
     */
    override var __v_skip: Boolean

    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a new wrapper over the same __v_raw with the given flags, so a readonly clone and
     * this wrapper see one set of values; the raw object is shared, not duplicated.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicStateReactiveObject {
        return MusicStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var mode: String
        get() {
            // Example: with mode "a" on __v_raw, this passes the key "mode", the value "a" and
            // both flags to _tRG and returns its result; every property below repeats this shape
            // with only the key changing.
            return _tRG(this.__v_raw, "mode", this.__v_raw.mode, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet("mode") is false the write is dropped silently: no exception is
            // thrown, __v_raw keeps its value and _tRS is not called.
            if (!__v_canSet("mode")) {
                return
            }
            // The old value must be captured before the assignment, or _tRS would receive the new
            // value twice; changing "a" to "b" reports "mode", "a", "b".
            val oldValue = this.__v_raw.mode
            this.__v_raw.mode = value
            // _tRS runs after __v_raw is updated, so the object it receives already holds the new
            // value.
            _tRS(this.__v_raw, "mode", oldValue, value)
        }
    override var modal: String
        get() {
            return _tRG(this.__v_raw, "modal", this.__v_raw.modal, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("modal")) {
                return
            }
            val oldValue = this.__v_raw.modal
            this.__v_raw.modal = value
            _tRS(this.__v_raw, "modal", oldValue, value)
        }
    override var title: String
        get() {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = this.__v_raw.title
            this.__v_raw.title = value
            _tRS(this.__v_raw, "title", oldValue, value)
        }
    override var prompt: String
        get() {
            return _tRG(this.__v_raw, "prompt", this.__v_raw.prompt, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("prompt")) {
                return
            }
            val oldValue = this.__v_raw.prompt
            this.__v_raw.prompt = value
            _tRS(this.__v_raw, "prompt", oldValue, value)
        }
    /**
     * Number values pass straight through; no range or sign check is made on promptMax here.
     */
    override var promptMax: Number
        get() {
            return _tRG(this.__v_raw, "promptMax", this.__v_raw.promptMax, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("promptMax")) {
                return
            }
            val oldValue = this.__v_raw.promptMax
            this.__v_raw.promptMax = value
            _tRS(this.__v_raw, "promptMax", oldValue, value)
        }
    override var lyrics: String
        get() {
            return _tRG(this.__v_raw, "lyrics", this.__v_raw.lyrics, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lyrics")) {
                return
            }
            val oldValue = this.__v_raw.lyrics
            this.__v_raw.lyrics = value
            _tRS(this.__v_raw, "lyrics", oldValue, value)
        }
    override var lyricsMax: Number
        get() {
            return _tRG(this.__v_raw, "lyricsMax", this.__v_raw.lyricsMax, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lyricsMax")) {
                return
            }
            val oldValue = this.__v_raw.lyricsMax
            this.__v_raw.lyricsMax = value
            _tRS(this.__v_raw, "lyricsMax", oldValue, value)
        }
    override var pured: Boolean
        get() {
            return _tRG(this.__v_raw, "pured", this.__v_raw.pured, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pured")) {
                return
            }
            val oldValue = this.__v_raw.pured
            this.__v_raw.pured = value
            _tRS(this.__v_raw, "pured", oldValue, value)
        }
    /**
     * Assigning genre replaces the whole UTSArray reference and is reported to _tRS; adding or
     * removing elements on an array does not pass through this setter.
     */
    override var genre: UTSArray<String>
        get() {
            return _tRG(this.__v_raw, "genre", this.__v_raw.genre, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("genre")) {
                return
            }
            val oldValue = this.__v_raw.genre
            this.__v_raw.genre = value
            _tRS(this.__v_raw, "genre", oldValue, value)
        }
    override var mood: UTSArray<String>
        get() {
            return _tRG(this.__v_raw, "mood", this.__v_raw.mood, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mood")) {
                return
            }
            val oldValue = this.__v_raw.mood
            this.__v_raw.mood = value
            _tRS(this.__v_raw, "mood", oldValue, value)
        }
    override var timbre: String
        get() {
            return _tRG(this.__v_raw, "timbre", this.__v_raw.timbre, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("timbre")) {
                return
            }
            val oldValue = this.__v_raw.timbre
            this.__v_raw.timbre = value
            _tRS(this.__v_raw, "timbre", oldValue, value)
        }
    override var language: String
        get() {
            return _tRG(this.__v_raw, "language", this.__v_raw.language, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("language")) {
                return
            }
            val oldValue = this.__v_raw.language
            this.__v_raw.language = value
            _tRS(this.__v_raw, "language", oldValue, value)
        }
    override var styleMax: Number
        get() {
            return _tRG(this.__v_raw, "styleMax", this.__v_raw.styleMax, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("styleMax")) {
                return
            }
            val oldValue = this.__v_raw.styleMax
            this.__v_raw.styleMax = value
            _tRS(this.__v_raw, "styleMax", oldValue, value)
        }
    override var lyricsLoading: Boolean
        get() {
            return _tRG(this.__v_raw, "lyricsLoading", this.__v_raw.lyricsLoading, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lyricsLoading")) {
                return
            }
            val oldValue = this.__v_raw.lyricsLoading
            this.__v_raw.lyricsLoading = value
            _tRS(this.__v_raw, "lyricsLoading", oldValue, value)
        }
    override var lyricsChatting: Boolean
        get() {
            return _tRG(this.__v_raw, "lyricsChatting", this.__v_raw.lyricsChatting, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lyricsChatting")) {
                return
            }
            val oldValue = this.__v_raw.lyricsChatting
            this.__v_raw.lyricsChatting = value
            _tRS(this.__v_raw, "lyricsChatting", oldValue, value)
        }
    override var image: String
        get() {
            return _tRG(this.__v_raw, "image", this.__v_raw.image, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("image")) {
                return
            }
            val oldValue = this.__v_raw.image
            this.__v_raw.image = value
            _tRS(this.__v_raw, "image", oldValue, value)
        }
    override var imageSign: String
        get() {
            return _tRG(this.__v_raw, "imageSign", this.__v_raw.imageSign, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("imageSign")) {
                return
            }
            val oldValue = this.__v_raw.imageSign
            this.__v_raw.imageSign = value
            _tRS(this.__v_raw, "imageSign", oldValue, value)
        }
    /**
     * null is a valid value for audio; clearing it takes the same path, with _tRS receiving the
     * previous file object as oldValue and null as the new value.
     */
    override var audio: ChooseFileTempFile?
        get() {
            return _tRG(this.__v_raw, "audio", this.__v_raw.audio, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audio")) {
                return
            }
            val oldValue = this.__v_raw.audio
            this.__v_raw.audio = value
            _tRS(this.__v_raw, "audio", oldValue, value)
        }
    override var audioInfo: GetVideoInfoSuccess?
        get() {
            return _tRG(this.__v_raw, "audioInfo", this.__v_raw.audioInfo, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audioInfo")) {
                return
            }
            val oldValue = this.__v_raw.audioInfo
            this.__v_raw.audioInfo = value
            _tRS(this.__v_raw, "audioInfo", oldValue, value)
        }
    /**
     * The string key given to _tRG, __v_canSet and _tRS must match the property name exactly; a
     * mistyped key would be checked and reported under a name other than the field that changed.
     */
    override var audioSign: String
        get() {
            return _tRG(this.__v_raw, "audioSign", this.__v_raw.audioSign, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audioSign")) {
                return
            }
            val oldValue = this.__v_raw.audioSign
            this.__v_raw.audioSign = value
            _tRS(this.__v_raw, "audioSign", oldValue, value)
        }
}
