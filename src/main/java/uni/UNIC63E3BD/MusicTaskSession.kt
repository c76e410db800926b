/*
 * Holds a task record whose fields all default to null, so any subset can be passed by name;
 * __v_create hands this object to a MusicTaskSessionReactiveObject with the requested readonly,
 * shallow and skip flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class MusicTaskSession (
    open var status: String? = null,
    open var transactionId: String? = null,
    open var ownerUserId: Number? = null,
    open var server: String? = null,
    open var msg: String? = null,
    open var score: Number? = null,
    open var action: String? = null,
    open var model: String? = null,
    open var lang: String? = null,
    open var createTime: Number? = null,
    open var streams: UTSArray<MusicSong>? = null,
    open var mediaList: UTSArray<MusicSong>? = null,
    open var input: MusicTaskSubmit? = null,
) : UTSReactiveObject() {
    /**
     * Passes this instance itself as the wrapper's source object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicTaskSessionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
