/*
 * Renders a modal dialog: a translucent full-size backdrop holds a card at most 900 wide with an
 * optional icon, an optional title, the default slot and a row of cancel and confirm buttons that
 * emit "cancel" and "confirm". The setup function turns the raw props into computed values once,
 * and the render closure it returns reads them on each render, so prop changes reach the node tree
 * through those computeds. When an icon is set, two spacers of half the icon height and an
 * absolutely placed image row let the icon straddle the card's top edge. The companion object
 * holds the prop, emit and style declarations that the runtime reads.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.div
import io.dcloud.uts.toString

@Suppress("USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION", "NO_EXPLICIT_RETURN_TYPE_IN_API_MODE", "NO_EXPLICIT_RETURN_TYPE_IN_API_MODE_WARNING")
open class GenUniModulesPmCommonComponentsPmDialogPmDialog : VueComponent, PMLayout {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        // Attributes not declared as props fall through to the root backdrop view.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        // Runs once per instance. It builds the computeds below from __props and returns the
        // render closure, which captures them along with __ins for emitting events and _ctx for
        // slots and the raw icon prop.
        var setup: (__props: GenUniModulesPmCommonComponentsPmDialogPmDialog) -> Any? = fun(__props: GenUniModulesPmCommonComponentsPmDialogPmDialog): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmDialogPmDialog

            // Decides whether the cancel button is rendered at all, and also gates CancelText.
            val CancelShow = computed(fun(): Boolean {
                return getAttrValueBoolean(__props.cancel)
            }
            )
            // An empty title leaves the title text node out of the card.
            val TitleText = computed(fun(): String {
                return getAttrValueString(__props.title)
            }
            )
            // Cancel label is empty when the cancel button is hidden, falls back to a default otherwise
            val CancelText = computed(fun(): String {
                if (!CancelShow.value) {
                    return ""
                }
                val _text = getAttrValueString(__props.cancelText)
                return if (_text.length <= 0) "\u53d6\u6d88" else _text
            }
            )
            // Unlike CancelText, this label does not depend on a visibility flag, because the
            // confirm button is always rendered; an empty string falls back to a built-in default.
            val ConfirmText = computed(fun(): String {
                val _text = getAttrValueString(__props.confirmText)
                return if (_text.length <= 0) "\u786e\u5b9a" else _text
            }
            )
            // Passed on unchanged as the confirm button's open-type attribute.
            val ConfirmOpen = computed(fun(): String {
                return getAttrValueString(__props.confirmOpen)
            }
            )
            // Gives a height class of half the icon size, so iconSize 160 yields "h-[80]", or an
            // empty string when no icon is set. Its emptiness is the test that decides whether the
            // spacers and the image render.
            val IconClass = computed(fun():String {
                val _icon = getAttrValueString(__props.icon)
                val _iconSize = getAttrValueNumber(__props.iconSize)

                return if(_icon.length > 0) "h-["+ (_iconSize / 2).toString(10) +"]" else ""
            }
            )
            // Full icon height as a string, so iconSize 160 yields "160". Without an icon it falls
            // back to "160", so the absolute icon row keeps that height even when it is empty.
            val IconSize = computed(fun():String {
                val _icon = getAttrValueString(__props.icon)
                val _iconSize = getAttrValueNumber(__props.iconSize)

                return if(_icon.length > 0) "" + _iconSize.toString(10) else "160"
            }
            )

            return fun(): Any? {
                // Child components are resolved by tag name and class on every render.
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                ;
                // The outermost view is the full-size semi-transparent backdrop, laid out as a
                // column.
                return _cV(_component_pm_view, _uM("layout" to "size-full bg-[#00000055] column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "relative w-[95%] w-max-[900] column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                if (IconClass.value.length > 0) {
                                    // The first half-height spacer sits above the card, so the
                                    // card's top edge starts half an icon below the top of the
                                    // wrapper.
                                    _cV(_component_pm_view, _uM("key" to 0, "layout" to "w-full ".plus(IconClass.value)), null, 8, _uA(
                                        "layout"
                                    ))
                                } else {
                                    // When the condition is false, a placeholder comment node
                                    // holds this position, so sibling positions stay stable
                                    // between renders.
                                    _cC("v-if", true)
                                }
                                ,
                                _cV(_component_pm_view, _uM("layout" to "column w-full py-[30] rounded-[30] bg-gradient-[to|top|left,#717171,#3E3E3E]"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        if (IconClass.value.length > 0) {
                                            // The second half-height spacer, inside the card,
                                            // pushes the title below the lower half of the icon,
                                            // which overlaps the card.
                                            _cV(_component_pm_view, _uM("key" to 0, "layout" to "w-full ".plus(IconClass.value)), null, 8, _uA(
                                                "layout"
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                        ,
                                        if (TitleText.value.length > 0) {
                                            // Patch flag 8, together with the list that follows,
                                            // marks only text as a dynamic prop to diff.
                                            _cV(_component_pm_text, _uM("key" to 1, "layout" to "text-35-bold-white my-[10]", "text" to TitleText.value), null, 8, _uA(
                                                "text"
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                        ,
                                        renderSlot(_ctx.`$slots`, "default"),
                                        _cV(_component_pm_view, _uM("layout" to "w-full row-between px-[5%]"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                if (isTrue(CancelShow.value)) {
                                                    // The cancel button appears only while CancelShow is
                                                    // true. A click emits "cancel" with no payload;
                                                    // nothing here hides the dialog, so the parent has
                                                    // to react to the event.
                                                    _cV(_component_pm_button, _uM("key" to 0, "asButton" to "", "layout" to "w-[47%] rounded bg-[white] text-24-bold-black", "text" to CancelText.value, "onClick" to fun(){
                                                        __ins.emit("cancel")
                                                    }), null, 8, _uA(
                                                        "text",
                                                        "onClick"
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                }
                                                ,
                                                _cV(_component_pm_button, _uM("asButton" to "", "layout" to "w-[47%] rounded bg-gradient-[to|right,#FF5F3F,#FF3030] text-24-bold-white", "text" to ConfirmText.value, "open-type" to ConfirmOpen.value, "onClick" to fun(){
                                                    __ins.emit("confirm")
                                                }), null, 8, _uA(
                                                    "text",
                                                    "open-type",
                                                    "onClick"
                                                ))
                                            )
                                        }
                                        ), "_" to 1))
                                    )
                                }
                                ), "_" to 3)),
                                _cV(_component_pm_view, _uM("layout" to "absolute row top-[0] left-[0] right-[0] w-full h-["+ IconSize.value +"]"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        // IconSize is never empty, so the image goes by the icon
                                        // (IconClass is empty without one).
                                        if (IconClass.value.length > 0) {
                                            // The image takes the raw icon prop as its src and is
                                            // drawn square at IconSize with aspectFit.
                                            _cV(_component_pm_image, _uM("key" to 0, "layout" to "w-["+ IconSize.value +"] h-["+ IconSize.value +"] rounded-[30]", "src" to _ctx.icon, "mode" to "aspectFit"), null, 8, _uA(
                                                "layout",
                                                "src"
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "layout"
                                ))
                            )
                        }
                        ), "_" to 3))
                    )
                }
                ), "_" to 3))
            }
            ;
        }
        // The empty array yields no component-scoped styles; appearance comes from the layout
        // strings passed to the child components.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        // Every prop is optional. Title, cancel and confirmOpen accept String, Number or Boolean,
        // and iconSize accepts String or Number.
        var props = _nP(_uM("icon" to _uM("type" to "String", "required" to false), "iconSize" to _uM("type" to _uA("String", "Number"), "required" to false), "title" to _uM("type" to _uA("String", "Number", "Boolean"), "required" to false), "cancel" to _uM("type" to _uA("String", "Number", "Boolean"), "required" to false), "cancelType" to _uM("type" to "String", "required" to false), "cancelText" to _uM("type" to "String", "required" to false), "confirmType" to _uM("type" to "String", "required" to false), "confirmText" to _uM("type" to "String", "required" to false), "confirmOpen" to _uM("type" to _uA("String", "Number", "Boolean"), "required" to false), "layout" to _uM("type" to "String", "required" to false), "debug" to _uM("type" to "String", "required" to false)))
        // Lists exactly the props whose allowed types include Boolean.
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "title",
            "cancel",
            "confirmOpen"
        )
        // Declares the two events that the buttons emit, neither with a validator.
        var emits: Map<String, Any?> = _uM("cancel" to null, "confirm" to null)
        var components: Map<String, CreateVueComponent> = _uM()
    }
    open var icon: String by `$props`
    /**
     * Typed Any because it may be a String or a Number; the computeds read it through
     * getAttrValueNumber.
     */
    open var iconSize: Any by `$props`
    open var title: Any by `$props`
    /**
     * Typed Any because it may be a String, Number or Boolean; it is read through
     * getAttrValueBoolean to decide whether the cancel button shows.
     */
    open var cancel: Any by `$props`
    open var cancelType: String by `$props`
    open var cancelText: String by `$props`
    open var confirmType: String by `$props`
    open var confirmText: String by `$props`
    open var confirmOpen: Any by `$props`
    /**
     * Satisfies PMLayout from the layout prop.
     */
    override var layout: String by `$props`
    override var debug: String by `$props`
}
