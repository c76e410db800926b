/*
 * Renders a header row followed by a vertically scrolling list of inspiration phrases taken from
 * appConfigState, with each phrase shown as a button. The setup lambda builds a computed list and
 * a selection handler, and its last expression, the render function, becomes its result. Pressing
 * a button writes that phrase into the shared musicState.prompt, so any other code reading that
 * field sees the chosen text; the component keeps no state of its own.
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

open class GenPagesIndexCreationInspiration : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var setup: (props: GenPagesIndexCreationInspiration) -> Any = { __props ->
            var __ins = getCurrentInstance()!!
            var _ctx = __ins.proxy as GenPagesIndexCreationInspiration
            var _cache = __ins.renderCache
            val inspires = computed({
                // When appConfigState.inspires is null, the fallback is an empty array, so the
                // list renders no buttons instead of failing.
                appConfigState.inspires?.datas ?: UTSArray()
            })
            val onSelect = fun(text: String){
                // Replaces any prompt already in musicState rather than appending to it.
                musicState.prompt = text
            }
            fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                // The root is a Vue Fragment with patch flag 64 (STABLE_FRAGMENT), because its two
                // children never change in number or order.
                return _cE(Fragment, null, _uA(
                    _cV(_component_pm_view, _uM("layout" to "page-content row-between mt-30"), _uM("default" to withSlotCtx((fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_pm_text, _uM("layout" to "text-26-white", "text" to "来点灵感")),
                            _cV(_component_pm_view)
                        )
                    })), "_" to 1)),
                    _cV(_component_pm_scroll, _uM("layout" to "w-full flex-1 px-space-2.5 column-start-stretch", "direction" to "vertical"), _uM("default" to withSlotCtx((fun(): UTSArray<Any> {
                        return _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(inspires), fun(text, __key, __index, _cached): Any {
                                // Patch flag 8 (PROPS) together with the names "text" and
                                // "onClick" limits diffing on update to those two props.
                                return _cV(_component_pm_button, _uM("layout" to "rounded-[20] p-space-2 my-space-1.5 bg-[#ffffff11] row-start", "text" to text, "text-layout" to "text-24-[#ffffffaa] text-left text-height-1.5", "onClick" to fun(){
                                    // Passes the phrase captured for this row, so each button
                                    // selects its own text.
                                    onSelect(text)
                                }), null, 8, _uA(
                                    "text",
                                    "onClick"
                                ))
                            }), 256 /* UNKEYED_FRAGMENT */)
                        )
                    })), "_" to 1))
                ), 64 /* STABLE_FRAGMENT */)
            }
        }
        var inheritAttrs: Boolean = true
        /**
         * Lazily normalized from an empty array, so the component brings no scoped styles of its
         * own; props, emits, inject and components below are empty too.
         */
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
