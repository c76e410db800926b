/*
 * Defines a page-shell Vue component that lays out a full-screen container with an optional
 * background image, blur overlay and top gradient, a navigation bar, and a scrolling content area.
 * Props arrive through the `$props` delegates, and the companion's setup turns them into computed
 * values with defaults. Setup then returns a render function that reads those values through unref
 * on each render. Named slots "page-background" and "page-nav-bar" let a caller replace the
 * built-in background and nav bar, while the default slot is placed inside the pm-scroll child.
 * Nav actions and scroll-to-bottom signals from the children are re-emitted as "action" and
 * "scroll-bottom" events.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Each overriding property reads and writes through the `$props` delegate, so its value is
 * whatever the parent passed, or null when the prop was omitted.
 */
open class GenUniModulesPmCommonComponentsPmPagePmPage : VueComponent, PMPageProps {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    override var nav: String? by `$props`
    override var navBack: String? by `$props`
    override var navColor: String? by `$props`
    override var navTitle: String? by `$props`
    override var navTitleLayout: String? by `$props`
    override var navTitlePosition: String? by `$props`
    override var navActions: UTSArray<PMAction>? by `$props`
    override var image: String? by `$props`
    override var imageMode: String? by `$props`
    override var imageBlur: Any? by `$props`
    override var imageBlurColor: String? by `$props`
    override var imageBlurRadius: Any? by `$props`
    override var background: String? by `$props`
    override var gradient: String? by `$props`
    override var gradientHeight: String? by `$props`
    override var scrollable: Boolean? by `$props`
    override var scrollDir: String? by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenUniModulesPmCommonComponentsPmPagePmPage) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmPagePmPage
            // The page stack is taken once, when setup runs, and both route computeds below read
            // this same list.
            val pages = getCurrentPages()
            val currentRoute = computed<String>(fun(): String {
                // An empty stack yields "" instead of indexing position -1.
                if (pages.length <= 0) {
                    return ""
                }
                return pages[pages.length - 1].route
            }
            )
            val currentPath = computed<String>(fun(): String {
                return pages[pages.length - 1].route
            }
            )
            val image = computed<String>(fun(): String {
                // A null image becomes "" before parsing; the render shows the background block
                // only when the parsed result is non-empty.
                return parseImageSrc(__props.image ?: "")
            }
            )
            val imageMode = computed<String>(fun(): String {
                return __props.imageMode ?: "widthFix"
            }
            )
            val gradient = computed<String>(fun(): String {
                return __props.gradient ?: ""
            }
            )
            val gradientHeight = computed<String>(fun(): String {
                return __props.gradientHeight ?: dimension(460)
            }
            )
            // The prop may arrive as a String, Number or Boolean, so it is converted to a real
            // Boolean here before the render tests it.
            val imageBlur = computed<Boolean>(fun(): Boolean {
                return getAttrValueBoolean(__props.imageBlur)
            }
            )
            val imageBlurColor = computed<String>(fun(): String {
                return getAttrValueString(__props.imageBlurColor ?: "black")
            }
            )
            // A null radius falls back to 10 before conversion, so the blur child always gets a
            // number.
            val imageBlurRadius = computed<Number>(fun(): Number {
                return getAttrValueNumber(__props.imageBlurRadius ?: 10)
            }
            )
            // Builds the root inline style from the background prop, for example "#fff" gives
            // "background-color: #fff"; a null or empty background leaves the array empty and the
            // join returns "".
            val divStyle = computed<String>(fun(): String {
                val styleArray: UTSArray<String> = _uA<String>()
                val background = __props.background ?: ""
                if (background.length > 0) {
                    styleArray.push("background-color: $background")
                }
                return styleArray.join(";")
            }
            )
            // Forwards a component event through the current instance
            fun emits(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Passed to pm-nav as its onAction handler, so the action string chosen there becomes
            // the payload of this component's own "action" event.
            val onAction = fun(action: String) {
                emits("action", action)
            }
            val onScrollBottom = fun() {
                emits("scroll-bottom")
            }
            val viewId = ref<String?>(null)
            val idRef = ref<String>("")
            // The id is filled in only after mount, so pm-blur receives "glass-mask" once the view
            // carrying that id has been created; before that it gets "".
            onMounted(fun(){
                idRef.value = "glass-mask"
            }
            )
            return fun(): Any? {
                var _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                var _component_pm_blur = resolveEasyComponent("pm-blur", GenUniModulesPmCommonComponentsPmBlurPmBlurClass)
                var _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                var _component_pm_nav = resolveEasyComponent("pm-nav", GenUniModulesPmCommonComponentsPmNavPmNavClass)
                var _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                // The root view pairs the fixed full-screen classes with the computed inline
                // style, then renders background, nav bar and scroll area in that order, so later
                // children draw over the background.
                return _cE("view", _uM("class" to "page-container pager-wrap", "style" to _nS(unref(divStyle))), _uA(
                    renderSlot(_ctx.`$slots`, "page-background", UTSJSONObject(), fun(): UTSArray<Any> {
                        return _uA(
                            if (unref(image).length > 0) {
                                // The mask view fills the page and stacks the image, then the
                                // optional blur, then the optional tint layer.
                                _cE("view", _uM("key" to 0, "id" to "glass-mask", "class" to "body glass-mask-view"), _uA(
                                    _cV(_component_pm_image, _uM("layout" to "size-full", "src" to unref(image), "mode" to unref(imageMode)), null, 8, _uA(
                                        "src",
                                        "mode"
                                    )),
                                    if (isTrue(unref(imageBlur))) {
                                        // Blur color and radius come from the computeds with
                                        // defaults "black" and 10 when the props are null.
                                        _cV(_component_pm_blur, _uM("key" to 0, "class" to "glass-mask-blur", "view-id" to unref(idRef), "color" to unref(imageBlurColor), "radius" to unref(imageBlurRadius)), null, 8, _uA(
                                            "view-id",
                                            "color",
                                            "radius"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(unref(imageBlur))) {
                                        // The tint layer reuses the blur color in a layout string,
                                        // for example "black" gives "absolute-full bg-[black]".
                                        _cV(_component_pm_view, _uM("key" to 1, "layout" to "absolute-full bg-[" + unref(imageBlurColor) + "]"), null, 8, _uA(
                                            "layout"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            if (unref(gradient).length > 0) {
                                // The gradient strip is pinned to the top edge; its height falls
                                // back to dimension(460) when gradientHeight is null, and the
                                // strip is skipped entirely when gradient is empty.
                                _cV(_component_pm_view, _uM("key" to 1, "layout" to "absolute l-[0] t-[0] r-[0] h-[" + unref(gradientHeight) + "] gradient-[" + unref(gradient) + "]"), null, 8, _uA(
                                    "layout"
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        )
                    }
                    ),
                    renderSlot(_ctx.`$slots`, "page-nav-bar", UTSJSONObject(), fun(): UTSArray<Any> {
                        // Title layout defaults to "text-38-bold-white" and position to "center";
                        // the other nav props pass through unchanged, null included.
                        return _uA(
                            _cV(_component_pm_nav, _uM("nav" to _ctx.nav, "color" to _ctx.navColor, "back" to _ctx.navBack, "title" to _ctx.navTitle, "title-layout" to (_ctx.navTitleLayout ?: "text-38-bold-white"), "title-position" to (_ctx.navTitlePosition ?: "center"), "actions" to _ctx.navActions, "onAction" to onAction), null, 8, _uA(
                                "nav",
                                "color",
                                "back",
                                "title",
                                "title-layout",
                                "title-position",
                                "actions"
                            ))
                        )
                    }
                    ),
                    _cV(_component_pm_scroll, _uM("direction" to _ctx.scrollDir, "layout" to "w-full flex-1 column-start", "onScrollBottom" to onScrollBottom), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                        return _uA(
                            renderSlot(_ctx.`$slots`, "default")
                        )
                    }
                    ), "_" to 3), 8, _uA(
                        "direction"
                    ))
                ), 4)
            }
        }
        /**
         * The style table is built from styles0 on first access and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // pager-wrap pins the page to the full viewport on a black base, while the mask
                // and blur classes fill their parent absolutely so the layers overlap exactly.
                return _uM("pager-wrap" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "backgroundColor" to "#000000")), "glass-mask-view" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%")), "glass-mask-blur" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the two event names that setup emits through the instance.
         */
        var emits: Map<String, Any?> = _uM("action" to null, "scroll-bottom" to null)
        /**
         * imageBlur accepts String, Number or Boolean and imageBlurRadius accepts String or
         * Number, which is why setup converts both before use; every prop is optional.
         */
        var props = _nP(_uM("nav" to _uM("type" to "String", "required" to false), "navBack" to _uM("type" to "String", "required" to false), "navColor" to _uM("type" to "String", "required" to false), "navTitle" to _uM("type" to "String", "required" to false), "navTitleLayout" to _uM("type" to "String", "required" to false), "navTitlePosition" to _uM("type" to "String", "required" to false), "navActions" to _uM("type" to "Array", "required" to false), "image" to _uM("type" to "String", "required" to false), "imageMode" to _uM("type" to "String", "required" to false), "imageBlur" to _uM("type" to _uA(
            "String",
            "Number",
            "Boolean"
        ), "required" to false), "imageBlurColor" to _uM("type" to "String", "required" to false), "imageBlurRadius" to _uM("type" to _uA(
            "String",
            "Number"
        ), "required" to false), "background" to _uM("type" to "String", "required" to false), "gradient" to _uM("type" to "String", "required" to false), "gradientHeight" to _uM("type" to "String", "required" to false), "scrollable" to _uM("type" to "Boolean", "required" to false), "scrollDir" to _uM("type" to "String", "required" to false)))
        /**
         * Lists the two props whose declared types include Boolean.
         */
        var propsNeedCastKeys = _uA<String>(
            "imageBlur",
            "scrollable"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
