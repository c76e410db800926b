/*
 * Renders a page that lists music generation tasks and finished songs, or an empty state with a
 * button that opens the creation tab. The setup function wraps the shared taskState lists in
 * computed values and returns a render closure that reads them. On mount it subscribes to the
 * global "menu_music_action" event, and on unmount it unsubscribes. Song-cell callbacks and menu
 * events both lead to the same delete, share and download helpers, which receive an audioId.
 * Reaching the bottom of the scroll view asks taskSongLoad for more songs.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.`$off` as off
import io.dcloud.uniapp.extapi.`$on` as on
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo

open class GenPagesIndexProfileCreations : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins){}
    companion object {
        /**
         * Runs once per component instance and returns the render closure. The closures and
         * computed values defined here are captured by that closure and by the event listener.
         */
        var setup = fun(__props: GenPagesIndexProfileCreations): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexProfileCreations
            val _cache = __ins.renderCache
            // taskState is read through these computed wrappers, so the render code never touches
            // it directly.
            val taskList = computed<UTSArray<MusicTaskSession>>(fun(): UTSArray<MusicTaskSession> {
                return taskState.taskList
            }
            )
            val songList = computed<UTSArray<MusicSong>>(fun(): UTSArray<MusicSong> {
                return taskState.songList
            }
            )
            // This always yields false, so the list branch below depends only on isEmpty.
            val loading = computed<Boolean>(fun(): Boolean {
                return false
            }
            )
            // True only when both lists have no elements. For example, zero tasks and two songs
            // give false, so the scroll list is shown instead of the empty state.
            val isEmpty = computed<Boolean>(fun(): Boolean {
                return songList.value.length <= 0 && taskList.value.length <= 0
            }
            )
            // Both the detail and the player handler send the same request: play set and append
            // "lead".
            fun playSongDetail(song: MusicSong) {
                playerSong(PlaySong(song = song, play = true, append = "lead"))
            }
            // The same request as the detail handler, kept as a separate name so each cell
            // callback has its own target.
            fun playSongFromList(song: MusicSong) {
                playerSong(PlaySong(song = song, play = true, append = "lead"))
            }
            fun openCreation() {
                routeTabPage("creation")
            }
            // Passes false to taskSongLoad and is bound to the scroll view's bottom event.
            fun loadTaskSongs() {
                taskSongLoad(false)
            }
            fun saveTaskSong(id: String) {
                taskSongSave(id)
            }
            fun shareTaskSong(id: String) {
                taskSongShare(id)
            }
            fun deleteTaskSong(id: String) {
                taskSongDelete(id)
            }
            // Handles menu actions; ignored unless the payload carries a transaction id
            fun onMenuMusicAction(payload: String) {
                // Missing keys fall back to "". A payload without "transcationId" returns before
                // any action, and a tag other than the three listed falls through with no effect.
                val data = jsonParse(payload)
                val tag = data.getString("tag") ?: ""
                val audioId = data.getString("audioId") ?: ""
                val transactionId = data.getString("transcationId") ?: ""
                debugLog("==> task action", tag, audioId, transactionId)
                if (transactionId.length <= 0) {
                    return
                }
                // The audioId is forwarded as is, even when it is "".
                when (tag) {
                    "delete" -> deleteTaskSong(audioId)
                    "share" -> shareTaskSong(audioId)
                    "download" -> saveTaskSong(audioId)
                }
            }
            // Registration waits for mount, so menu events sent before the page exists are not
            // handled here.
            onMounted(fun(){
                on("menu_music_action", ::onMenuMusicAction)
            }
            )
            // Removes the listener when the page is destroyed, so later menu events do not reach a
            // dead instance.
            onUnmounted(fun(){
                off("menu_music_action", ::onMenuMusicAction)
            }
            )
            // Each render resolves the pm-* components by tag and then builds the tree: a header
            // row, the empty-state branch and the list branch.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                // The root column holds three children in a fixed order.
                return _cV(_component_pm_view, _uM("layout" to "w-full flex-1 pt-space-2 column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "page-content row-between"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_text, _uM("layout" to "text-28-bold-white px-[10]", "text" to "我的作品")),
                                _cV(_component_pm_view)
                            )
                        }
                        ), "_" to 1)),
                        if (isTrue(unref(isEmpty))) {
                            // Keys 0 and 1 let the renderer tell the empty-state and list branches
                            // apart when isEmpty flips.
                            _cV(_component_pm_view, _uM("key" to 0, "layout" to "w-full flex-1 column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_pm_image, _uM("layout" to "size-200 m-[30]", "mode" to "aspectFit", "src" to "music/empty.png")),
                                    _cV(_component_pm_text, _uM("layout" to "text-22-[#ffffffaa] py-[20]", "text" to "还没有作品，点击开始创作")),
                                    _cV(_component_pm_button, _uM("asButton" to "", "layout" to "w-[70%] w-max-[500] rounded bg-gradient-[to|right,#FF5F3F,#FF3030] text-30-bold-white", "text" to "立即创作", "onClick" to ::openCreation)),
                                    _cV(_component_pm_view, _uM("layout" to "h-[30%]"))
                                )
                            }
                            ), "_" to 1))
                        } else {
                            // A comment node takes the place of the hidden branch so the root's
                            // children keep their positions.
                            _cC("v-if", true)
                        }
                        ,
                        if (isTrue(!unref(loading) && !unref(isEmpty))) {
                            // Shown only when not loading and not empty, so at most one of the two
                            // branches is ever visible.
                            _cV(_component_pm_scroll, _uM("key" to 1, "layout" to "w-full flex-1 column-start", "direction" to "vertical", "onScrollBottom" to ::loadTaskSongs), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(taskList), fun(task, __key, __index, _cached): Any {
                                        // Flag 8 with ["task"] marks "task" as the only dynamic
                                        // prop to diff on update.
                                        return _cV(unref(GenPagesIndexProfileTaskClass), _uM("key" to "task-" + task.transactionId, "task" to task), null, 8, _uA(
                                            "task"
                                        ))
                                    }
                                    ), 128),
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(songList), fun(song, __key, __index, _cached): Any {
                                        // Each song cell gets share, download and delete options.
                                        // Its callbacks close over the current song, and onDelete
                                        // passes "" when audioId is null.
                                        return _cV(unref(GenPagesIndexMusicCellClass), _uM("key" to "task-" + song.audioId, "info" to "style", "song" to song, "option" to "share,download,delete", "onDelete" to fun(){
                                            deleteTaskSong(song.audioId ?: "")
                                        }
                                        , "onDetail" to fun(){
                                            playSongDetail(song)
                                        }
                                        , "onPlayer" to fun(){
                                            playSongFromList(song)
                                        }
                                        ), null, 8, _uA(
                                            "song",
                                            "onDelete",
                                            "onDetail",
                                            "onPlayer"
                                        ))
                                    }
                                    ), 128)
                                )
                            }
                            ), "_" to 1))
                        } else {
                            _cC("v-if", true)
                        }
                    )
                }
                ), "_" to 1))
            }
        }
        ;
        /**
         * Built lazily from an empty array, so the component declares no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * No props are declared, so propsNeedCastKeys below stays empty.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
    }
}
