/*
 * A tab strip that renders one text element per item in a container, keeps the selected item and
 * slides an absolutely placed indicator under it. Props become classes and styles through
 * parseLayout inside computed values, and the selection lives in a ref seeded from itemInit or the
 * first item. About 100 ms after mount, each child's bounding rect is stored in rectMap under its
 * id and the indicator is placed. Taps and changes to the initial hint reuse those stored rects.
 * Each of these three paths emits "change" with the selected item.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.rpx2px
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.parseFloat
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString

/**
 * The props are delegated to `$props`, so the defaults declared in the companion's props map apply
 * when a prop is omitted.
 */
open class GenUniModulesPmCommonComponentsPmTabPmTab : VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins) {
    }
    open var type: String by `$props`

    /**
     * 内部样式配置
     */
    open var layout: String by `$props`

    /**
     * 文本列表
     */
    open var items: UTSArray<String> by `$props`

    /**
     * 初始化 hint
     */
    open var itemInit: String? by `$props`

    /**
     * 内部节点层级样式配置
     */
    open var itemLayout: String by `$props`

    /**
     * 选中状态样式配置
     */
    open var itemSelection: String by `$props`

    /**
     * 指示器的颜色
     */
    open var indicatorColor: String? by `$props`

    /**
     * 指示器的宽度
     */
    open var indicatorWidth: Any? by `$props`

    /**
     * 指示器的厚度
     */
    open var indicatorThick: Any? by `$props`

    /**
     * 节点之间的距离
     */
    open var space: Any by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenUniModulesPmCommonComponentsPmTabPmTab) -> Any? = fun(__props: GenUniModulesPmCommonComponentsPmTabPmTab): Any? {
            // The `!!` throws if setup runs outside an active component instance, so this function
            // must only be invoked as the component's setup.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmTabPmTab
            val _cache = __ins.renderCache

            val tabRef: Ref<UniElement?> = ref(null)
            val indicatorRef: Ref<UniElement?> = ref(null)
            // Guards the later reads against a null items array by treating it as an empty list.
            val safeItems = computed<UTSArray<String>>(fun(): UTSArray<String> {
                return __props.items ?: UTSArray<String>()
            }
            )
            // itemInit wins even if it names no item. Otherwise the first item is used, otherwise
            // the empty string. For example, items ["A","B"] with no itemInit gives "A".
            val currentItemInit = computed<String>(fun(): String {
                return if (__props.itemInit != null) {
                    __props.itemInit!!
                } else if (safeItems.value.length > 0) {
                    safeItems.value[0]
                } else {
                    ""
                }
            }
            )

            /**
             * 各节点的布局信息，按节点 id 存放
             */
            val rectMap = ref(UTSJSONObject())
            // Seeded once. Later hint changes arrive through the watch below, and taps arrive
            // through onSelect.
            val selected = ref<String>(currentItemInit.value)

            /**
             * 解析外部布局类名
             */
            val layoutStyle = computed<ParseResult>(fun(): ParseResult {
                // "relative" comes first so the indicator's absolute left-0 bottom-0 is placed
                // against this container.
                val layoutArr = _uA(
                    "relative",
                    __props.layout
                )
                return parseLayout(layoutArr.join(" "), ParseOption())
            }
            )
            // A plain function, not a computed value. It is called twice per item on every render,
            // and reading selected.value there makes a selection change restyle the items.
            val parseItemLayout = fun(itemID: String): ParseResult {
                val layoutArr = _uA(
                    __props.itemLayout
                )
                if (itemID == selected.value) {
                    layoutArr.push(__props.itemSelection ?: "")
                }
                return parseLayout(layoutArr.join(" "), ParseOption())
            }

            /**
             * 指示器样式
             */
            val indicatorStyle = computed<ParseResult>(fun(): ParseResult {
                // pm_tab_indicator ties this view to styles0, which starts it at opacity 0 and
                // translateX(0) with a transform transition.
                val indicatorArr = _uA(
                    "absolute left-0 bottom-0 rounded pm_tab_indicator"
                )
                indicatorArr.push("bg-[" + (__props.indicatorColor ?: "white") + "]")
                // A numeric prop such as 40 becomes w-[40], while a string such as "40rpx" is kept
                // as written.
                indicatorArr.push("w-[" + (__props.indicatorWidth ?: "50rpx").toString(10) + "]")
                indicatorArr.push("h-[" + (__props.indicatorThick ?: "5rpx").toString(10) + "]")
                return parseLayout(indicatorArr.join(" "), ParseOption())
            }
            )

            /**
             * 更新指示器
             */
            val updateIndicator = fun(){
                // Reads the rect that measureTabs stored under the selected id. An item not yet
                // measured (or a hint that is no item) has none, and the indicator stays as it is.
                val elRect = rectMap.value[selected.value] as DOMRect?
                if (elRect == null) {
                    return
                }
                // The indicatorWidth prop in rpx, the same width indicatorStyle gives the view.
                val indicatorWidth = rpx2px(parseFloat((__props.indicatorWidth ?: 50).toString(10)))
                // Centres the indicator under the item, counted from the container's left edge
                // where the indicator sits at translateX(0). For example, left 100 and right 200
                // in a container at 20 with a 25px indicator gives 150 - 12.5 - 20 = 117.5px.
                val highlightX = (elRect.left + elRect.right) / 2 - indicatorWidth / 2 - (tabRef.value?.boundingClientRect?.left ?: 0)
                // Overrides the initial opacity 0, so the indicator stays hidden until a rect has
                // been found for the selection.
                indicatorRef.value?.style?.setProperty("opacity", "1")
                indicatorRef.value?.style?.setProperty("width", indicatorWidth.toString(10) + "px")
                // With the 250 ms linear transform transition from styles0, this animates the
                // slide from the previous position.
                indicatorRef.value?.style?.setProperty("transform", "translateX(" + highlightX.toString(10) + "px)")
            }

            /**
             * 获取所有节点布局信息
             */
            val measureTabs = fun(){
                // A missing container yields no children. The indicator view has no id, so the
                // length check below skips it.
                val children = tabRef.value?.children ?: _uA()
                for(el in children){
                    val domID = el.getAttribute("id") ?: ""
                    if (domID.length > 0) {
                        // These are viewport rects, which is why updateIndicator subtracts the
                        // container's left edge. They are taken only when measureTabs runs, so
                        // later layout changes are not re-measured.
                        rectMap.value[domID] = el.boundingClientRect
                    }
                }
                // The first "change" is emitted here after measuring, so the initial selection is
                // reported once the indicator can be placed.
                updateIndicator()
                __ins.emit("change", selected.value)
            }

            /**
             * 切换选中状态
             */
            val onSelect = fun(item: String){
                // Assigning the ref re-runs the render, so parseItemLayout moves the selection
                // classes to the new item before the indicator slides.
                selected.value = item
                updateIndicator()
                __ins.emit("change", selected.value)
            }
            // The watch fires only when the computed hint changes, not at setup. The initial value
            // is handled by the ref seed and measureTabs.
            watch(currentItemInit, fun(item: String){
                selected.value = item
                updateIndicator()
                __ins.emit("change", selected.value)
            }
            )
            onMounted(fun(){
                // The measurement is delayed by 100 ms after mount rather than run directly in
                // onMounted, and this is the only place measureTabs is called.
                setTimeout(fun(){
                    measureTabs()
                }
                , 100)
            }
            )
            return fun(): Any? {
                // ref_key binds the root view to tabRef, which measureTabs and updateIndicator
                // both read.
                return _cE("view", _uM("ref_key" to "tabRef", "ref" to tabRef, "class" to _nC(unref(layoutStyle).`class`), "style" to _nS(unref(layoutStyle).style)), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.items, fun(item, _, __index, _cached): Any {
                        // The item text serves as element id, list key and rectMap key. Items must
                        // therefore be distinct, or keys collide and one rect overwrites another.
                        return _cE("text", _uM("id" to item, "key" to item, "class" to _nC(parseItemLayout(item).`class`), "style" to _nS(parseItemLayout(item).style), "onClick" to fun(){
                            onSelect(item)
                        }
                        ), _tD(item), 15, _uA(
                            "id",
                            "onClick"
                        ))
                    }
                    ), 128),
                    _cE("view", _uM("ref_key" to "indicatorRef", "ref" to indicatorRef, "class" to _nC(unref(indicatorStyle).`class`), "style" to _nS(unref(indicatorStyle).style)), null, 6)
                ), 6)
            }
        }
        /**
         * Normalised lazily from styles0 on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(
        styles0)) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "pm_tab_indicator" to _pS(_uM("opacity" to 0, "transform" to "translateX(0px)", "transitionProperty" to "transform", "transitionDelay" to "0ms", "transitionDuration" to "250ms", "transitionTimingFunction" to "linear")),
                    "@TRANSITION" to _uM("pm_tab_indicator" to _uM("property" to "transform", "delay" to "0ms", "duration" to "250ms", "timingFunction" to "linear"))
                )
            }

        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * indicatorColor, indicatorWidth and indicatorThick have no default. They stay null when
         * omitted, which is what the fallbacks in indicatorStyle and updateIndicator cover.
         */
        var props = _nP(_uM("type" to _uM("type" to "String", "required" to false, "default" to "fixed"), "layout" to _uM("type" to "String", "required" to false, "default" to ""), "items" to _uM("type" to "Array", "required" to false, "default" to _uA<String>()), "itemInit" to _uM("type" to "String", "required" to false), "itemLayout" to _uM("type" to "String", "required" to false, "default" to ""), "itemSelection" to _uM("type" to "String", "required" to false, "default" to ""), "indicatorColor" to _uM("type" to "String", "required" to false), "indicatorWidth" to _uM("type" to _uA(
            "String",
            "Number"
        ), "required" to false), "indicatorThick" to _uM("type" to _uA(
            "String",
            "Number"
        ), "required" to false), "space" to _uM("type" to _uA(
            "String",
            "Number"
        ), "required" to false, "default" to 0)))
        /**
         * These are exactly the props that declare a default in the map above.
         */
        var propsNeedCastKeys = _uA(
            "type",
            "layout",
            "items",
            "itemLayout",
            "itemSelection",
            "space"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
