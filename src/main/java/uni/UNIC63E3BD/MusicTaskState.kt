/*
 * Holds the song list, the task sessions, the taskWorkings and taskFinishes string lists, two
 * query timing numbers and a queryLooping flag that defaults to false.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class MusicTaskState(
    @JsonNotNull
    open var songList: UTSArray<MusicSong>,
    @JsonNotNull
    open var taskList: UTSArray<MusicTaskSession>,
    @JsonNotNull
    open var taskWorkings: UTSArray<String>,
    @JsonNotNull
    open var taskFinishes: UTSArray<String>,
    @JsonNotNull
    open var queryLastTime: Number,
    @JsonNotNull
    open var queryLoopTime: Number,
    @JsonNotNull
    open var queryLooping: Boolean = false,
) : UTSReactiveObject() {
    /**
     * Wraps this same instance with the given flags, so reads and writes through the result reach
     * these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicTaskStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
