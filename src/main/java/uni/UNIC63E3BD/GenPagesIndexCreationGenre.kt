/*
 * Renders a labelled horizontal strip of genre chips and lets the user select several genres at
 * once, with one default key that excludes all others. The setup function reads the list from
 * musicGenres and keeps the selection in musicState.genre. It builds two closures: genreLayout
 * derives each chip's class string from that selection, and toggleGenre rewrites the selection
 * when a chip is clicked. The returned render function wires both into a keyed list of pm-view
 * children, so a click changes the shared state that the next render reads.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesIndexCreationGenre : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var setup = fun(__props: GenPagesIndexCreationGenre): Any {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesIndexCreationGenre
            val _cache = __ins.renderCache
            // Wrapping musicGenres in computed lets the render function read it through unref like
            // any other ref.
            val genres = computed(fun(): UTSArray<MusicGenre> {
                return musicGenres;
            }
            );
            // The base classes are the same for every chip; only the colour pair depends on
            // selection. A selected chip yields "rounded-10 px-space py-space mx-space
            // text-24-[#FF5938] border-1-solid-[#FF5938]".
            val genreLayout = fun(item: MusicGenre): String {
                val classArray = _uA<String>("rounded-10 px-space py-space mx-space");
                if (musicState.genre.includes(item.key)) {
                    classArray.push("text-24-[#FF5938] border-1-solid-[#FF5938]");
                } else {
                    classArray.push("text-24-[#FFFFFF] border-1-solid-[#ffffff33]");
                }
                return "" + classArray.join(" ") + "";
            }
            ;
            // Clicks run through three cases. Example with default key D and selection [D]:
            // clicking "rock" gives [rock], clicking "jazz" gives [rock, jazz], clicking "rock"
            // again gives [jazz], and clicking D gives [D].
            val toggleGenre = fun(item: MusicGenre) {
                // Choosing the default key replaces the whole selection with just that key, even
                // when it is already selected.
                if (item.key == musicGenreDefault) {
                    musicState.genre = _uA(item.key);
                    return;
                }
                // Deselecting also drops the default key. Removing the last chosen genre leaves an
                // empty array, and the default is not put back.
                if (musicState.genre.includes(item.key)) {
                    musicState.genre = musicState.genre.filter(fun(p: String): Boolean {
                        return p != musicGenreDefault && p != item.key;
                    }
                    );
                } else {
                    // The filter returns a new array without the default key, and the push below
                    // then adds to that new array.
                    musicState.genre = musicState.genre.filter(fun(p: String): Boolean {
                        return p != musicGenreDefault;
                    }
                    );
                    musicState.genre.push(item.key);
                }
            }
            ;
            return fun(): Any {
                var _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                var _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                var _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass);
                return _cV(_component_pm_view, _uM("layout" to "h-80 row-start my-space-0.5"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cV(_component_pm_text, _uM("layout" to "text-26-white px-space-2.5", "text" to "曲风")), _cV(_component_pm_scroll, _uM("layout" to "h-full flex-1 row-start", "direction" to "horizontal"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Each chip is keyed by genre.key, so keys must be unique within
                        // musicGenres for list diffing to match the right chips.
                        return _uA(_cE(Fragment, null, RenderHelpers.renderList(unref(genres), fun(genre, __key, __index, _cached): Any {
                            return _cV(_component_pm_view, _uM("key" to genre.key, "layout" to "h-full column", "onClick" to fun(){
                                toggleGenre(genre);
                            }
                            ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // genreLayout runs on every render, so the highlight follows
                                // musicState.genre whenever this component re-renders. The
                                // trailing name list marks layout and text as the props to
                                // re-check on update.
                                return _uA(_cV(_component_pm_text, _uM("layout" to genreLayout(genre), "text" to genre.text), null, 8, _uA(
                                    "layout",
                                    "text"
                                )));
                            }
                            ), "_" to 2), 1032, _uA(
                                "onClick"
                            ));
                        }
                        ), 128));
                    }
                    ), "_" to 1)));
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        /**
         * This component has no scoped styles, so the lazily built style map comes from an empty
         * list.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA());
        }
        ;
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys = _uA<String>();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
