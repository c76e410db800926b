/*
 * Renders a column of in-progress music rows for one task, one tappable row per song, each with a
 * cover image, a title, a fixed status line and a loading spinner. The optional task prop is
 * normalised into a MusicTaskSession, and a second computed value derives the song list from it.
 * Setup runs once: it builds these computed values and the row helpers, then returns a render
 * function that reads them on every render. Tapping a row emits "detail" with that song's audioId.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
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
import io.dcloud.uts.toString

open class GenPagesIndexProfileTask : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var layout: String by `$props`
    open var debug: String by `$props`
    /**
     * Left untyped here. Setup casts any non-null value to MusicTaskSession, so a value of another
     * type throws at that cast.
     */
    open var task: Any? by `$props`
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM("detail" to null)
        /**
         * layout and debug default to empty strings and task defaults to null. layout is appended
         * to each row's own layout string, and debug is passed through to each row unchanged.
         */
        var props = _nP(_uM("layout" to _uM("type" to "String", "required" to false, "default" to ""), "debug" to _uM("type" to "String", "required" to false, "default" to ""), "task" to _uM("required" to false, "default" to null)))
        var propsNeedCastKeys = _uA("layout", "debug", "task")
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var setup: (__props: GenPagesIndexProfileTask) -> Any? = f@ { __props: GenPagesIndexProfileTask ->
            val __ins = getCurrentInstance()!!;
            val __ctx = __ins.proxy as GenPagesIndexProfileTask;
            val _cache = __ins.renderCache;
            // A null task yields a new empty session, so the code further down never has to check
            // the task for null. Because this is computed, it re-evaluates when the task prop
            // changes.
            val safeTask = computed<MusicTaskSession>(fun(): MusicTaskSession {
                val task = __props.task;
                if (task == null) {
                    return MusicTaskSession();
                }
                return task as MusicTaskSession;
            }
            );
            val mediaStreams = computed<UTSArray<MusicSong>>(fun(): UTSArray<MusicSong> {
                // The elvis chain falls through only on null. If streams is an empty non-null
                // array, mediaList is never read and the placeholders below are shown. If streams
                // is null and mediaList holds three songs, three rows render.
                var streams = safeTask.value.streams ?: safeTask.value.mediaList ?: _uA();
                // An empty list gets two placeholder rows under the submitted input's title, so
                // the page always shows progress entries. They go into a new array, so the task's
                // own empty array stays empty.
                if (streams.length <= 0) {
                    streams = _uA();
                    val title = safeTask.value.input?.title ?: "已提交的音乐作品";
                    streams.push(MusicSong(title = title, imageUrl = "test/music_item.jpeg"));
                    streams.push(MusicSong(title = title, imageUrl = "test/music_item.jpeg"));
                }
                return streams;
            }
            );
            fun itemImage(song: MusicSong): String {
                // The image signature takes precedence over the plain URL, and the bundled test
                // image is the last fallback. Whichever value wins goes through apiImageSrc.
                return apiImageSrc(song.imageSign ?: song.imageUrl ?: "test/music_item.jpeg");
            }
            fun itemTitle(song: MusicSong): String {
                // The song's own title comes first, then the submitted input's title, then a fixed
                // in-progress text. Placeholder rows already carry the input title, so they stop
                // at the first step.
                return song.title ?: safeTask.value.input?.title ?: "正在制作中...";
            }
            fun onItemTap(song: MusicSong) {
                // The row's song is captured per item by the onClick closure at render time, so
                // the emitted audioId always belongs to the tapped row.
                __ins.emit("detail", song.audioId);
            }
            return@f fun(): Any? {
                // The row's building blocks are looked up by tag name and class on each render.
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass);
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                val _component_pm_loading = resolveEasyComponent("pm-loading", GenUniModulesPmCommonComponentsPmLoadingPmLoadingClass);
                // Reading mediaStreams through unref inside the render function ties re-rendering
                // to changes in the derived list.
                return _cE(Fragment, null, RenderHelpers.renderList(unref(mediaStreams), fun(item, index, __index, _cached): Any {
                    // The key joins the task's transactionId with the row index, so two
                    // placeholder rows still get distinct keys. For transactionId "T1" the keys
                    // are "T1-0" and "T1-1". A null transactionId is concatenated as "null", which
                    // gives "null-0".
                    return _cV(_component_pm_view, _uM("key" to "" + unref(safeTask).transactionId + "-" + index.toString(10), "layout" to "page-content h-[130] " + __ctx.layout, "debug" to __ctx.debug, "onClick" to fun() {
                        onItemTap(item);
                    }
                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_pm_view, _uM("layout" to "h-full rounded-[30] bg-[#ffffff11] row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_pm_image, _uM("layout" to "size-[80] rounded mx-[20]", "mode" to "aspectFill", "src" to itemImage(item)), null, 8, _uA(
                                        "src"
                                    )),
                                    _cV(_component_pm_view, _uM("layout" to "h-full flex-1 column-center-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pm_text, _uM("layout" to "w-full text-26-#ffffff text-lines-1", "text" to itemTitle(item)), null, 8, _uA(
                                                "text"
                                            )),
                                            _cV(_component_pm_view, _uM("layout" to "h-space-1.5")),
                                            _cV(_component_pm_view, _uM("layout" to "w-full row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_pm_text, _uM("layout" to "text-22-#FF5938 text-lines-1", "text" to "制作中..."))
                                                );
                                            }
                                            ), "_" to 1))
                                        );
                                    }
                                    ), "_" to 2), 1024),
                                    _cV(_component_pm_loading, _uM("layout" to "p-[30|30]", "icon-size" to "36", "animating" to "y"))
                                );
                            }
                            ), "_" to 2), 1024)
                        );
                    }
                    ), "_" to 2), 1032, _uA(
                        "layout",
                        "debug",
                        "onClick"
                    ));
                }
                ), 128);
            }
            ;
        }
        ;
    }
}
