/*
 * Song record whose fields are all nullable and default to null. It covers identifiers, owner,
 * display and image data, sign strings, file and stream locations, and nested lyrics, audio and
 * input objects. Subclassing UTSReactiveObject lets the runtime request a reactive view through
 * __v_create.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject

open class MusicSong(
    open var audioId: String? = null,
    open var transactionId: String? = null,
    open var ownerUserId: Number? = null,
    open var title: String? = null,
    open var style: String? = null,
    open var imageUrl: String? = null,
    open var imageSign: String? = null,
    open var imageW: Number? = null,
    open var imageH: Number? = null,
    open var lyricSign: String? = null,
    open var audioSign: String? = null,
    open var SQAudioSign: String? = null,
    open var artist: String? = null,
    open var avatar: String? = null,
    open var category: String? = null,
    open var filePath: String? = null,
    open var streamUrl: String? = null,
    open var lyrics: MusicLyrics? = null,
    open var audio: MusicAudio? = null,
    open var SQAudio: MusicAudio? = null,
    open var input: MusicInput? = null,
) : UTSReactiveObject() {
    /**
     * The wrapper is built from this instance itself, with the readonly, shallow and skip flags
     * passed through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicSongReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
