/*
 * Renders a label followed by a horizontally scrolling row of timbre chips, taking the list from
 * getMusicTimbres and the current choice from the shared musicState.timbre. Setup builds two
 * computed values (the list, and the selected key wrapped in an array), a class-string helper and
 * a click handler, then returns a render function that uses them for each chip. Clicking a chip
 * writes its key into musicState.timbre, the same field the selection check reads, so the
 * highlight reflects whatever key is stored there. No props, emits or injected values are
 * declared.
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

open class GenPagesIndexCreationTimbre : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexCreationTimbre) -> Any? = fun(__props): Any? {
            // The non-null assertion throws if setup runs while no component instance is current.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexCreationTimbre
            val _cache = __ins.renderCache
            val timbres = computed<UTSArray<MusicTimbre>>(fun(): UTSArray<MusicTimbre> {
                return getMusicTimbres()
            }
            )
            // Wraps the single stored key in a one-element array, so the includes check in
            // timbreLayout compares each chip against exactly that key.
            val selectedTimbreKeys = computed<UTSArray<String>>(fun(): UTSArray<String> {
                return _uA(
                    musicState.timbre
                )
            }
            )
            // Builds the chip classes, highlighting the currently selected timbre
            val timbreLayout = fun(timbre: MusicTimbre): String {
                // Base spacing and rounding classes shared by every chip; one colour pair is
                // appended below.
                val classes = _uA(
                    "rounded-10 px-space py-space mx-space"
                )
                // If musicState.timbre holds key A, only the chip whose key is A gets the orange
                // text and border; every other chip gets white text with a faint white border.
                if (selectedTimbreKeys.value.includes(timbre.key)) {
                    classes.push("text-24-[#FF5938] border-1-solid-[#FF5938]")
                } else {
                    classes.push("text-24-[#FFFFFF] border-1-solid-[#ffffff33]")
                }
                // Joined with single spaces, e.g. "rounded-10 px-space py-space mx-space
                // text-24-[#FF5938] border-1-solid-[#FF5938]" for the selected chip.
                return classes.join(" ")
            }
            val selectTimbre = fun(timbre: MusicTimbre){
                musicState.timbre = timbre.key
            }
            // The pm components are resolved on every render call before the tree is built.
            return fun(): Any? {
                val _component_pmText = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pmView = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pmScroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                return _cV(_component_pmView, _uM("layout" to "h-80 row-start my-space-0.5"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pmText, _uM("layout" to "text-26-white px-space-2.5", "text" to "音色")),
                        _cV(_component_pmScroll, _uM("layout" to "h-full flex-1 row-start", "direction" to "horizontal"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(timbres), fun(timbre, __key, __index, _cached): Any {
                                    // Each click handler captures its own timbre, so tapping a
                                    // chip selects exactly that entry.
                                    return _cV(_component_pmView, _uM("key" to timbre, "layout" to "h-full column", "onClick" to fun(){
                                        selectTimbre(timbre)
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pmText, _uM("layout" to timbreLayout(timbre), "text" to timbre.text), null, 8, _uA(
                                                "layout",
                                                "text"
                                            ))
                                        )
                                    }
                                    ), "_" to 2), 1032, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 128)
                            )
                        }
                        ), "_" to 1))
                    )
                }
                ), "_" to 1))
            }
            ;
        }
        ;
        /**
         * No component styles are registered; the empty list is only processed on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray(
        )
        ) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray(
        )
        var components: Map<String, CreateVueComponent?> = _uM()
    }
}
