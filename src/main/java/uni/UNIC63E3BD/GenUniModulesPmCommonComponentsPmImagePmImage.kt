/*
 * Renders one image element whose class and style come from parsing the layout prop with
 * parseLayout, and whose source comes from passing the src prop through parseImageSrc. Setup
 * builds two computed values once, then returns a render function that reads them on every render.
 * The layout and src values are cached until the props they read change.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesPmCommonComponentsPmImagePmImage : VueComponent, PMLayout {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    // Prop values are read from and written to the component's props map
    open var src: String? by `$props`
    open var mode: String? by `$props`
    override var layout: String? by `$props`
    override var debug: String? by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenUniModulesPmCommonComponentsPmImagePmImage) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmImagePmImage
            val _cache = __ins.renderCache
            // Only layout and debug feed this value, so it is recomputed only when one of them
            // changes; a null debug reaches ParseOption as an empty string.
            var layoutData: ComputedRef<ParseResult> = computed(fun(): ParseResult {
                return parseLayout(__props.layout, ParseOption(__props.debug ?: ""))
            }
            )
            // The image is bound to this parsed value rather than to the raw src prop.
            var srcData: ComputedRef<String> = computed(fun(): String {
                return parseImageSrc(__props.src)
            }
            )
            return fun(): Any? {
                // When mode is unset, it falls back to "aspectFit".
                return _cE("image", _uM("class" to _nC(unref(layoutData).`class`), "style" to _nS(unref(layoutData).style), "mode" to (_ctx.mode ?: "aspectFit"), "src" to unref(srcData)), null, 14, _uA("mode", "src"))
            }
        }

        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * All four props are optional strings with no defaults, so a value the parent leaves unset
         * reaches setup and the render function as null.
         */
        var props = _nP(_uM("src" to _uM("type" to "String", "required" to false), "mode" to _uM("type" to "String", "required" to false), "layout" to _uM("type" to "String", "required" to false), "debug" to _uM("type" to "String", "required" to false)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
