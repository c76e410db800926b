/*
 * A music home page component that, once first shown, renders a floating nav bar and a scroll area
 * with two creation shortcuts, a horizontal row of top songs and a vertical list of hot songs, all
 * read from musicSongState and appConfigState. The setup function builds computed views over that
 * state (tops, hots, isEmpty, actions), handlers that forward taps to the player, router and query
 * helpers, and a render function that reads those views on each render. A "menu_music_action"
 * listener is added on mount and removed on unmount with the same function reference. After the
 * first showing, the show prop only toggles visibility through vShow.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

/**
 * Component class whose single prop is read through delegation to $props; the setup function and
 * the static prop, style and component tables live in the companion object.
 */
open class GenPagesIndexMusicIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Required Boolean prop (default false in the props table) that decides whether the page is
     * visible.
     */
    open var show: Boolean by `$props`

    companion object {
        /**
         * Runs once per component instance and returns the render function; the closures it
         * creates (shown, the computed values, the handlers) live as long as that instance.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexMusicIndex) -> Any? = fun(__props): Any? {
            // The non-null assertion throws if setup runs while no component instance is current.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexMusicIndex
            val _cache = __ins.renderCache
            // Wrapping the prop in a computed gives watch a reactive source, so prop changes reach
            // the callback below.
            val show = computed({
                __props.show
            })
            // the page is rendered only after it was first shown; afterwards v-show toggles it
            val shown = ref(__props.show)
            // Only a false-to-true change acts here; hiding the page later never resets shown, so
            // once built the page stays built and vShow alone hides it.
            watch(show, fun(value: Boolean) {
                if (value && !shown.value) {
                    shown.value = true
                }
            })
            val tops = computed({
                musicSongState.tops
            })
            val hots = computed({
                musicSongState.hots
            })
            // True only when both lists are empty, e.g. 0 tops and 3 hots gives 3 <= 0, false, so
            // the refresh placeholder stays hidden and the scroll area stays vertical.
            val isEmpty = computed({
                tops.value.length + hots.value.length <= 0
            })
            // Nav actions are rebuilt from appConfigState: with usePayments on the list holds the
            // single vip entry, otherwise it is empty and the nav shows no action.
            val actions = computed({
                val list = UTSArray<PMAction>()
                if (appConfigState.usePayments) {
                    list.push(PMAction("vip", "nav/vip.png"))
                }
                list
            })
            // Only the vip action is handled; any other name is ignored.
            val onAction = fun(name: String) {
                if (name == "vip") {
                    routePush("/pages/payment/index")
                }
            }
            val onPlayAll = fun() {
                // Only the hot songs are queued, and the first of them is played; the top list is
                // not included.
                playerList(PlaySongList(songs = hots.value, play = true))
            }
            // Detail and play do the same thing: play the song at once with append mode "lead".
            val onSongDetail = fun(song: MusicSong) {
                playerSong(PlaySong(song = song, play = true, append = "lead"))
            }
            val onSongPlay = fun(song: MusicSong) {
                playerSong(PlaySong(song = song, play = true, append = "lead"))
            }
            val onLaunch = fun() {
                launchMusicSongs()
            }
            // Called when the scroll area reports reaching its bottom, so more hot songs are
            // requested while the user scrolls.
            val onLoadHot = fun() {
                loadHotList(false)
            }
            val onSongDownload = fun(audioId: String) {
                musicQuerySave(audioId)
            }
            val onSongShare = fun(audioId: String) {
                musicQueryShare(audioId)
            }
            val toFeedback = fun(audioId: String) {
                // The id is appended as is, e.g. "a1" routes to /pages/feedback/index?audio=a1.
                routePush("/pages/feedback/index?audio=" + audioId)
            }
            // The tab is switched to creation before the mode is set, and the picture shortcut
            // below follows the same order.
            val onTabCreationSimple = fun() {
                routeTabPage("creation")
                routeModePage("simple")
            }
            val onTabCreationPicture = fun() {
                routeTabPage("creation")
                routeModePage("picture")
            }
            // song menu events; those carrying a transaction id are ignored
            val onMenuMusicAction = fun(data: String) {
                // Missing keys become empty strings, so an event with no transcationId key goes on
                // to the tag dispatch.
                val json = jsonParse(data)
                val tag = json.getString("tag") ?: ""
                val audioId = json.getString("audioId") ?: ""
                val transactionId = json.getString("transcationId") ?: ""
                if (transactionId.length > 0) {
                    return
                }
                // An unknown or empty tag does nothing; an empty audioId is still passed on to the
                // chosen handler.
                when (tag) {
                    "share" -> onSongShare(audioId)
                    "download" -> onSongDownload(audioId)
                    "feedback" -> toFeedback(audioId)
                }
            }
            onMounted(fun(){
                // Registered on mount so that only a mounted page reacts to menu events.
                uni__on("menu_music_action", onMenuMusicAction)
            })
            onUnmounted(fun(){
                // Must pass the same function object that was registered, or the listener would
                // stay after the page is gone.
                uni__off("menu_music_action", onMenuMusicAction)
            })
            // Render function that reads shown, isEmpty, actions, tops and hots, so a change to
            // any of them triggers a new render.
            return fun(): Any? {
                val _component_pm_nav = resolveEasyComponent("pm-nav", GenUniModulesPmCommonComponentsPmNavPmNavClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                // Until shown becomes true nothing but a placeholder is rendered; afterwards the
                // whole container is built and vShow bound to show hides or reveals it.
                return if (isTrue(unref(shown))) {
                    withDirectives(_cE("view", _uM("key" to 0, "class" to "music-container"), _uA(
                        _cV(_component_pm_nav, _uM("nav" to "float", "title" to "MELODIA", "title-layout" to "text-45-bold-#FF5938", "title-position" to "left", "actions" to unref(actions), "onAction" to onAction), null, 8 /* PROPS */, _uA(
                            "actions"
                        )),
                        _cV(_component_pm_scroll, _uM("direction" to if (unref(isEmpty)) {
                            "none"
                        } else {
                            "vertical"
                        }, "layout" to "w-full h-full flex-1 column-start", "onScrollBottom" to onLoadHot), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Children in order: the shortcut row, then either the empty
                            // placeholder or a spacer, the tops row, another spacer, the hot
                            // header and the hot cells; keys 0 to 4 tell the conditional slots
                            // apart.
                            return _uA(
                                _cV(_component_pm_view, _uM("layout" to "page-content row-between"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(unref(GenPagesIndexMusicShortcutClass), _uM("title" to "一键写歌", "icon" to "music/gen.png", "colors" to "#FF633F,#FFFFFF", "onClick" to onTabCreationSimple)),
                                        _cV(_component_pm_view, _uM("layout" to "page-space-2.5")),
                                        _cV(unref(GenPagesIndexMusicShortcutClass), _uM("title" to "图片写歌", "icon" to "music/genpic.png", "colors" to "#699CE9,#FFFFFF", "onClick" to onTabCreationPicture))
                                    )
                                }
                                ), "_" to 1 /* STABLE */)),
                                if (isTrue(unref(isEmpty))) {
                                    // Shown only when both lists are empty; its refresh button
                                    // calls launchMusicSongs.
                                    _cV(_component_pm_view, _uM("key" to 0, "layout" to "w-full flex-1 column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pm_image, _uM("layout" to "size-200 m-[30]", "mode" to "aspectFit", "src" to "music/empty.png")),
                                            _cV(_component_pm_text, _uM("layout" to "text-22-[#ffffffaa] py-[20]", "text" to "当前没有音乐数据，刷新试试！")),
                                            _cV(_component_pm_button, _uM("asButton" to "", "layout" to "w-[70%] w-max-[500] rounded bg-gradient-[to|right,#FF5F3F,#FF3030] text-30-bold-white", "text" to "立即刷新", "onClick" to onLaunch)),
                                            _cV(_component_pm_view, _uM("layout" to "h-[30%]"))
                                        )
                                    }
                                    ), "_" to 1 /* STABLE */))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(!unref(isEmpty))) {
                                    // The spacer appears whenever there is any data at all, even
                                    // if tops alone is empty.
                                    _cV(_component_pm_view, _uM("key" to 1, "layout" to "h-space-2"))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (unref(tops).length > 0) {
                                    // The horizontal tops row appears only when tops has songs;
                                    // each item is keyed by its audioId, so audioIds within tops
                                    // must be distinct.
                                    _cV(_component_pm_scroll, _uM("key" to 2, "direction" to "horizontal", "layout" to "w-full h-[330] row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pm_view, _uM("layout" to "h-[320] row-start px-space-1.5"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(unref(tops), fun(song, __key, __index, _cached): Any {
                                                        return _cV(unref(GenPagesIndexMusicItemClass), _uM("key" to song.audioId, "song" to song, "layout" to "h-full mx-space-1.5", "onDetail" to fun(){
                                                            onSongDetail(song)
                                                        }
                                                        ), null, 8 /* PROPS */, _uA(
                                                            "song",
                                                            "onDetail"
                                                        ))
                                                    }
                                                    ), 128 /* KEYED_FRAGMENT */)
                                                )
                                            }
                                            ), "_" to 1 /* STABLE */))
                                        )
                                    }
                                    ), "_" to 1 /* STABLE */))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(!unref(isEmpty))) {
                                    // Spacer between the tops row and the hot section, shown under
                                    // the same rule as the spacer above.
                                    _cV(_component_pm_view, _uM("key" to 3, "layout" to "h-space-1"))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (unref(hots).length > 0) {
                                    // The hot header and its play-all button appear only when hots
                                    // has songs, so play-all never queues an empty list.
                                    _cV(_component_pm_view, _uM("key" to 4, "layout" to "page-content row-between"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pm_text, _uM("layout" to "text-28-bold-white px-[10]", "text" to "热门歌曲")),
                                            _cV(_component_pm_button, _uM("layout" to "p-[10|20]", "text" to "播放全部", "text-layout" to "text-24-white", "onClick" to onPlayAll))
                                        )
                                    }
                                    ), "_" to 1 /* STABLE */))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE(Fragment, null, RenderHelpers.renderList(unref(hots), fun(song, __key, __index, _cached): Any {
                                    return _cV(unref(GenPagesIndexMusicCellClass), _uM("key" to song.audioId, "song" to song, "option" to "share,download,feedback", "onDetail" to fun(){
                                        onSongDetail(song)
                                    }
                                    , "onPlayer" to fun(){
                                        onSongPlay(song)
                                    }
                                    ), null, 8 /* PROPS */, _uA(
                                        "song",
                                        "onDetail",
                                        "onPlayer"
                                    ))
                                }
                                ), 128 /* KEYED_FRAGMENT */)
                            )
                        }
                        ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                            "direction"
                        ))
                    ), 512 /* NEED_PATCH */), _uA(
                        _uA(
                            vShow,
                            unref(show)
                        )
                    ))
                } else {
                    // Placeholder rendered before the page has ever been shown.
                    _cC("v-if", true)
                }
            }
        }
        /**
         * Built once on first access from styles0 and reused after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The container is absolutely positioned to fill its parent and stacks its
                // children in a column from the top.
                return _uM("music-container" to _pS(_uM("position" to "absolute", "left" to 0, "right" to 0, "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-start")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The show prop is required; the default of false applies if no value arrives.
         */
        var props = _nP(_uM(
            "show" to _uM("type" to "Boolean", "required" to true, "default" to false)
        ))
        /**
         * Lists show as the prop whose incoming value is cast to its declared Boolean type.
         */
        var propsNeedCastKeys = _uA(
            "show"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
