/*
 * Wraps a MusicTaskSession so every property read and write goes to one shared raw session rather
 * than to the wrapper's own inherited fields. The constructor passes the raw object's values to
 * the MusicTaskSession base and then stores the raw object and three flags. Each getter hands the
 * raw object, the property name, the raw value and the readonly and shallow flags to _tRG and
 * returns its result. Each setter checks __v_canSet, writes the raw field and passes the old and
 * new values to _tRS.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The base-class arguments copy the raw values once at construction; the accessors below never
 * read those copies, so reads stay current with the raw session.
 */
class MusicTaskSessionReactiveObject(___v_raw: MusicTaskSession, ___v_isReadonly: Boolean, ___v_isShallow: Boolean, ___v_skip: Boolean) : MusicTaskSession(status = ___v_raw.status, transactionId = ___v_raw.transactionId, ownerUserId = ___v_raw.ownerUserId, server = ___v_raw.server, msg = ___v_raw.msg, score = ___v_raw.score, action = ___v_raw.action, model = ___v_raw.model, lang = ___v_raw.lang, createTime = ___v_raw.createTime, streams = ___v_raw.streams, mediaList = ___v_raw.mediaList, input = ___v_raw.input), IUTSReactive<MusicTaskSession> {
    override var __v_raw: MusicTaskSession
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Returns a new wrapper over the same __v_raw with different flags, so a write through either
     * wrapper lands on the one shared raw session.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicTaskSessionReactiveObject {
        val obj = MusicTaskSessionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
        return obj
    }
    /**
     * The four overrides have no initializer and must be set here; this runs only after the base
     * constructor has taken its copies.
     */
    init {
        this.__v_raw = ___v_raw
        this.__v_isReadonly = ___v_isReadonly
        this.__v_isShallow = ___v_isShallow
        this.__v_skip = ___v_skip
    }
    override var status: String?
        get() {
            return _tRG(this.__v_raw, "status", this.__v_raw.status, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the setter returns without touching the raw object or
            // calling _tRS, so the assignment is dropped with no exception.
            if (!this.__v_canSet("status")) {
                return
            }
            // Read before the overwrite; reading it afterwards would hand _tRS the new value
            // twice.
            val oldValue = this.__v_raw.status
            this.__v_raw.status = value
            // The key string must match the property name exactly, since the getter passes the
            // same string to _tRG.
            _tRS(this.__v_raw, "status", oldValue, value)
        }
    override var transactionId: String?
        get() {
            return _tRG(this.__v_raw, "transactionId", this.__v_raw.transactionId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("transactionId")) {
                return
            }
            val oldValue = this.__v_raw.transactionId
            this.__v_raw.transactionId = value
            _tRS(this.__v_raw, "transactionId", oldValue, value)
        }
    /**
     * Nullable like every field here: assigning null is written to the raw session and forwarded
     * to _tRS like any other value.
     */
    override var ownerUserId: Number?
        get() {
            return _tRG(this.__v_raw, "ownerUserId", this.__v_raw.ownerUserId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("ownerUserId")) {
                return
            }
            val oldValue = this.__v_raw.ownerUserId
            this.__v_raw.ownerUserId = value
            _tRS(this.__v_raw, "ownerUserId", oldValue, value)
        }
    override var server: String?
        get() {
            return _tRG(this.__v_raw, "server", this.__v_raw.server, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("server")) {
                return
            }
            val oldValue = this.__v_raw.server
            this.__v_raw.server = value
            _tRS(this.__v_raw, "server", oldValue, value)
        }
    override var msg: String?
        get() {
            return _tRG(this.__v_raw, "msg", this.__v_raw.msg, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("msg")) {
                return
            }
            val oldValue = this.__v_raw.msg
            this.__v_raw.msg = value
            _tRS(this.__v_raw, "msg", oldValue, value)
        }
    override var score: Number?
        get() {
            return _tRG(this.__v_raw, "score", this.__v_raw.score, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("score")) {
                return
            }
            // For example, with a raw score of 80, assigning 95 stores 95 on the raw session and
            // calls _tRS with 80 then 95.
            val oldValue = this.__v_raw.score
            this.__v_raw.score = value
            _tRS(this.__v_raw, "score", oldValue, value)
        }
    override var action: String?
        get() {
            return _tRG(this.__v_raw, "action", this.__v_raw.action, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("action")) {
                return
            }
            val oldValue = this.__v_raw.action
            this.__v_raw.action = value
            _tRS(this.__v_raw, "action", oldValue, value)
        }
    override var model: String?
        get() {
            return _tRG(this.__v_raw, "model", this.__v_raw.model, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("model")) {
                return
            }
            val oldValue = this.__v_raw.model
            this.__v_raw.model = value
            _tRS(this.__v_raw, "model", oldValue, value)
        }
    override var lang: String?
        get() {
            return _tRG(this.__v_raw, "lang", this.__v_raw.lang, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("lang")) {
                return
            }
            val oldValue = this.__v_raw.lang
            this.__v_raw.lang = value
            _tRS(this.__v_raw, "lang", oldValue, value)
        }
    override var createTime: Number?
        get() {
            return _tRG(this.__v_raw, "createTime", this.__v_raw.createTime, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("createTime")) {
                return
            }
            val oldValue = this.__v_raw.createTime
            this.__v_raw.createTime = value
            _tRS(this.__v_raw, "createTime", oldValue, value)
        }
    /**
     * Assigning streams replaces the whole array reference on the raw session; changing items
     * inside the current array does not pass through this setter.
     */
    override var streams: UTSArray<MusicSong>?
        get() {
            return _tRG(this.__v_raw, "streams", this.__v_raw.streams, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("streams")) {
                return
            }
            val oldValue = this.__v_raw.streams
            this.__v_raw.streams = value
            _tRS(this.__v_raw, "streams", oldValue, value)
        }
    /**
     * mediaList follows the same rule as streams: only reassigning the array runs __v_canSet and
     * _tRS here.
     */
    override var mediaList: UTSArray<MusicSong>?
        get() {
            return _tRG(this.__v_raw, "mediaList", this.__v_raw.mediaList, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("mediaList")) {
                return
            }
            val oldValue = this.__v_raw.mediaList
            this.__v_raw.mediaList = value
            _tRS(this.__v_raw, "mediaList", oldValue, value)
        }
    override var input: MusicTaskSubmit?
        get() {
            // input is a nested MusicTaskSubmit; replacing it runs the setter below, while writing
            // one of its own fields does not.
            return _tRG(this.__v_raw, "input", this.__v_raw.input, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("input")) {
                return
            }
            val oldValue = this.__v_raw.input
            this.__v_raw.input = value
            _tRS(this.__v_raw, "input", oldValue, value)
        }
}
