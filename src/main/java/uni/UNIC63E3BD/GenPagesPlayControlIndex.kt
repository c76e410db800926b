/*
 * Renders a player control bar for one song: elapsed and total time labels, a draggable progress
 * bar, and buttons for play mode, previous, play/pause, next and the play list. The setup function
 * builds computed values from the song prop and the shared playerState, then returns a render
 * function that reads them, so the labels, icons and bar follow changes in playerState. Clicks are
 * handed to playerMode, playerPrev, playerNext, playerPause, playerSong and openSheetPage, and a
 * finished drag is handed to playerSeek. A drag on the transparent layer over the bar runs through
 * touchstart, touchmove and touchend in that order. Those handlers share the startX, lastMoveX,
 * dragPercent and isMoveProgress refs, and while a drag is active, percent shows the finger
 * position in place of playback progress.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.UniProgressElement
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.rem
import io.dcloud.uts.times
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Component class whose song property reads the song prop, while the companion's setup holds all
 * of its state and behaviour.
 */
open class GenPagesPlayControlIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * Delegated to the props map, but setup reads __props.song through the song computed value
     * instead.
     */
    open var song: Any by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesPlayControlIndex) -> Any? = fun(__props): Any? {
            // getCurrentInstance is asserted non-null, so setup must run while a component
            // instance is being set up.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesPlayControlIndex
            val _cache = __ins.renderCache

            // 进度条
            val progressRef = ref<UniProgressElement?>(null)

            // 当前歌曲
            val song = computed<MusicSong>(fun(): MusicSong {
                // The song prop is cast to MusicSong on every read; null reads as an empty MusicSong.
                return __props.song as MusicSong? ?: MusicSong()
            })
            // True when the player holds a song and no audio source is set
            val playMusic = computed<Boolean>(fun(): Boolean {
                // Without a song in the player, the elapsed label reads 00:00, the bar stays at 0,
                // both play flags are false and the total falls back to this song's own duration.
                if (playerState.playSong == null) {
                    return false
                }

                return playerState.playAudio.length <= 0

            })
            // 当前播放模式
            val playMode = computed<PlayMode?>(fun(): PlayMode? {
                // find yields null when no entry's key equals playerState.mode; the mode button
                // then receives a null icon.
                return playModes.find(fun(it: PlayMode): Boolean {
                    return it.key == playerState.mode
                })

            })
            // 当前播放时间
            val playSeconds = computed<String>(fun(): String {
                // Every read of playMusic re-evaluates the computed above, so this label resets as
                // soon as the player stops holding a song.
                if (!playMusic.value) {
                    return "00:00"
                }

                val seconds = playerState.current
                // A NaN current time, such as before audio metadata is known, also shows 00:00
                // rather than a malformed label.
                if (isNaN(seconds)) {
                    return "00:00"
                }

                // Seconds are floored and padded to two digits; for example, 125.7 gives
                // floor(5.7) = 5, so "05", and floor(2.095) = 2, so "02", for a result of "02:05".
                var secStr = Math.floor(seconds % 60).toString(10)
                if (secStr.length < 2) {
                    secStr = "0" + secStr
                }
                // Minutes are not wrapped into hours, so 3700 seconds formats as "61:40", and a
                // value of 100 or more minutes gets three digits.
                var minStr = Math.floor(seconds / 60).toString(10)
                if (minStr.length < 2) {
                    minStr = "0" + minStr
                }

                return minStr + ":" + secStr

            })
            // 总时长
            val totalSeconds = computed<String>(fun(): String {
                // The player's duration is used only while playMusic holds; otherwise the label
                // shows the length stored on this song's audio.
                var seconds: Number
                if (playMusic.value) {
                    seconds = playerState.duration
                } else {
                    // A song without audio or without a duration falls back to 0, which formats as
                    // "00:00".
                    seconds = song.value.audio?.duration ?: 0
                }

                if (isNaN(seconds)) {
                    return "00:00"
                }

                // Same floor-and-pad formatting as playSeconds; for example, 245 seconds gives
                // "04:05".
                var secStr = Math.floor(seconds % 60).toString(10)
                if (secStr.length < 2) {
                    secStr = "0" + secStr
                }
                var minStr = Math.floor(seconds / 60).toString(10)
                if (minStr.length < 2) {
                    minStr = "0" + minStr
                }

                return minStr + ":" + secStr

            })
            // 当前歌曲的播放状态
            val songLoading = computed<Boolean>(fun(): Boolean {
                if (!playMusic.value) {
                    return false
                }

                // Matching on audioId means that while a different song is loading or playing,
                // this bar shows the plain play icon for its own song.
                return song.value.audioId == playerState.playSong?.audioId && playerState.status == "loading"

            })
            // 当前歌曲的播放状态
            val songPlay = computed<Boolean>(fun(): Boolean {
                if (!playMusic.value) {
                    return false
                }

                return song.value.audioId == playerState.playSong?.audioId && playerState.status == "playing"

            })
            // 是否能播放上一首
            val canPrev = computed<Boolean>(fun(): Boolean {
                // With zero or one queued song, the previous button gets the greyed icon and the
                // disable prop.
                return playerState.playList.length > 1

            })
            // 是否能播放下一首
            val canNext = computed<Boolean>(fun(): Boolean {
                // Same rule as canPrev: at least two entries are needed for the next button to be
                // enabled.
                return playerState.playList.length > 1

            })
            // 播放列表
            val canPlayList = computed<Boolean>(fun(): Boolean {
                // Only picks the icon; the play list button is never disabled, so onPlayListClick
                // handles the empty case itself.
                return playerState.playList.length > 0

            })

            // 点击事件 - 模式 / 上一首 / 下一首
            val onModeClick = fun() {
                // Passes null and leaves the choice of the next mode to playerMode.
                playerMode(null)
            }


            val onPrevClick = fun() {
                playerPrev()
            }


            val onNextClick = fun() {
                playerNext()
            }

            // 点击查看播放列表
            val onPlayListClick = fun() {
                // An empty queue shows a bottom toast and does not open the play list page.
                if (playerState.playList.length <= 0) {
                    // 播放列表为空，显示提示信息
                    showToast(ShowToastOptions(
                        title = "播放列表为空",
                        position = "bottom"
                    ))
                    return
                }
                // Any non-empty queue opens the play list page through openSheetPage.
                openSheetPage("/pages/play/playlist")
            }

            // 播放 / 暂停 该音频
            val onPlayClick = fun() {
                // Playback is paused only when this song is the one playing; in every other case,
                // this song is started with PlaySong(song, true, "lead").
                if (playMusic.value) {
                    // 当前正在播放，判断是播放还是暂停
                    if (songPlay.value) {
                        // 暂停播放
                        playerPause()
                    } else {
                        // 播放该音频
                        playerSong(PlaySong(song.value, true, "lead"))
                    }
                } else {
                    // 未正在播放
                    // 播放该音频
                    playerSong(PlaySong(song.value, true, "lead"))
                }
            }

            // 进度条的布局和滑动状况
            val progressRect = ref<DOMRect?>(null)
            // A value of -1 marks that no touch start was recorded; onTouchmove treats any
            // negative value as missing and takes its first point as the start instead.
            val startX = ref<Number>(-1)
            val moveStartX = ref<Number>(0)
            // Holds the moveX at which dragPercent was last updated, so further updates happen
            // only after the finger moves more than 5 px from there.
            val lastMoveX = ref<Number>(0)
            // Fraction of the bar's width under the finger; it drops below 0 or exceeds 1 when the
            // finger leaves the bar, which onTouchend and percent check for.
            val dragPercent = ref<Number>(0)
            // Becomes true only once the finger has moved more than 20 px from the start, so small
            // jitters in a tap never seek.
            val isMoveProgress = ref<Boolean>(false)
            // 开始拖动
            val onTouchstart = fun(event: UniTouchEvent) {
                // When no song is playing, no start point is recorded and startX stays at -1.
                if (!playMusic.value) {
                    return
                }
                if (event.touches.length <= 0) {
                    return
                }
                // The bar's rect is read once per touch and reused by every move; if progressRef
                // is unbound, it is null and dragPercent is never updated.
                progressRect.value = progressRef.value?.getBoundingClientRect()
                startX.value = event.touches[0].clientX
            }
            // 滑动完毕
            val onTouchend = fun(event: UniTouchEvent) {
                // Only a drag seeks; a tap leaves the song where it is.
                if (playMusic.value && isMoveProgress.value) {
                    // 当前有播放，重置播放进度
                    val duration = playerState.duration
                    // For example, with a duration of 200 and a dragPercent of 0.5, the seek goes
                    // to 100 seconds.
                    val position = dragPercent.value * duration
                    // A finger released left of or beyond the bar gives a position outside
                    // 0..duration, and no seek happens.
                    if (position >= 0 && position <= duration) {
                        playerSeek(position)
                    }
                }
                // Resets the shared drag state for the next touch; dragPercent is left as it is,
                // but it is only read while isMoveProgress is true.
                startX.value = -1
                moveStartX.value = 0
                lastMoveX.value = 0
                isMoveProgress.value = false
            }
            // 取消事件
            val onTouchcancel = fun(event: UniTouchEvent) {
                // A cancelled touch clears the drag state without seeking.
                startX.value = -1
                moveStartX.value = 0
                lastMoveX.value = 0
                isMoveProgress.value = false
            }
            // 移动
            val onTouchmove = fun(event: UniTouchEvent) {
                if (!playMusic.value) {
                    return
                }
                if (event.touches.length <= 0) {
                    return
                }
                val x = event.touches[0].clientX
                // Touch points at or left of x = 0 are skipped entirely.
                if (x <= 0) {
                    return
                }

                // If touchstart recorded nothing, the first move becomes the start point, and
                // measuring begins with the next move.
                if (startX.value < 0) {
                    startX.value = x
                    return
                }
                // Signed distance from the start point, so a drag in either direction counts.
                val moveX = x - startX.value
                val barLeft = progressRect.value?.left ?: 0
                val progressWidth = progressRect.value?.width ?: 0
                if (!isMoveProgress.value) {
                    // 暂时还不是拖动
                    if (moveX < -20 || moveX > 20) {
                        moveStartX.value = 0
                        // 滑动位置超过了 20
                        if (progressWidth > 1) {
                            // For example, with the bar at left 30 and width 300, a finger at x =
                            // 180 gives (180 - 30) / 300 = 0.5; a width of 1 or less skips the
                            // update to avoid dividing by 0.
                            dragPercent.value = (x - barLeft) / progressWidth
                        }
                        // From here on, the bar shows dragPercent, and a touchend seeks to it.
                        isMoveProgress.value = true
                    }
                } else {
                    // 已经是拖动了
                    if (Math.abs(moveX - lastMoveX.value) > 5) {
                        // 滑动起来了
                        if (progressWidth > 1) {
                            // Same mapping as at drag start, recomputed once the finger has moved
                            // more than 5 px since the last update.
                            dragPercent.value = (x - barLeft) / progressWidth
                        }
                        // Records the offset at this update, to be compared against by the next 5
                        // px check.
                        lastMoveX.value = moveX
                    }
                }

            }
            // 进度条百分比
            val percent = computed<Number>(fun(): Number {
                if (!playMusic.value) {
                    return 0
                }

                // While dragging, the bar follows the finger instead of playback.
                if (isMoveProgress.value) {
                    val value = 100 * dragPercent.value
                    // A drag value outside [0, 100) shows as 0 instead of being clamped.
                    if (value >= 0 && value < 100) {
                        return value
                    }
                    return 0
                }

                val seconds = playerState.current
                val durations = playerState.duration
                if (isNaN(seconds)) {
                    return 0
                }
                if (isNaN(durations)) {
                    return 0
                }
                // Durations under 1 second show 0, which also avoids dividing by 0.
                if (durations < 1) {
                    return 0
                }
                // A current time past the duration shows 0 rather than a value over 100.
                if (durations < seconds) {
                    return 0
                }
                // For example, 30 seconds into a 120-second song gives 25.
                return 100 * seconds / durations

            })

            // The render function builds three rows: the time labels, the progress bar with its
            // touch layer, and the control buttons.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_progress = resolveComponent("progress")
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_loading = resolveEasyComponent("pm-loading", GenUniModulesPmCommonComponentsPmLoadingPmLoadingClass)
                return _cV(_component_pm_view, _uM("layout" to "w-full py-[10] column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "w-full px-space-3 pt-[20] row-between "), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_text, _uM("layout" to "text-20-[#ffffffaa]", "text" to unref(playSeconds)), null, 8, _uA("text")),
                                _cV(_component_pm_text, _uM("layout" to "text-20-[#ffffffaa]", "text" to unref(totalSeconds)), null, 8, _uA("text"))
                            )
                        }), "_" to 1)),
                        _cV(_component_pm_view, _uM("layout" to "relative w-full h-50 row px-space-3"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The progress element is bound to progressRef for
                            // getBoundingClientRect, and the empty, absolutely positioned view
                            // laid over it at full size receives all four touch handlers.
                            return _uA(
                                _cV(_component_progress, _uM("ref_key" to "progressRef", "ref" to progressRef, "percent" to unref(percent), "activeColor" to "#FF5938", "stroke-width" to 5, "style" to _nS(_uM("flex" to "1"))), null, 8, _uA("percent", "style")),
                                _cE("view", _uM("style" to _nS(_uM("position" to "absolute", "left" to "0px", "top" to "0px", "width" to "100%", "height" to "100%")), "onTouchstart" to onTouchstart, "onTouchend" to onTouchend, "onTouchcancel" to onTouchcancel, "onTouchmove" to onTouchmove), null, 36)
                            )
                        }), "_" to 1)),
                        _cV(_component_pm_view, _uM("layout" to "w-full pb-[20] row-between "), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_button, _uM("layout" to "py-[10] px-space-3", "icon" to unref(playMode)?.icon, "icon-size" to "30", "onClick" to onModeClick), null, 8, _uA("icon")),
                                _cV(_component_pm_view, _uM("layout" to "row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_pm_button, _uM("layout" to "py-[10] px-space-3", "icon" to if (unref(canPrev)) {
                                            "music/prev.svg"
                                        } else {
                                            "music/disprev.svg"
                                        }, "icon-size" to "30", "disable" to !unref(canPrev), "onClick" to onPrevClick), null, 8, _uA("icon", "disable")),
                                        if (isTrue(unref(songLoading))) {
                                            // Keys 0 and 1 tell the loading indicator and the play
                                            // button apart when songLoading switches between them.
                                            _cV(_component_pm_loading, _uM("key" to 0, "layout" to "py-[10] px-space-3", "type" to "style", "animating" to "y", "icon-size" to "30"))
                                        } else {
                                            // Shows the pause icon only while this song is
                                            // playing; the click goes to onPlayClick in both
                                            // states.
                                            _cV(_component_pm_button, _uM("key" to 1, "layout" to "py-[10] px-space-3", "icon" to if (unref(songPlay)) {
                                                "music/pause.svg"
                                            } else {
                                                "music/play.svg"
                                            }, "icon-size" to "30", "onClick" to onPlayClick), null, 8, _uA("icon"))
                                        },
                                        _cV(_component_pm_button, _uM("layout" to "py-[10] px-space-3", "icon" to if (unref(canNext)) {
                                            "music/next.svg"
                                        } else {
                                            "music/disnext.svg"
                                        }, "icon-size" to "30", "disable" to !unref(canNext), "onClick" to onNextClick), null, 8, _uA("icon", "disable")),
                                        _cV(_component_pm_button, _uM("layout" to "py-[10] px-space-3", "icon" to if (unref(canPlayList)) {
                                            "music/playlist.svg"
                                        } else {
                                            "music/dislist.svg"
                                        }, "icon-size" to "30", "onClick" to onPlayListClick), null, 8, _uA("icon"))
                                    )
                                }), "_" to 1))
                            )
                        }), "_" to 1))
                    )
                }), "_" to 1))
            }
        }

        /**
         * Built lazily from an empty list, so the component carries no scoped styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares one event name, draging, for parents to listen to.
         */
        var emits: Map<String, Any?> = _uM("draging" to null)
        /**
         * The song prop is marked required and defaults to null; the song computed value turns a
         * null into an empty MusicSong.
         */
        var props = _nP(_uM("song" to _uM("required" to true, "default" to null)))
        /**
         * Lists song as the prop whose value is cast when read.
         */
        var propsNeedCastKeys = _uA("song")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
