/*
 * A uni-app Vue component that draws a clickable control as either a native button or a pm-view
 * row. The row holds an optional icon, text, spacer, default slot content and a loading overlay.
 * Each prop is read through `$props` and turned into a computed value inside setup. The render
 * function that setup returns reads those computed values and chooses what to draw. Click and
 * longpress handlers stop propagation and emit the matching declared event unless disable is set.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString_number_nullable

/**
 * Each field reads the parent's current binding through `$props` delegation; layout and debug are
 * the members required by PMLayout.
 */
open class GenUniModulesPmCommonComponentsPmButtonPmButton : VueComponent, PMLayout {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var asButton: Boolean? by `$props`
    open var openType: String? by `$props`
    open var text: String? by `$props`
    open var textLayout: String? by `$props`
    open var image: String? by `$props`
    open var imageMode: String? by `$props`
    open var icon: String? by `$props`
    open var iconSize: Any? by `$props`
    open var space: Any? by `$props`
    open var reverse: Boolean? by `$props`
    open var loading: Boolean? by `$props`
    open var disable: Boolean? by `$props`
    override var layout: String? by `$props`
    override var debug: String? by `$props`
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        val styles: Map<String, Map<String, Map<String, Any?>>>by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // The box clips its children, the background fills it absolutely at zIndex 1, and
                // the content sits at zIndex 2 so it is drawn above the background.
                return _uM("button-view-box" to _pS(_uM("position" to "relative", "overflow" to "hidden")), "button-view-bg" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "zIndex" to 1)), "button-view-content" to _pS(_uM("zIndex" to 2)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * These are the only two events the handlers below ever emit.
         */
        var emits: Map<String, Any?> = _uM("click" to null, "longpress" to null)
        /**
         * iconSize and space accept either String or Number, which is why their fields are typed
         * Any?.
         */
        var props = _nP(_uM("asButton" to _uM("type" to "Boolean", "required" to false), "openType" to _uM("type" to "String", "required" to false), "text" to _uM("type" to "String", "required" to false), "textLayout" to _uM("type" to "String", "required" to false), "image" to _uM("type" to "String", "required" to false), "imageMode" to _uM("type" to "String", "required" to false), "icon" to _uM("type" to "String", "required" to false), "iconSize" to _uM("type" to _uA(
            "String",
            "Number"
        ), "required" to false), "space" to _uM("type" to _uA(
            "String",
            "Number"
        ), "required" to false), "reverse" to _uM("type" to "Boolean", "required" to false), "loading" to _uM("type" to "Boolean", "required" to false), "disable" to _uM("type" to "Boolean", "required" to false), "layout" to _uM("type" to "String", "required" to false), "debug" to _uM("type" to "String", "required" to false)))
        /**
         * Lists exactly the four props declared as Boolean.
         */
        var propsNeedCastKeys = _uA(
            "asButton",
            "reverse",
            "loading",
            "disable"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        var setup = fun(props: GenUniModulesPmCommonComponentsPmButtonPmButton): Any {
            // setup must run while a component instance is current, because the non-null assertion
            // throws otherwise.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmButtonPmButton
            var _cache = __ins.renderCache
            // Filled only in the native-button branch through ref_key; in the pm-view branch it
            // stays null.
            val pmButtonRef = ref<UniElement?>(null)
            val loading = computed(fun(): Boolean {
                return props.loading ?: false
            }
            )
            val reverse = computed(fun(): Boolean {
                return props.reverse ?: false
            }
            )
            val iconSrc = computed(fun(): String {
                return parseImageSrc(props.icon)
            }
            )
            // With iconSize unset and loading true, this yields "width: " + dimension(30) + ";
            // height: " + dimension(30) + "; opacity: 0", so the icon keeps its space while
            // hidden.
            val iconStyle = computed(fun(): String {
                return _uA(
                    "width: " + dimension(props.iconSize ?: 30),
                    "height: " + dimension(props.iconSize ?: 30),
                    "opacity: " + if (loading.value) {
                        "0"
                    } else {
                        "1"
                    }
                ).join("; ")
            }
            )
            val text = computed(fun(): String {
                return props.text ?: ""
            }
            )
            val textLayout = computed(fun(): String {
                return props.textLayout ?: ""
            }
            )
            // The spacer is only shown when both an icon and a text are present
            val spaceClass = computed(fun(): String {
                // A space of 12 becomes "12" here, giving "w-[12] h-[12]" below; an unset space
                // gives "" and no spacer.
                val space: String = props.space?.toString_number_nullable(10) ?: ""
                if (space.length <= 0) {
                    return ""
                }
                // The text is not trimmed, so a text made of spaces still counts as present.
                if (text.value.length <= 0) {
                    return ""
                }
                if (iconSrc.value.length <= 0) {
                    return ""
                }
                return "w-[" + space + "] h-[" + space + "]"
            }
            )
            val openType = computed(fun(): String {
                return props.openType ?: ""
            }
            )
            // Recomputed whenever layout or debug changes; a missing debug is passed as an empty
            // string.
            val parseResult = computed(fun(): ParseResult {
                return parseLayout(props.layout, ParseOption(props.debug ?: ""))
            }
            )
            val asButton = computed(fun(): Boolean {
                return props.asButton ?: false
            }
            )
            // Forwards the event name and arguments unchanged to the instance's emit.
            fun emits(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val onClick = fun(evt: UniEvent){
                // Propagation is stopped before the disable check, so even a disabled control
                // keeps the event from reaching its parents.
                evt.stopPropagation()
                if (!(props.disable ?: false)) {
                    emits("click", evt)
                }
            }
            val onLongpress = fun(evt: UniEvent){
                evt.stopPropagation()
                // When disabled, the longpress is swallowed and not emitted.
                if (!(props.disable ?: false)) {
                    emits("longpress", evt)
                }
            }
            // The pm-text and pm-view components are resolved on every render call.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                // When asButton is true, only the text is drawn, as the button's sole child. Icon,
                // image, spacer, slot and loading overlay all belong to the other branch.
                return if (isTrue(unref(asButton))) {
                    // Class and style come from the parsed layout. The patch flags mark the text,
                    // class, style and open-type as the parts that change on update.
                    _cE("button", _uM("key" to 0, "ref_key" to "pmButtonRef", "ref" to pmButtonRef, "class" to _nC(unref(parseResult).`class`), "style" to _nS(unref(parseResult).style), "open-type" to unref(openType), "onClick" to onClick, "onLongpress" to onLongpress), _tD(unref(text)), 47 /* TEXT, CLASS, STYLE, PROPS, NEED_HYDRATION */, _uA(
                        "open-type"
                    ))
                } else {
                    // The caller's layout is appended to "relative row ", so "p-2" becomes
                    // "relative row p-2"; image and imageMode are handed to pm-view unchanged.
                    _cV(_component_pm_view, _uM("key" to 1, "click-stop" to "", "layout" to "relative row " + (_ctx.layout ?: ""), "image" to _ctx.image, "image-mode" to _ctx.imageMode, "debug" to _ctx.debug, "onClick" to onClick, "onLongpress" to onLongpress), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            if (isTrue(unref(iconSrc).length > 0 && !unref(reverse))) {
                                _cE("image", _uM("key" to 0, "mode" to "aspectFit", "src" to unref(iconSrc), "style" to _nS(unref(iconStyle))), null, 12 /* STYLE, PROPS */, _uA(
                                    "src"
                                ))
                            } else {
                                // The comment placeholder keeps every position in the child list
                                // filled, so the keys stay aligned when a branch turns on or off.
                                _cC("v-if", true)
                            },
                            if (isTrue(unref(text).length > 0 && unref(reverse))) {
                                // Only onClick is wired on the text, while the spacer below also
                                // gets onLongpress.
                                _cV(_component_pm_text, _uM("key" to 1, "layout" to unref(textLayout), "text" to unref(text), "debug" to _ctx.debug, "onClick" to onClick), null, 8 /* PROPS */, _uA(
                                    "layout",
                                    "text",
                                    "debug"
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (unref(spaceClass).length > 0) {
                                // Present only when spaceClass is non-empty, which needs a space,
                                // a text and an icon together.
                                _cV(_component_pm_view, _uM("key" to 2, "layout" to unref(spaceClass), "onClick" to onClick, "onLongpress" to onLongpress), null, 8 /* PROPS */, _uA(
                                    "layout"
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(unref(iconSrc).length > 0 && unref(reverse))) {
                                // Same image as key 0, placed after the text when reverse is true.
                                _cE("image", _uM("key" to 3, "mode" to "aspectFit", "src" to unref(iconSrc), "style" to _nS(unref(iconStyle))), null, 12 /* STYLE, PROPS */, _uA(
                                    "src"
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(unref(text).length > 0 && !unref(reverse))) {
                                _cV(_component_pm_text, _uM("key" to 4, "layout" to unref(textLayout), "text" to unref(text), "debug" to _ctx.debug, "onClick" to onClick), null, 8 /* PROPS */, _uA(
                                    "layout",
                                    "text",
                                    "debug"
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            renderSlot(_ctx.`$slots`, "default"),
                            if (isTrue(unref(loading))) {
                                // While loading, an absolutely positioned full-size overlay is
                                // added. The icons are made transparent through iconStyle, but the
                                // text stays visible.
                                _cV(_component_pm_view, _uM("key" to 5, "layout" to "absolute-full row-center"))
                            } else {
                                _cC("v-if", true)
                            }
                        )
                    }
                    ), "_" to 3), 8 /* PROPS */, _uA(
                        "layout",
                        "image",
                        "image-mode",
                        "debug"
                    ))
                }
            }
        }
    }
}
