/*
 * Wraps the default slot in either a scroll-view or a plain view, depending on the direction prop.
 * Setup derives two computed values: whether a direction other than "none" is set, and a class and
 * style pair that parseLayout builds from the layout and debug props. The render function it
 * returns rereads both values on each render. Only the scroll-view branch attaches the touch and
 * scroll-to-lower listeners, which re-emit as the four declared events. The companion object also
 * holds the style, prop and emit tables for the runtime.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uA

open class GenUniModulesPmCommonComponentsPmScrollPmScroll : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var layout: String? by `$props`
    open var debug: String? by `$props`
    open var top: Number? by `$props`
    open var bottom: Number? by `$props`
    open var direction: String? by `$props`
    open var scrollTo: String? by `$props`
    companion object {
        private fun emitEvent(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
            instance.emit(event, *args)
        }
        @Suppress("UNCHECKED_CAST", "USELESS_CAST") 
        var setup: (__props: GenUniModulesPmCommonComponentsPmScrollPmScroll) -> Any = fun(__props: GenUniModulesPmCommonComponentsPmScrollPmScroll): Any {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmScrollPmScroll;
            val _cache = __ins.renderCache;
            // A null direction counts as "none". So "vertical" yields true, while an absent or
            // "none" direction renders the plain view.
            val hasDirection = computed(fun(): Boolean {
                return (__props.direction ?: "none") != "none";
            }
            );
            val parsed = computed(fun(): ParseResult {
                // When debug is absent, an empty string goes to ParseOption. Both branches use the
                // class from the result, appended after scroll-view-box, and its style.
                return parseLayout(__props.layout, ParseOption(__props.debug ?: ""));
            }
            );
            // Each handler emits its event with no arguments, so listeners receive no touch or
            // scroll details.
            val onDragStart = fun(){
                emitEvent(__ins, "drag-start");
            }
            ;
            val onDragMove = fun(){
                emitEvent(__ins, "drag-move");
            }
            ;
            val onDragEnd = fun(){
                emitEvent(__ins, "drag-end");
            }
            ;
            val onScrollBottom = fun(){
                emitEvent(__ins, "scroll-bottom");
            }
            ;
            // The two branches carry keys 0 and 1. A change of direction therefore replaces the
            // element instead of patching one kind into the other.
            return fun(): Any? {
                return if (isTrue(unref(hasDirection))) {
                    // The trailing array lists the props expected to change between renders, here
                    // direction and scroll-into-view. Scroll animation is always on.
                    _cE("scroll-view", _uM("key" to 0, "direction" to _ctx.direction, "class" to _nC("scroll-view-box " + unref(parsed).`class`), "style" to _nS(unref(parsed).style), "scroll-into-view" to _ctx.scrollTo, "scroll-with-animation" to true, "onTouchstart" to onDragStart, "onTouchmove" to onDragMove, "onTouchend" to onDragEnd, "onScrolltolower" to onScrollBottom), _uA(
                        renderSlot(_ctx.`$slots`, "default")
                    ), 46, _uA(
                        "direction",
                        "scroll-into-view"
                    ));
                } else {
                    _cE("view", _uM("key" to 1, "class" to _nC("scroll-view-box " + unref(parsed).`class`), "style" to _nS(unref(parsed).style)), _uA(
                        renderSlot(_ctx.`$slots`, "default")
                    ), 6);
                }
                ;
            }
            ;
        }
        ;
        /**
         * Normalized once, on first access, from the single styles0 entry. Later reads reuse the
         * same map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        ;
        /**
         * The getter builds a new map on every read, which is why styles caches its result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "scroll-view-wrap" to _pS(_uM("position" to "absolute", "left" to 0, "right" to 0, "width" to "100%", "height" to "100%")),
                    "scroll-view-weixin" to _pS(
                        _uM("position" to "relative", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)
                    )
                );
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * A null value puts no check on the arguments emitted with each of the four events.
         */
        var emits: Map<String, Any?> = _uM("scroll-bottom" to null, "drag-start" to null, "drag-move" to null, "drag-end" to null)
        /**
         * All six props are optional. A parent that omits one leaves it null, and the computed
         * values above fall back accordingly.
         */
        var props = _nP(
            _uM(
                "layout" to _uM("type" to "String", "required" to false), 
                "debug" to _uM("type" to "String", "required" to false), 
                "top" to _uM("type" to "Number", "required" to false), 
                "bottom" to _uM("type" to "Number", "required" to false), 
                "direction" to _uM("type" to "String", "required" to false), 
                "scrollTo" to _uM("type" to "String", "required" to false)
            )
        )
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
