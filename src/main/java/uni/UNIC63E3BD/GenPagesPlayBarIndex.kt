/*
 * Renders a compact player bar for the song held in playerState, showing its cover, title, elapsed
 * and total time, a loading indicator or play/pause button, and a playlist button. setup builds
 * computed values from playerState and the selected song, and the returned render function reads
 * them through unref on each render. Tapping the bar opens the player page with the song as JSON,
 * the play button toggles or starts playback, and the playlist button opens a sheet page. The
 * layout prop is appended to the root view's layout classes, and debug is passed through
 * unchanged.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*

open class GenPagesPlayBarIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    // Appended after the fixed root layout string with a space, so it adds classes to the bar;
    // defaults to an empty string.
    open var layout: String by `$props`
    // Forwarded unchanged to the root pm-view as its debug prop.
    open var debug: String by `$props`
    companion object {
        /**
         * Runs once per component instance; every computed value and handler below is captured by
         * the returned render function.
         */
        var setup = fun(__props: GenPagesPlayBarIndex): Any? {
            // The `!!` throws if there is no current instance, so setup must run while the
            // component is being set up.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesPlayBarIndex
            val _cache = __ins.renderCache
            // Falls back to an empty MusicSong when nothing is selected, so the computeds below
            // can read its fields without null checks.
            val song = computed({
                if (playerState.playSong == null) {
                    return@computed MusicSong()
                }
                return@computed playerState.playSong!!
            })
            // true when a song is selected and no audio source is set
            val playMusic = computed({
                if (playerState.playSong == null) {
                    return@computed false
                }
                return@computed playerState.playAudio.length <= 0
            })
            // Shows "00:00" unless playMusic is true, and also when current is NaN. 125.7 s gives
            // "02:05". Minutes are not capped at two digits, so 6000 s gives "100:00".
            val currentText = computed({
                if (playMusic.value === false) {
                    return@computed "00:00"
                }
                val current = playerState.current
                if (isNaN(current)) {
                    return@computed "00:00"
                }
                // The remainder is floored and written in base 10; a single digit such as "5"
                // becomes "05".
                val seconds = Math.floor(current % 60).toString(10)
                val secStr = if (seconds.length < 2) {
                    "0" + seconds
                } else {
                    seconds
                }
                val minutes = Math.floor(current / 60).toString(10)
                val minStr = if (minutes.length < 2) {
                    "0" + minutes
                } else {
                    minutes
                }
                return@computed "${minStr}:${secStr}"
            })
            // Takes the live player duration when playMusic is true, otherwise the song's audio
            // duration, or 0 when the song has no audio.
            val durationText = computed({
                var duration: Number = 0
                if (playMusic.value) {
                    duration = playerState.duration
                } else {
                    // With no audio on the song this yields 0, shown as "00:00"; an audio duration
                    // of 245 gives "04:05".
                    duration = song.value.audio?.duration ?: 0
                }
                if (isNaN(duration)) {
                    return@computed "00:00"
                }
                val seconds = Math.floor(duration % 60).toString(10)
                val secStr = if (seconds.length < 2) {
                    "0" + seconds
                } else {
                    seconds
                }
                val minutes = Math.floor(duration / 60).toString(10)
                val minStr = if (minutes.length < 2) {
                    "0" + minutes
                } else {
                    minutes
                }
                return@computed "${minStr}:${secStr}"
            })
            // Reports loading only while playMusic is true, so the spinner never replaces the button
            // otherwise.
            val isLoading = computed({
                if (playMusic.value === false) {
                    return@computed false
                }
                return@computed playerState.status == "loading"
            })
            // Reports playing only while playMusic is true, so the pause icon is shown only then.
            val isPlaying = computed({
                if (playMusic.value === false) {
                    return@computed false
                }
                return@computed playerState.status == "playing"
            })
            // Prefers imageSign, then imageUrl, then a bundled placeholder path, and always passes
            // the chosen value through apiImageSrc.
            val coverSrc = computed({
                return@computed apiImageSrc(song.value.imageSign ?: song.value.imageUrl ?: "test/music_item.jpeg")
            })
            val titleText = computed({
                // The empty placeholder song falls through to "-" the same way as a song without a
                // title.
                return@computed song.value.title ?: "-"
            })
            // Decides whether the playlist button is rendered at all.
            val hasPlaylist = computed({
                return@computed playerState.playList.length > 0
            })
            val openPlaylist = fun(){
                openSheetPage("/pages/play/playlist")
            }
            val openPlayer = fun(){
                // Passes the current song, or the empty placeholder when none is selected, as a
                // JSON string with the route push.
                routePushData("/pages/play/index", jsonString(song.value))
            }
            // When playMusic is true this toggles the current playback; otherwise it starts
            // song.value through playerSong with the flag set to true.
            val togglePlay = fun(){
                if (playMusic.value) {
                    playerToggle()
                } else {
                    playerSong(PlaySong(song.value, true))
                }
            }
            // Render function: resolves the pm components on each call and builds the bar from the
            // computed values.
            return fun(): Any? {
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_loading = resolveEasyComponent("pm-loading", GenUniModulesPmCommonComponentsPmLoadingPmLoadingClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                // The whole bar is the click target for openPlayer; the trailing 8 with the list
                // names layout and debug as the props that may change between renders.
                return _cV(_component_pm_view, _uM("layout" to ("w-full h-[100] px-space-2 bg-gradient-[to|right,#FF3030,#FF5F3F] row " + _ctx.layout), "debug" to _ctx.debug, "onClick" to openPlayer), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_image, _uM("layout" to "size-[70] rounded mx-[20]", "mode" to "aspectFill", "src" to unref(coverSrc)), null, 8, _uA("src")),
                        _cV(_component_pm_view, _uM("layout" to "h-full flex-1 column-center-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_text, _uM("layout" to "w-full text-26-#ffffff text-lines-1", "text" to unref(titleText)), null, 8, _uA("text")),
                                _cV(_component_pm_view, _uM("layout" to "h-space-0.8")),
                                _cV(_component_pm_view, _uM("layout" to "w-full row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_pm_text, _uM("layout" to "text-22-[#ffffffaa]", "text" to (unref(currentText) + "/" + unref(durationText))), null, 8, _uA("text"))
                                    )
                                }), "_" to 1))
                            )
                        }), "_" to 1)),
                        if (isTrue(unref(isLoading))) {
                            _cV(_component_pm_loading, _uM("key" to 0, "layout" to "h-[80] p-[0|30]", "type" to "style", "animating" to "y", "icon-size" to "36"))
                        } else {
                            // The icon switches to pause only while isPlaying is true; in every
                            // other state, including loading ending or no audio, it shows play.
                            _cV(_component_pm_button, _uM("key" to 1, "layout" to "h-[80] p-[0|30]", "icon" to if (unref(isPlaying)) {
                                "music/pause.svg"
                            } else {
                                "music/play.svg"
                            }, "icon-size" to "36", "onClick" to togglePlay), null, 8, _uA("icon"))
                        },
                        if (isTrue(unref(hasPlaylist))) {
                            // Key 2 keeps the playlist button distinct from the play button that
                            // shares its component type.
                            _cV(_component_pm_button, _uM("key" to 2, "layout" to "h-[80] p-[0|30]", "icon" to "music/playlist.svg", "icon-size" to "36", "onClick" to openPlaylist))
                        } else {
                            // Leaves a comment node when the playlist is empty, so the children
                            // keep the same positions.
                            _cC("v-if", true)
                        }
                    )
                }), "_" to 1), 8, _uA("layout", "debug"))
            }
        }
        ;
        /**
         * Built lazily from an empty array, so the component carries no style rules of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Both props are optional strings that default to "", which is why the root layout string
         * still ends in a trailing space when layout is unset.
         */
        var props = _nP(_uM("layout" to _uM("type" to "String", "required" to false, "default" to ""), "debug" to _uM("type" to "String", "required" to false, "default" to "")))
        /**
         * Lists the props that need casting when they are read, matching both declared props.
         */
        var propsNeedCastKeys = _uA(
            "layout",
            "debug"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
