/*
 * Wraps one MusicSong so that reads and writes of its twenty-one fields go through the uni-app Vue
 * reactive helpers. Each getter passes the wrapped song, the field name, the raw value and the
 * readonly and shallow flags to _tRG, and returns its result. Each setter first asks __v_canSet,
 * then writes the raw song and reports the old and new value to _tRS. The song data these
 * accessors use lives in __v_raw, which clones share, so the wrapper itself adds only the three
 * flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Being a MusicSong itself, the wrapper can be passed wherever a song is expected while every
 * overridden field still forwards to the wrapped instance.
 */
class MusicSongReactiveObject : MusicSong, IUTSReactive<MusicSong> {
    /**
     * Every overridden accessor below reads and writes this object, never the inherited storage.
     */
    override var __v_raw: MusicSong
    /**
     * Passed to _tRG on every read together with __v_isShallow; a wrapper with other flags is
     * obtained through __v_clone, not by editing these.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * No accessor in this class reads it directly; it is stored and carried over by __v_clone.
     */
    override var __v_skip: Boolean
    /**
     * The superclass constructor gets a snapshot of the raw song's current values; because every
     * field accessor is overridden to use __v_raw, later writes are not mirrored into what the
     * superclass received.
     */
    constructor(__v_raw: MusicSong, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.audioId, __v_raw.transactionId, __v_raw.ownerUserId, __v_raw.title, __v_raw.style, __v_raw.imageUrl, __v_raw.imageSign, __v_raw.imageW, __v_raw.imageH, __v_raw.lyricSign, __v_raw.audioSign, __v_raw.SQAudioSign, __v_raw.artist, __v_raw.avatar, __v_raw.category, __v_raw.filePath, __v_raw.streamUrl, __v_raw.lyrics, __v_raw.audio, __v_raw.SQAudio, __v_raw.input) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a second wrapper around the same __v_raw with new flags, so a change made through one
     * wrapper shows through the other; for example, a readonly clone still shows a title set
     * through the original.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicSongReactiveObject {
        return MusicSongReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var audioId: String?
        get() {
            // The raw value is read here and handed to _tRG under the key "audioId"; the caller
            // gets whatever _tRG returns, which need not be the raw field itself.
            return _tRG(__v_raw, "audioId", __v_raw.audioId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently: the raw song
            // keeps its value, no error is raised and _tRS is not called.
            if (!__v_canSet("audioId")) {
                return
            }
            // The previous value must be captured before the write, otherwise _tRS would receive
            // the new value twice.
            val oldValue = __v_raw.audioId
            __v_raw.audioId = value
            // _tRS runs only after the raw field already holds the new value, and it runs even
            // when the value is null or equal to the old one.
            _tRS(__v_raw, "audioId", oldValue, value)
        }
    override var transactionId: String?
        get() {
            return _tRG(__v_raw, "transactionId", __v_raw.transactionId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("transactionId")) {
                return
            }
            val oldValue = __v_raw.transactionId
            __v_raw.transactionId = value
            _tRS(__v_raw, "transactionId", oldValue, value)
        }
    override var ownerUserId: Number?
        get() {
            // Numeric fields follow the same pattern; the Number is forwarded as given, with no
            // conversion or range check.
            return _tRG(__v_raw, "ownerUserId", __v_raw.ownerUserId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("ownerUserId")) {
                return
            }
            val oldValue = __v_raw.ownerUserId
            __v_raw.ownerUserId = value
            _tRS(__v_raw, "ownerUserId", oldValue, value)
        }
    override var title: String?
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var style: String?
        get() {
            return _tRG(__v_raw, "style", __v_raw.style, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("style")) {
                return
            }
            val oldValue = __v_raw.style
            __v_raw.style = value
            _tRS(__v_raw, "style", oldValue, value)
        }
    override var imageUrl: String?
        get() {
            return _tRG(__v_raw, "imageUrl", __v_raw.imageUrl, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("imageUrl")) {
                return
            }
            val oldValue = __v_raw.imageUrl
            __v_raw.imageUrl = value
            _tRS(__v_raw, "imageUrl", oldValue, value)
        }
    override var imageSign: String?
        get() {
            return _tRG(__v_raw, "imageSign", __v_raw.imageSign, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("imageSign")) {
                return
            }
            val oldValue = __v_raw.imageSign
            __v_raw.imageSign = value
            _tRS(__v_raw, "imageSign", oldValue, value)
        }
    override var imageW: Number?
        get() {
            return _tRG(__v_raw, "imageW", __v_raw.imageW, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("imageW")) {
                return
            }
            val oldValue = __v_raw.imageW
            __v_raw.imageW = value
            _tRS(__v_raw, "imageW", oldValue, value)
        }
    override var imageH: Number?
        get() {
            return _tRG(__v_raw, "imageH", __v_raw.imageH, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("imageH")) {
                return
            }
            val oldValue = __v_raw.imageH
            __v_raw.imageH = value
            _tRS(__v_raw, "imageH", oldValue, value)
        }
    override var lyricSign: String?
        get() {
            return _tRG(__v_raw, "lyricSign", __v_raw.lyricSign, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lyricSign")) {
                return
            }
            val oldValue = __v_raw.lyricSign
            __v_raw.lyricSign = value
            _tRS(__v_raw, "lyricSign", oldValue, value)
        }
    override var audioSign: String?
        get() {
            return _tRG(__v_raw, "audioSign", __v_raw.audioSign, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audioSign")) {
                return
            }
            val oldValue = __v_raw.audioSign
            __v_raw.audioSign = value
            _tRS(__v_raw, "audioSign", oldValue, value)
        }
    override var SQAudioSign: String?
        get() {
            // The key string passed to _tRG, __v_canSet and _tRS is spelled exactly as the
            // property, capital letters included, as in every accessor here.
            return _tRG(__v_raw, "SQAudioSign", __v_raw.SQAudioSign, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("SQAudioSign")) {
                return
            }
            val oldValue = __v_raw.SQAudioSign
            __v_raw.SQAudioSign = value
            _tRS(__v_raw, "SQAudioSign", oldValue, value)
        }
    override var artist: String?
        get() {
            return _tRG(__v_raw, "artist", __v_raw.artist, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("artist")) {
                return
            }
            val oldValue = __v_raw.artist
            __v_raw.artist = value
            _tRS(__v_raw, "artist", oldValue, value)
        }
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val oldValue = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar", oldValue, value)
        }
    override var category: String?
        get() {
            return _tRG(__v_raw, "category", __v_raw.category, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("category")) {
                return
            }
            val oldValue = __v_raw.category
            __v_raw.category = value
            _tRS(__v_raw, "category", oldValue, value)
        }
    override var filePath: String?
        get() {
            return _tRG(__v_raw, "filePath", __v_raw.filePath, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("filePath")) {
                return
            }
            val oldValue = __v_raw.filePath
            __v_raw.filePath = value
            _tRS(__v_raw, "filePath", oldValue, value)
        }
    override var streamUrl: String?
        get() {
            return _tRG(__v_raw, "streamUrl", __v_raw.streamUrl, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("streamUrl")) {
                return
            }
            val oldValue = __v_raw.streamUrl
            __v_raw.streamUrl = value
            _tRS(__v_raw, "streamUrl", oldValue, value)
        }
    override var lyrics: MusicLyrics?
        get() {
            // Object-valued fields use the same getter with __v_isShallow passed along, so how the
            // nested MusicLyrics comes back is decided by _tRG.
            return _tRG(__v_raw, "lyrics", __v_raw.lyrics, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lyrics")) {
                return
            }
            val oldValue = __v_raw.lyrics
            __v_raw.lyrics = value
            _tRS(__v_raw, "lyrics", oldValue, value)
        }
    override var audio: MusicAudio?
        get() {
            return _tRG(__v_raw, "audio", __v_raw.audio, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audio")) {
                return
            }
            val oldValue = __v_raw.audio
            __v_raw.audio = value
            _tRS(__v_raw, "audio", oldValue, value)
        }
    override var SQAudio: MusicAudio?
        get() {
            return _tRG(__v_raw, "SQAudio", __v_raw.SQAudio, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("SQAudio")) {
                return
            }
            val oldValue = __v_raw.SQAudio
            __v_raw.SQAudio = value
            _tRS(__v_raw, "SQAudio", oldValue, value)
        }
    /**
     * A field added to MusicSong needs a matching override here and an argument in the super call;
     * otherwise it would use the inherited snapshot and bypass the wrapper.
     */
    override var input: MusicInput?
        get() {
            return _tRG(__v_raw, "input", __v_raw.input, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("input")) {
                return
            }
            val oldValue = __v_raw.input
            __v_raw.input = value
            _tRS(__v_raw, "input", oldValue, value)
        }
}
