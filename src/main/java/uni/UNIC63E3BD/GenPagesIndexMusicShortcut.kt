/*
 * A clickable card component with three string props: icon, title and colors. The setup function
 * runs once per instance and returns a render closure that reads the props through _ctx each time
 * it runs. That closure lays out a relative column holding an absolutely placed gradient panel, an
 * image from icon, a spacer and the title text. A click anywhere on the outer view is re-emitted
 * as a "click" event with no payload.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesIndexMusicShortcut : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var icon: String by `$props`
    open var title: String by `$props`
    /**
     * Holds the comma-separated color stops spliced into the gradient layout string, so the
     * default "#FF633F,#FFFFFF" gives "bg-gradient-[to|right,#FF633F,#FFFFFF]".
     */
    open var colors: String by `$props`
    companion object {
        var setup = fun(__props: GenPagesIndexMusicShortcut): Any {
            // The `!!` throws if setup runs outside an active component instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexMusicShortcut
            val _cache = __ins.renderCache
            return fun(): Any? {
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                // The click handler emits only "click", the one event declared in emits below.
                return _cV(_component_pm_view, _uM("layout" to "relative column flex-1 py-[15]", "onClick" to fun(){
                    __ins.emit("click")
                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "absolute left-[0] top-[40] right-[0] bottom-[0] rounded bg-gradient-[to|right," + _ctx.colors + "]"), null, 8, _uA(
                            "layout"
                        )),
                        _cV(_component_pm_image, _uM("layout" to "h-[100]", "src" to _ctx.icon), null, 8, _uA(
                            "src"
                        )),
                        _cV(_component_pm_view, _uM("layout" to "page-space-1.5")),
                        _cV(_component_pm_text, _uM("layout" to "text-26-bold-black", "text" to _ctx.title), null, 8, _uA(
                            "text"
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "onClick"
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // The list is empty, so the component carries no scoped styles of its own.
            _nCS(_uA(
                
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("click" to null)
        /**
         * All three props are declared required but still carry defaults, with the default title
         * being "标题".
         */
        var props = _nP(_uM("icon" to _uM("type" to "String", "required" to true, "default" to ""), "title" to _uM("type" to "String", "required" to true, "default" to "标题"), "colors" to _uM("type" to "String", "required" to true, "default" to "#FF633F,#FFFFFF")))
        var propsNeedCastKeys = _uA(
            "icon",
            "title",
            "colors"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
