/*
 * Shows the current playback queue as a bottom sheet in a dialog page. The setup function reads
 * the shared playerState to find the play mode entry, the song list, and scroll sizing based on
 * the list length. It returns a render function that draws a header with a mode button, a divider
 * and a list of song cells. Cell events go to playerSong, playerToggle and playerListRemove, and
 * removing the last song closes the dialog page. The sheet's open prop comes from isOpen, which
 * onReady sets to true, so the first render has the sheet closed.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.times
import io.dcloud.uts.toString

open class GenPagesPlayPlaylist : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}

    companion object {
        /**
         * Built lazily on first access from the app-wide GenApp.styles, with an empty list for
         * this page's own styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(GenApp.styles))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()

        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (props: GenPagesPlayPlaylist) -> Any = fun(props: GenPagesPlayPlaylist): Any {
            val __ins = getCurrentInstance()!!
            val ctx = __ins.proxy as GenPagesPlayPlaylist
            val _cache = __ins.renderCache
            // Starts false and is set to true only in onReady, so the sheet goes from closed to
            // open once the page is ready.
            val isOpen = ref(false)
            // Looks up the playModes entry whose key equals playerState.mode. With no match it is
            // null, and the header button then gets null icon and text through the safe calls.
            val playMode = computed<PlayMode?>(fun(): PlayMode? {
                return playModes.find(fun(it): Boolean {
                    return it.key == playerState.mode
                }
                )
            }
            )
            val playList = computed<UTSArray<MusicSong>>(fun(): UTSArray<MusicSong> {
                return playerState.playList
            }
            )
            // More than 6 songs makes the list scroll vertically. With 6 or fewer, scrolling is
            // off and the list keeps its natural height.
            val scrollDirection = computed<String>(fun(): String {
                return if (playList.value.length > 6) {
                    "vertical"
                } else {
                    "none"
                }
            }
            )
            // Fixed height (60% of the screen) only once the list needs to scroll
            val scrollHeight = computed<String>(fun(): String {
                // This uses the same threshold as scrollDirection so height and scrolling change
                // together. For example, a screen height of 800 gives the class h-[480px].
                return if (playList.value.length > 6) {
                    "h-[" + (getWindowInfo().screenHeight * 0.6).toString(10) + "px]"
                } else {
                    ""
                }
            }
            )
            val scrollLayout = computed<String>(fun(): String {
                // The base layout string ends in a space so the optional height class can be
                // appended. With 6 or fewer songs, nothing is added.
                return "w-full bg-black column-start rounded-tl-30 rounded-tr-30 " + scrollHeight.value
            }
            )
            val onMode = fun(){
                // Calls playerMode with null. The header label and icon follow through playMode,
                // which recomputes from playerState.mode.
                playerMode(null)
            }
            val onDetail = fun(song: MusicSong){
                playerSong(PlaySong(song, true))
            }
            val onPlayer = fun(song: MusicSong){
                // The tapped song is ignored, and playback is simply toggled.
                playerToggle()
            }
            val onDelete = fun(song: MusicSong){
                // A song without an audioId is removed by the empty-string id.
                playerListRemove(song.audioId ?: "")
                // The list is checked after removal, so deleting the last song closes the whole
                // dialog page instead of leaving an empty sheet.
                if (playerState.playList.length <= 0) {
                    closeDialogPage(null)
                    return
                }
            }
            onReady(fun(){
                isOpen.value = true
            })
            return fun(): Any {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                val _component_pm_sheet = resolveEasyComponent("pm-sheet", GenUniModulesPmCommonComponentsPmSheetPmSheetClass)
                // Patch flag 8 marks props as dynamic. The trailing arrays name the props to diff:
                // open here, icon and text on the mode button, direction and layout on the scroll.
                return _cV(_component_pm_sheet, _uM("open" to unref(isOpen)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA<Any>(_cV(_component_pm_view, _uM("layout" to "w-full px-space-2.5 py-space row-between"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA<Any>(_cV(_component_pm_text, _uM("layout" to "text-26-bold-white px-[10]", "text" to "播放列表")), _cV(_component_pm_button, _uM("layout" to "p-[20|0]", "icon" to unref(playMode)?.icon, "icon-size" to "26", "text" to unref(playMode)?.text, "text-layout" to "text-24-white", "space" to "20", "onClick" to onMode), null, 8, _uA(
                            "icon",
                            "text"
                        )))
                    }), "_" to 1)), _cV(_component_pm_view, _uM("layout" to "w-full h-[0.5px] bg-[#ffffff33]")), _cV(_component_pm_scroll, _uM("direction" to unref(scrollDirection), "layout" to unref(scrollLayout)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Flag 128 marks a keyed fragment. Each cell is keyed by "pl-" plus its
                        // audioId, and its callbacks capture that song for the handlers above.
                        return _uA<Any>(_cE(Fragment, null, RenderHelpers.renderList(unref(playList), fun(song, __key, __index, _cached): Any {
                            return _cV(unref(GenPagesIndexMusicCellClass), _uM("key" to "pl-" + song.audioId, "song" to song, "info" to "time", "option" to "delete", "onDetail" to fun(){
                                onDetail(song)
                            }
                            , "onPlayer" to fun(){
                                onPlayer(song)
                            }
                            , "onDelete" to fun(){
                                onDelete(song)
                            }
                            ), null, 8, _uA(
                                "song",
                                "onDetail",
                                "onPlayer",
                                "onDelete"
                            ))
                        }
                        ), 128), _cV(_component_pm_view, _uM("layout" to "pb-safe-bottom-2.5")))
                    }), "_" to 1), 8, _uA(
                        "direction",
                        "layout"
                    )))
                }), "_" to 1), 8, _uA("open"))
            }
        }
    }
}
