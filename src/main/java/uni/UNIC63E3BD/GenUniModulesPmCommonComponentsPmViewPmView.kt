/*
 * Renders a single view element whose class and style come from parsing the layout prop,
 * optionally with an image child that fills the view, followed by the default slot. The setup
 * function builds its computed values once and returns the render function, which reads those
 * values on each render. The hasImage value is used twice: as a parse option for the layout and to
 * decide whether the image child is rendered. Click and longpress events are re-emitted to
 * listeners and, when clickStop is true, are then stopped from propagating.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesPmCommonComponentsPmViewPmView: VueComponent, PMLayout {
    constructor(__ins: ComponentInternalInstance): super(__ins)
    open var image: String? by `$props`
    open var imageMode: String? by `$props`
    /**
     * When true, onClick and onLongpress stop the event after emitting it; null counts as false.
     */
    open var clickStop: Boolean? by `$props`
    override var layout: String? by `$props`
    override var debug: String? by `$props`

    companion object {
        @Suppress("UNUSED_VARIABLE")
        var setup: (GenUniModulesPmCommonComponentsPmViewPmView) -> Any? = fun(props: GenUniModulesPmCommonComponentsPmViewPmView): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmViewPmView
            val _cache = __ins.renderCache

            // Forwards an event with its arguments to the component's listeners
            fun emits(event: String, vararg args: Any?) {
                // Spreads the vararg so listeners receive each argument separately rather than one
                // array.
                __ins.emit(event, *args)
            }

            // The event is emitted before stopPropagation, so listeners of this component always
            // receive it whatever clickStop is.
            val onClick = fun(event: UniEvent) {
                emits("click", event)

                if (props.clickStop ?: false) {
                    event.stopPropagation()
                }
            }
            val onLongpress = fun(event: UniEvent) {
                emits("longpress", event)

                if (props.clickStop ?: false) {
                    event.stopPropagation()
                }
            }
            // Null and "" both give false, so an empty image prop renders no image child and is
            // reported to parseLayout as no image.
            val hasImage = computed(fun(): Boolean {
                val image = props.image
                return (image ?: "").length > 0
            })
            val layouts = computed(fun(): ParseResult {
                // A null debug prop is passed as "", so the parse option never receives null.
                return parseLayout(props.layout, ParseOption(props.debug ?: "", hasImage.value))
            })
            val imageUrl = computed(fun(): String {
                return parseImageSrc(props.image)
            })
            val imageMode = computed(fun(): String {
                // Falls back to "scaleToFill" when no mode is given.
                return props.imageMode ?: "scaleToFill"
            })

            return fun(): Any? {
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                return _cE("view", _uM("class" to _nC(unref(layouts).`class`), "style" to _nS(unref(layouts).style), "onClick" to onClick, "onLongpress" to onLongpress), _uA(
                    if (isTrue(unref(hasImage))) {
                        // The "absolute-full" layout makes the image cover the whole view,
                        // matching the zd-absolute-full rule below; key 0 identifies this child.
                        _cV(_component_pm_image, _uM("key" to 0, "layout" to "absolute-full", "src" to unref(imageUrl), "mode" to unref(imageMode)), null, 8, _uA(
                            "src",
                            "mode"
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    renderSlot(_ctx.`$slots`, "default")
                ), 38)
            }
        }

        /**
         * Built once, on first access, from styles0, whose getter creates a new map on every call.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Pins the element to all four edges at 100% width and height.
                return _uM("zd-absolute-full" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "right" to 0, "bottom" to 0, "width" to "100%", "height" to "100%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Lists exactly the two events that onClick and onLongpress emit.
         */
        var emits: Map<String, Any?> = _uM("click" to null, "longpress" to null)
        var props = _nP(_uM("image" to _uM("type" to "String", "required" to false), "imageMode" to _uM("type" to "String", "required" to false), "clickStop" to _uM("type" to "Boolean", "required" to false), "layout" to _uM("type" to "String", "required" to false), "debug" to _uM("type" to "String", "required" to false)))
        /**
         * clickStop is the only Boolean prop and the only key listed here.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "clickStop"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
