/*
 * Holds lyric text and a timestamped MusicTime list, both null by default. __v_create wraps this
 * very instance in a MusicLyricsReactiveObject.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class MusicLyrics (
    open var lyricText: String? = null,
    open var lyricTimestamped: UTSArray<MusicTime>? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicLyricsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
