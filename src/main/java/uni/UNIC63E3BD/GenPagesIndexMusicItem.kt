/*
 * Renders one song card, a 210-wide tile with the cover image, the title and an artist line under
 * a listen icon, and emits detail with the song when tapped. The song prop is untyped and is cast
 * to MusicSong inside a computed, so img, title and artist are derived again whenever a new song
 * object is passed. A missing title or artist shows "-". The cover falls back from imageSign to
 * imageUrl to a bundled placeholder, and the chosen value goes through apiImageSrc. The layout
 * prop is joined with the card's own layout classes, so a parent can add spacing or position.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uA

open class GenPagesIndexMusicItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    var layout: String by `$props`
    var debug: String by `$props`
    /**
     * Declared as Any? here; setup casts it to MusicSong when it is first read.
     */
    var song: Any? by `$props`
    companion object {
        var setup: (GenPagesIndexMusicItem) -> Any? = fun(__props: GenPagesIndexMusicItem): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexMusicItem;
            __ins.renderCache;
            // Reading __props.song inside the computed tracks the prop, so replacing the song
            // reruns every computed that depends on it.
            val song = computed(fun(): MusicSong {
                return __props.song as MusicSong;
            }
            );
            val img = computed(fun(): String {
                // Example: with imageSign null and imageUrl "a.jpg" the result is
                // apiImageSrc("a.jpg"), and with both null it is the placeholder path.
                return apiImageSrc(song.value.imageSign ?: (song.value.imageUrl ?: "test/music_item.jpeg"));
            }
            );
            val title = computed(fun(): String {
                return song.value.title ?: "-";
            }
            );
            val artist = computed(fun(): String {
                return song.value.artist ?: "-";
            }
            );
            // Forwards to the instance emitter; inside setup this local function hides the
            // companion's emits map.
            fun emits(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The song itself is passed with the event
            val onItemClick = fun() {
                emits("detail", song.value);
            }
            return fun(): Any? {
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass);
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                // The caller's layout goes first and the fixed size classes follow, so layout
                // "ml-[20]" gives "ml-[20] w-[210] h-[300] column-start".
                return _cV(_component_pm_view, _uM("layout" to (_ctx.layout + " w-[210] h-[300] column-start"), "debug" to _ctx.debug, "onClick" to onItemClick), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Only src changes on the cover, so flag 8 with its name limits updates to
                    // that prop.
                    return _uA(_cV(_component_pm_image, _uM("layout" to "size-[210] rounded-[30]", "mode" to "aspectFill", "src" to unref(img)), null, 8, _uA(
                        "src"
                    )), _cV(_component_pm_view, _uM("layout" to "h-space")), _cV(_component_pm_view, _uM("layout" to "w-full flex-1 row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // text-lines-1 keeps a long title to a single line inside the flexible
                        // width.
                        return _uA(_cV(_component_pm_text, _uM("layout" to "flex-1 text-26-#ffffff text-lines-1", "text" to unref(title)), null, 8, _uA(
                            "text"
                        )));
                    }
                    ), "_" to 1)), _cV(_component_pm_view, _uM("layout" to "w-full flex-1 row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cV(_component_pm_image, _uM("layout" to "size-[30]", "src" to "music/listen.svg")), _cV(_component_pm_view, _uM("layout" to "w-space")), _cV(_component_pm_text, _uM("layout" to "text-22-#ffffffaa", "text" to unref(artist)), null, 8, _uA(
                            "text"
                        )));
                    }
                    ), "_" to 1)));
                }
                ), "_" to 1), 8, _uA(
                    "layout",
                    "debug"
                ));
            }
            ;
        }
        ;
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * Declares detail as the only emitted event, with no payload validator.
         */
        var emits: Map<String, Any?> = _uM("detail" to null);
        /**
         * All three props are optional; layout and debug default to the empty string and song to
         * null.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("layout" to _uM("type" to "String", "required" to false, "default" to ""), "debug" to _uM("type" to "String", "required" to false, "default" to ""), "song" to _uM("required" to false, "default" to null)));
        var propsNeedCastKeys = _uA(
            "layout",
            "debug",
            "song"
        );
        var components: Map<String, CreateVueComponent> = _uM();
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // No component styles, and unlike the root page nothing is merged from GenApp.
            _nCS(_uA())
        }
    }
}
