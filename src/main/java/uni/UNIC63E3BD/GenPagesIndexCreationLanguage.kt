/*
 * Renders a labelled horizontal strip of language chips built from musicLanguages and highlights
 * the chip whose key matches musicState.language. selectLanguages wraps that single shared value
 * in an array, and languageLayout checks each item against it to choose the chip's classes.
 * Tapping a chip writes its key back into musicState.language, which makes selectLanguages
 * recompute, and the re-render moves the highlight to the tapped chip.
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

open class GenPagesIndexCreationLanguage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var setup: (props: GenPagesIndexCreationLanguage) -> Any = fun(__props: GenPagesIndexCreationLanguage): Any {
            var __ins = getCurrentInstance()!!
            var _ctx = __ins.proxy as GenPagesIndexCreationLanguage
            var _cache = __ins.renderCache
            val languages = computed({
                musicLanguages
            })
            // Always holds exactly one entry, so at most one chip is highlighted even though the
            // check below uses includes.
            val selectLanguages = computed({
                _uA(
                    musicState.language
                )
            })
            // Joins a shared base with a colour pair. For example, when item.key equals
            // musicState.language the result is "rounded-10 px-space-2 py-space mx-space
            // text-24-[#FF5938] border-1-solid-[#FF5938]"; otherwise the chip gets white text and
            // a faint white border.
            val languageLayout = fun(item: MusicLanguage): String {
                val classArray = _uA<String>(
                    "rounded-10 px-space-2 py-space mx-space"
                )
                // A language value that matches no item key leaves every chip unhighlighted.
                if (selectLanguages.value.includes(item.key)) {
                    classArray.push("text-24-[#FF5938] border-1-solid-[#FF5938]")
                } else {
                    classArray.push("text-24-[#FFFFFF] border-1-solid-[#ffffff33]")
                }
                return classArray.join(" ")
            }
            val onSelect = fun(item: MusicLanguage){
                // Tapping the chip that is already selected writes the same key again, so the
                // highlight stays where it is.
                musicState.language = item.key
            }
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                return _cV(_component_pm_view, _uM("layout" to "h-80 row-start my-space-0.5"), _uM("default" to withSlotCtx((fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_text, _uM("layout" to "text-26-white px-space-2.5", "text" to "语音")),
                        _cV(_component_pm_scroll, _uM("layout" to "h-full flex-1 row-start", "direction" to "horizontal"), _uM("default" to withSlotCtx((fun(): UTSArray<Any> {
                            return _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(languages), fun(item, __key, __index, _cached): Any {
                                    // The whole item object serves as the key, so the keyed
                                    // fragment (flag 128) matches rows by identity.
                                    return _cV(_component_pm_view, _uM("key" to item, "layout" to "h-full column", "onClick" to fun(){
                                        onSelect(item)
                                    }), _uM("default" to withSlotCtx((fun(): UTSArray<Any> {
                                        // Slot flag 2 (DYNAMIC) and patch flag 1032 (PROPS 8 plus
                                        // DYNAMIC_SLOTS 1024) make this slot re-render on every
                                        // update, so languageLayout runs again; the inner text's
                                        // flag 8 limits diffing to layout and text.
                                        return _uA(
                                            _cV(_component_pm_text, _uM("layout" to languageLayout(item), "text" to item.text), null, 8, _uA(
                                                "layout",
                                                "text"
                                            ))
                                        )
                                    })), "_" to 2), 1032, _uA(
                                        "onClick"
                                    ))
                                }), 128 /* KEYED_FRAGMENT */)
                            )
                        })), "_" to 1))
                    )
                })), "_" to 1))
            }
        }
        var inheritAttrs: Boolean = true
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
            _nCS(UTSArray())
        }
        )
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
