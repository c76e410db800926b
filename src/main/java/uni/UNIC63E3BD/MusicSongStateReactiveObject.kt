/*
 * Exposes a MusicSongState through reactive accessors, where each of the seven overridden
 * properties reads and writes the wrapped __v_raw object instead of the values the superclass
 * constructor copied from it. Getters hand the raw value plus the readonly and shallow flags to
 * _tRG. Setters check __v_canSet, store into __v_raw, then pass the old and new values to _tRS.
 * Proxies made by __v_clone share the same raw object, so they all see and change one set of data.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

// Reactive proxy over a MusicSongState: reads are tracked, writes go to the raw state and trigger updates.
class MusicSongStateReactiveObject(__v_raw: MusicSongState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : MusicSongState(__v_raw.status, __v_raw.cats, __v_raw.tops, __v_raw.topId, __v_raw.hots, __v_raw.articles, __v_raw.articleId), IUTSReactive<MusicSongState> {
    override var __v_raw: MusicSongState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Builds a new proxy over the same __v_raw with different flags; no state is copied, so writes
     * through either proxy land in the one shared object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicSongStateReactiveObject {
        return MusicSongStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var status: String
        get() {
            // This accessor never uses a backing field, so the snapshot passed to the superclass
            // constructor is ignored and the value is read from __v_raw at call time.
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently and _tRS is
            // never called.
            if (!__v_canSet("status")) {
                return
            }
            // The old value must be captured before the assignment; read afterwards it would equal
            // the new value, and _tRS would receive the same value twice.
            val oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", oldValue, value)
        }
    override var cats: UTSArray<MusicCategory>
        get() {
            return _tRG(__v_raw, "cats", __v_raw.cats, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("cats")) {
                return
            }
            val oldValue = __v_raw.cats
            __v_raw.cats = value
            _tRS(__v_raw, "cats", oldValue, value)
        }
    override var tops: UTSArray<MusicSong>
        get() {
            return _tRG(__v_raw, "tops", __v_raw.tops, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tops")) {
                return
            }
            val oldValue = __v_raw.tops
            __v_raw.tops = value
            _tRS(__v_raw, "tops", oldValue, value)
        }
    override var topId: Number
        get() {
            return _tRG(__v_raw, "topId", __v_raw.topId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("topId")) {
                return
            }
            val oldValue = __v_raw.topId
            __v_raw.topId = value
            _tRS(__v_raw, "topId", oldValue, value)
        }
    override var hots: UTSArray<MusicSong>
        get() {
            return _tRG(__v_raw, "hots", __v_raw.hots, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("hots")) {
                return
            }
            val oldValue = __v_raw.hots
            __v_raw.hots = value
            _tRS(__v_raw, "hots", oldValue, value)
        }
    override var articles: UTSArray<MusicSong>
        get() {
            return _tRG(__v_raw, "articles", __v_raw.articles, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("articles")) {
                return
            }
            val oldValue = __v_raw.articles
            __v_raw.articles = value
            _tRS(__v_raw, "articles", oldValue, value)
        }
    override var articleId: Number
        get() {
            return _tRG(__v_raw, "articleId", __v_raw.articleId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("articleId")) {
                return
            }
            val oldValue = __v_raw.articleId
            __v_raw.articleId = value
            _tRS(__v_raw, "articleId", oldValue, value)
        }
    /**
     * The four flag properties have no initializers, so they are set here, after the superclass
     * constructor has already run with the copied field values.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
