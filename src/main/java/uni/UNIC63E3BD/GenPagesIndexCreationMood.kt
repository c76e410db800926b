/*
 * Renders a labelled, horizontally scrolling row of mood tags and lets the user pick several of
 * them, storing the picks as keys in musicState.mood. The setup function builds computed views of
 * the catalogue musicMoods and of the current selection, then returns a render function. Each
 * tag's click runs toggleMood, which rewrites musicState.mood, and moodLayout reads the selection
 * back to choose each tag's colours.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Component class whose instance is only used as the render proxy; all behaviour lives in the
 * companion's setup.
 */
open class GenPagesIndexCreationMood: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins)
    companion object {
        
        var setup: (__props: GenPagesIndexCreationMood) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexCreationMood;
            val _cache = __ins.renderCache;
            // Wraps musicMoods so the render list is read through a computed ref and unwrapped
            // with unref.
            val moods: ComputedRef<UTSArray<MusicMood>> = computed(fun(): UTSArray<MusicMood> {
                return musicMoods;
            }
            );
            // Tracks musicState.mood so every tag's style call sees the same current selection.
            val selectedMoods: ComputedRef<UTSArray<String>> = computed(fun(): UTSArray<String> {
                return musicState.mood;
            }
            );
            // Joins a fixed spacing class with a colour pair: selected keys get the orange text
            // and border, others white text with a faint border.
            val moodLayout = fun(mood: MusicMood): String {
                val arr = _uA(
                    "rounded-10 px-space py-space mx-space"
                );
                if (selectedMoods.value.includes(mood.key)) {
                    arr.push("text-24-[#FF5938] border-1-solid-[#FF5938]");
                } else {
                    arr.push("text-24-[#FFFFFF] border-1-solid-[#ffffff33]");
                }
                return arr.join(" ");
            }
            ;
            // Keeps musicMoodDefault exclusive of every other mood: picking it clears all else,
            // and picking any other mood drops it.
            val toggleMood = fun(mood: MusicMood){
                // Example: ["calm", "happy"] becomes [musicMoodDefault] when the default tag is
                // tapped, even if it was already selected.
                if (mood.key == musicMoodDefault) {
                    musicState.mood = _uA(
                        mood.key
                    );
                } else if (musicState.mood.includes(mood.key)) {
                    // Deselects the tapped mood. Removing the last picked mood leaves an empty
                    // array rather than restoring the default.
                    musicState.mood = musicState.mood.filter(fun(value): Boolean {
                        return value != musicMoodDefault && value != mood.key;
                    }
                    );
                } else {
                    // Filter returns a new array, which is assigned before the push so the push
                    // lands on the filtered selection.
                    musicState.mood = musicState.mood.filter(fun(value): Boolean {
                        return value != musicMoodDefault;
                    }
                    );
                    // Example: [musicMoodDefault] with "calm" tapped becomes ["calm"]; ["calm"]
                    // with "happy" tapped becomes ["calm", "happy"].
                    musicState.mood.push(mood.key);
                }
            }
            ;
            // Components are resolved on each render call, then nested as view, label text, and
            // horizontal scroll holding one keyed view per mood.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass);
                return _cV(_component_pm_view, _uM("layout" to "h-80 row-start my-space-0.5"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_text, _uM("layout" to "text-26-white px-space-2.5", "text" to "心情")),
                        _cV(_component_pm_scroll, _uM("layout" to "h-full flex-1 row-start", "direction" to "horizontal"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(moods), fun(mood, __key, __index, _cached): Any {
                                    // Each mood object is the list key. Patch flag 1032 combined
                                    // with the "onClick" entry marks the handler as a dynamic prop
                                    // that is re-patched.
                                    return _cV(_component_pm_view, _uM("key" to mood, "layout" to "h-full column", "onClick" to fun(){
                                        toggleMood(mood);
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pm_text, _uM("layout" to moodLayout(mood), "text" to mood.text), null, 8, _uA(
                                                "layout",
                                                "text"
                                            ))
                                        );
                                    }
                                    ), "_" to 2), 1032, _uA(
                                        "onClick"
                                    ));
                                }
                                ), 128)
                            );
                        }
                        ), "_" to 1))
                    );
                }
                ), "_" to 1));
            };
        }
        ;
        
        // The component declares no style rules, so the normalised style map is built from an
        // empty list.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA());
        }
        
        var inheritAttrs = true;
        
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        
        // No props are declared; the component reads only module-level state.
        var props = _nP(_uM());
        
        var propsNeedCastKeys: UTSArray<String> = _uA();
        
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
