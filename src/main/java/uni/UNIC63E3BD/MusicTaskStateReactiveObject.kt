/*
 * Wraps a MusicTaskState so each of its seven properties is read and written through one shared
 * raw state. Getters pass the raw object, the property name, the current raw value and the
 * readonly and shallow flags to _tRG. Setters check __v_canSet, store the new value on the raw
 * object, then give _tRS the old and new values. The base-class arguments only copy the raw values
 * at construction, and the overriding accessors never read those copies.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * queryLooping is passed explicitly, so the inherited copy takes the raw value rather than the
 * false default.
 */
class MusicTaskStateReactiveObject(___v_raw: MusicTaskState, ___v_isReadonly: Boolean, ___v_isShallow: Boolean, ___v_skip: Boolean) : MusicTaskState(songList = ___v_raw.songList, taskList = ___v_raw.taskList, taskWorkings = ___v_raw.taskWorkings, taskFinishes = ___v_raw.taskFinishes, queryLastTime = ___v_raw.queryLastTime, queryLoopTime = ___v_raw.queryLoopTime, queryLooping = ___v_raw.queryLooping), IUTSReactive<MusicTaskState> {
    override var __v_raw: MusicTaskState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone shares __v_raw with this wrapper; only the flags differ, so state changed through
     * one is seen through the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicTaskStateReactiveObject {
        val obj = MusicTaskStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
        return obj
    }
    /**
     * Must assign all four overrides, which have no initializer; skipping one would not compile.
     */
    init {
        this.__v_raw = ___v_raw
        this.__v_isReadonly = ___v_isReadonly
        this.__v_isShallow = ___v_isShallow
        this.__v_skip = ___v_skip
    }
    override var songList: UTSArray<MusicSong>
        get() {
            return _tRG(this.__v_raw, "songList", this.__v_raw.songList, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused key drops the assignment silently: the raw list stays as it was and _tRS
            // is not called.
            if (!this.__v_canSet("songList")) {
                return
            }
            // Replacing songList swaps the whole array; pushing onto the existing array does not
            // reach this setter.
            val oldValue = this.__v_raw.songList
            this.__v_raw.songList = value
            _tRS(this.__v_raw, "songList", oldValue, value)
        }
    override var taskList: UTSArray<MusicTaskSession>
        get() {
            return _tRG(this.__v_raw, "taskList", this.__v_raw.taskList, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("taskList")) {
                return
            }
            val oldValue = this.__v_raw.taskList
            this.__v_raw.taskList = value
            _tRS(this.__v_raw, "taskList", oldValue, value)
        }
    override var taskWorkings: UTSArray<String>
        get() {
            return _tRG(this.__v_raw, "taskWorkings", this.__v_raw.taskWorkings, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("taskWorkings")) {
                return
            }
            val oldValue = this.__v_raw.taskWorkings
            this.__v_raw.taskWorkings = value
            _tRS(this.__v_raw, "taskWorkings", oldValue, value)
        }
    override var taskFinishes: UTSArray<String>
        get() {
            return _tRG(this.__v_raw, "taskFinishes", this.__v_raw.taskFinishes, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("taskFinishes")) {
                return
            }
            val oldValue = this.__v_raw.taskFinishes
            this.__v_raw.taskFinishes = value
            _tRS(this.__v_raw, "taskFinishes", oldValue, value)
        }
    override var queryLastTime: Number
        get() {
            return _tRG(this.__v_raw, "queryLastTime", this.__v_raw.queryLastTime, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("queryLastTime")) {
                return
            }
            val oldValue = this.__v_raw.queryLastTime
            this.__v_raw.queryLastTime = value
            _tRS(this.__v_raw, "queryLastTime", oldValue, value)
        }
    override var queryLoopTime: Number
        get() {
            return _tRG(this.__v_raw, "queryLoopTime", this.__v_raw.queryLoopTime, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("queryLoopTime")) {
                return
            }
            // With a raw queryLoopTime of 0, assigning 3000 stores 3000 on the raw state and calls
            // _tRS with old value 0 and new value 3000.
            val oldValue = this.__v_raw.queryLoopTime
            this.__v_raw.queryLoopTime = value
            _tRS(this.__v_raw, "queryLoopTime", oldValue, value)
        }
    override var queryLooping: Boolean
        get() {
            return _tRG(this.__v_raw, "queryLooping", this.__v_raw.queryLooping, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("queryLooping")) {
                return
            }
            // Captured before the write so _tRS receives the flag's previous state, for example
            // false when setting true.
            val oldValue = this.__v_raw.queryLooping
            this.__v_raw.queryLooping = value
            _tRS(this.__v_raw, "queryLooping", oldValue, value)
        }
}
