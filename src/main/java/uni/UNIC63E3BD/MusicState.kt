/*
 * Holds a set of mutable music-related fields: text inputs, numeric limits, genre and mood string
 * lists, two loading flags, an image with its sign, and an optional audio file with its video info
 * and sign. Every property is open, so a reactive subclass can override its accessors. __v_create
 * is the hook that wraps an instance in its reactive proxy.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniMedia.ChooseFileTempFile
import uts.sdk.modules.DCloudUniMedia.GetVideoInfoSuccess

open class MusicState : UTSReactiveObject {
    @JsonNotNull
    open var mode: String = "";
    @JsonNotNull
    open var modal: String = "";
    @JsonNotNull
    open var title: String = "";
    @JsonNotNull
    open var prompt: String = "";
    @JsonNotNull
    open var promptMax: Number = 0;
    @JsonNotNull
    open var lyrics: String = "";
    @JsonNotNull
    open var lyricsMax: Number = 0;
    @JsonNotNull
    open var pured: Boolean = false;
    @JsonNotNull
    open var genre: UTSArray<String> = UTSArray();
    @JsonNotNull
    open var mood: UTSArray<String> = UTSArray();
    @JsonNotNull
    open var timbre: String = "";
    @JsonNotNull
    open var language: String = "";
    @JsonNotNull
    open var styleMax: Number = 0;
    @JsonNotNull
    open var lyricsLoading: Boolean = false;
    @JsonNotNull
    open var lyricsChatting: Boolean = false;
    @JsonNotNull
    open var image: String = "";
    @JsonNotNull
    open var imageSign: String = "";
    open var audio: ChooseFileTempFile? = null;
    open var audioInfo: GetVideoInfoSuccess? = null;
    @JsonNotNull
    open var audioSign: String = "";
    /**
     * Each parameter overwrites the matching field's initializer. Defaulted parameters such as
     * pured, lyricsLoading and audio come before required ones. A caller can therefore omit them
     * only by passing the later arguments by name.
     */
    constructor(mode: String, modal: String, title: String, prompt: String, promptMax: Number, lyrics: String, lyricsMax: Number, pured: Boolean = false, genre: UTSArray<String>, mood: UTSArray<String>, timbre: String, language: String, styleMax: Number, lyricsLoading: Boolean = false, lyricsChatting: Boolean = false, image: String, imageSign: String, audio: ChooseFileTempFile? = null, audioInfo: GetVideoInfoSuccess? = null, audioSign: String) : super() {
        this.mode = mode
        this.modal = modal
        this.title = title
        this.prompt = prompt
        this.promptMax = promptMax
        this.lyrics = lyrics
        this.lyricsMax = lyricsMax
        this.pured = pured
        this.genre = genre
        this.mood = mood
        this.timbre = timbre
        this.language = language
        this.styleMax = styleMax
        this.lyricsLoading = lyricsLoading
        this.lyricsChatting = lyricsChatting
        this.image = image
        this.imageSign = imageSign
        this.audio = audio
        this.audioInfo = audioInfo
        this.audioSign = audioSign
    }
    /**
     * Passes this instance together with the three flags to MusicStateReactiveObject, which is the
     * proxy type returned for this class.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
