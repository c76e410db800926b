/*
 * Renders a top navigation bar for a uni-app x page, and only when the nav prop is "float" or
 * "fixed"; for any other value it outputs a v-if placeholder comment. The setup function turns the
 * props into computed values, such as whether to float, whether to show a back button, the bar
 * heights and the class strings. It then returns a render closure that reads them. The render
 * builds an outer view that holds the bar's full height in the layout. Inside it sits an absolute
 * overlay with safe-area padding and an optional background, then a row of nav-left, nav-center
 * and nav-right slots. Action buttons report presses to the parent through the "action" event,
 * passing each action's tag.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.toString

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenUniModulesPmCommonComponentsPmNavPmNav : VueComponent, PMLayout {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * A null value is read as "none", so a parent that omits this prop gets no bar at all.
     */
    open var nav: String? by `$props`

    /**
     * Declared as String or Number and turned into a number by getAttrValueNumber; only results
     * above 1 replace the default nav height.
     */
    open var height: Any? by `$props`

    /**
     * When this is non-empty it becomes a "bg-<color>" class on the floating bar; when it is empty
     * or null, no background class is added.
     */
    open var color: String? by `$props`

    open var back: String? by `$props`

    open var title: String? by `$props`

    /**
     * This is the class string for the title text, with "text-md2-black" as the default; left and
     * right titles also get a "px-space-2.5" prefix.
     */
    open var titleLayout: String? by `$props`

    /**
     * Expected values are "left", "center" or "right", defaulting to "center"; any other value
     * makes every title branch fall through, so no title is rendered.
     */
    open var titlePosition: String? by `$props`

    /**
     * Each entry becomes a button; its tag serves as both the list key and the payload of the
     * "action" event.
     */
    open var actions: UTSArray<PMAction>? by `$props`

    override var layout: String? by `$props`

    override var debug: String? by `$props`

    companion object {
        /**
         * Runs once per component instance: it builds the reactive computed values, then returns
         * the render closure that Vue re-runs when they change.
         */
        var setup: (GenUniModulesPmCommonComponentsPmNavPmNav) -> Any? = fun(props: GenUniModulesPmCommonComponentsPmNavPmNav): Any? {
            // The `!!` means this must run during component setup; outside it there is no current
            // instance and the call throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmNavPmNav
            val _cache = __ins.renderCache
            // Forwards to the instance emitter; "action" is the only event declared in emits
            // below.
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            val isFloat: ComputedRef<Boolean> = computed {
                val nav = props.nav ?: "none"
                nav == "float" || nav == "fixed"
            }
            val actions = computed<UTSArray<PMAction>> {
                props.actions ?: UTSArray()
            }
            // Drops the launch page from the stack so it does not count toward depth, e.g. routes
            // [launch, index, detail] become [index, detail].
            val pageRoutes = computed<UTSArray<String>> {
                getCurrentPages().filter(fun(p): Boolean {
                    return p.route != "pages/launch/launch"
                }
                ).map(fun(p): String {
                    return p.route
                }
                )
            }
            // The back button shows when more than one page is open and the top page is not the index page
            val showBack: ComputedRef<Boolean> = computed {
                // Example: [index, detail] has length 2 and its top is detail, so the result is
                // true; [index] alone is false, and so is [detail, index] because index is on top.
                pageRoutes.value.length > 1 && pageRoutes.value[pageRoutes.value.length - 1] != "pages/index/index"
            }
            val titleText = computed<String> {
                props.title ?: ""
            }
            val titleAlign = computed<String> {
                props.titlePosition ?: "center"
            }
            val navHeight = computed<Number> {
                val height = getAttrValueNumber(props.height)
                // A height of 1 or less, including 0, counts as unset and falls back to
                // dimNavHeight().
                if (height > 1) {
                    height
                } else {
                    dimNavHeight()
                }
            }
            val navTotal = computed {
                // The total bar height is the nav height plus the top safe-area inset, e.g. 44 +
                // 24 gives 68.
                navHeight.value + dimSafeTop(0)
            }
            val backIcon = computed {
                var back = props.back ?: "white"
                if(back == "white"){
                    parseImageSrc("nav/back.svg")
                }else{
                    parseImageSrc("nav/back.svg")
                }
            }
            val iconBG = computed {
                var back = props.back ?: "white"
                if(back == "white"){
                    "#00000088"
                }else{
                    "#ffffff88"
                }
            }
            val layout = computed {
                val ret = UTSArray<String>()
                ret.push("w-full column")
                // The outer view reserves the full total height in normal flow, so page content
                // below is not hidden under the absolute overlay; with a total of 68 this yields
                // "h-[68px]".
                ret.push("h-[${navTotal.value.toString(10)}px]")
                ret.join(" ")
            }
            val float = computed<String> {
                val ret = UTSArray<String>()
                // The overlay is pinned to the top-left above other content at z-index 100, has
                // the same total height, and is padded by the safe-top inset so that its row sits
                // below the status bar.
                ret.push("absolute left-[0] top-[0] w-full z-[100] column")
                ret.push("h-[${navTotal.value.toString(10)}px]")
                // Because dimSafeTop(0) is read here and also added into navTotal, the padding and
                // the height stay in step.
                ret.push("pt-[${dimSafeTop(0).toString(10)}px]")
                val c = props.color ?: ""
                if(c.length > 0){
                    ret.push("bg-${c}")
                }
                ret.join(" ")
            }
            val bgLayout = computed {
                val ret = UTSArray<String>()
                ret.push("flex-1 w-full row-center")
                ret.join(" ")
            }
            val onBack = fun() {
                // Passing null uses the default navigateBack options, which return one page.
                uni_navigateBack(null)
            }
            // Components are resolved again on each render, and all branching happens inside this
            // closure, so changes to the props or to the page stack update the bar.
            return fun(): Any? {
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                // When isFloat is false, a comment node stands in for the bar, keeping the v-if
                // structure stable.
                return if (isTrue(unref(isFloat))) {
                    _cV(_component_pm_view, _uM("key" to 0, "layout" to unref(layout)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_pm_view, _uM("layout" to unref(float)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_pm_view, _uM("layout" to unref(bgLayout)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            renderSlot(_ctx.`$slots`, "nav-left", UTSJSONObject(), fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_pm_view, _uM("layout" to "h-full row-start flex-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            if (isTrue(unref(showBack))) {
                                                                // Patch flag 8 marks this as having dynamic props,
                                                                // and only icon and onClick are diffed on update.
                                                                _cV(_component_pm_button, _uM("key" to 0, "layout" to "h-[60] pl-[20] pr-[30] row-center", "icon-size" to "40", "icon" to unref(backIcon), "onClick" to fun() {
                                                                    onBack()
                                                                }
                                                                ), null, 8, _uA(
                                                                    "icon",
                                                                    "onClick"
                                                                ))
                                                            } else {
                                                                _cC("v-if", true)
                                                            },
                                                            if (unref(titleAlign) == "left") {
                                                                // Key 1 keeps this title distinct from the back
                                                                // button (key 0) when both sit in the same children
                                                                // array.
                                                                _cV(_component_pm_text, _uM("key" to 1, "layout" to "px-space-2.5 ${props.titleLayout ?: "text-md2-black"}", "text" to unref(titleText)), null, 8, _uA(
                                                                    "layout",
                                                                    "text"
                                                                ))
                                                            } else {
                                                                _cC("v-if", true)
                                                            }
                                                        )
                                                    }
                                                    ), "_" to 1))
                                                )
                                            }
                                            ),
                                            renderSlot(_ctx.`$slots`, "nav-center", UTSJSONObject(), fun(): UTSArray<Any> {
                                                return _uA(
                                                    if (unref(titleAlign) == "center") {
                                                        // titleLayout is used here without the padding
                                                        // prefix that the left and right titles add.
                                                        _cV(_component_pm_text, _uM("key" to 0, "layout" to (props.titleLayout ?: "text-md2-black"), "text" to unref(titleText)), null, 8, _uA(
                                                            "layout",
                                                            "text"
                                                        ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                )
                                            }
                                            ),
                                            renderSlot(_ctx.`$slots`, "nav-right", UTSJSONObject(), fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_pm_view, _uM("layout" to "h-full row-end flex-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            if (unref(titleAlign) == "right") {
                                                                _cV(_component_pm_text, _uM("key" to 0, "layout" to "px-space-2.5 ${props.titleLayout ?: "text-md2-black"}", "text" to unref(titleText)), null, 8, _uA(
                                                                    "layout",
                                                                    "text"
                                                                ))
                                                            } else {
                                                                _cC("v-if", true)
                                                            },
                                                            _cE(Fragment, null, RenderHelpers.renderList(unref(actions), fun(action, _, __index, _cached): Any {
                                                                return _cV(_component_pm_button, _uM("layout" to "h-[60] px-space-2.5 row-center", "key" to action.tag, "loading" to action.loading, "icon" to action.icon, "icon-size" to "40", "text" to action.text, "text-layout" to "text-24-white", "onClick" to fun() {
                                                                    // The parent receives only the tag, so it must use
                                                                    // tags to tell actions apart.
                                                                    emit("action", action.tag)
                                                                }
                                                                ), null, 8, _uA(
                                                                    "loading",
                                                                    "icon",
                                                                    "text",
                                                                    "onClick"
                                                                ))
                                                            }
                                                            ), 128)
                                                        )
                                                    }
                                                    ), "_" to 1))
                                                )
                                            }
                                            )
                                        )
                                    }
                                    ), "_" to 3), 8, _uA(
                                        "layout"
                                    ))
                                )
                            }
                            ), "_" to 3), 8, _uA(
                                "layout"
                            ))
                        )
                    }
                    ), "_" to 3), 8, _uA(
                        "layout"
                    ))
                } else {
                    _cC("v-if", true)
                }
            }
        }
        /**
         * The style list is empty, so the look comes entirely from the layout class strings passed
         * to the child components.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("action" to null)
        /**
         * Every prop is optional. height is the only one that accepts both String and Number,
         * which is why its field is typed Any?.
         */
        var props = _nP(_uM("nav" to _uM("type" to "String", "required" to false), "height" to _uM("type" to _uA("String", "Number"), "required" to false), "color" to _uM("type" to "String", "required" to false), "back" to _uM("type" to "String", "required" to false), "title" to _uM("type" to "String", "required" to false), "titleLayout" to _uM("type" to "String", "required" to false), "titlePosition" to _uM("type" to "String", "required" to false), "actions" to _uM("type" to "Array", "required" to false), "layout" to _uM("type" to "String", "required" to false), "debug" to _uM("type" to "String", "required" to false)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
