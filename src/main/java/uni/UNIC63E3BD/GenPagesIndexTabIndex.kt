/*
 * Renders a bottom tab bar whose tabs come from the shared appConfigTabs and whose highlight
 * follows the shared appPageState.tabKey. The setup function builds computed values: the tab list,
 * the index of the active tab, and two style strings sized from dimTabHeight plus the bottom
 * safe-area inset. It returns a render function that draws one clickable pm-view per tab, each
 * holding an icon and a label. A click only writes appPageState.tabKey, and the computed
 * activeIndex then re-evaluates, which switches the icon and text colour on the next render.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString

open class GenPagesIndexTabIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        // Runs once per instance; the computed values and onTabClick are captured by the returned
        // render closure, so each render reads them without rebuilding them.
        var setup = fun(__props: GenPagesIndexTabIndex): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexTabIndex
            val _cache = __ins.renderCache
            val tabs = computed(fun(): UTSArray<TabBarConfig> {
                return appConfigTabs.value;
            }
            );
            // findIndex yields -1 when no tab key equals appPageState.tabKey, and then no tab is
            // drawn as active. If two tabs share a key, only the first one matches.
            val activeIndex = computed(fun(): Number {
                return tabs.value.findIndex(fun(tab: TabBarConfig): Boolean {
                    return tab.key == appPageState.tabKey
                }
                );
            }
            );
            // The outer box reserves the full height in the layout. For example, a tab height of
            // 100 and a safeBottom of 34 give "height:134px".
            val boxStyle = computed(fun(): String {
                val safeBottom: Number = dimSafeBottom(0);
                val totalHeight: Number = plus(dimTabHeight(), safeBottom);
                return "width:100%; height:${totalHeight.toString(10)}px";
            }
            );
            // The bar has the same total height, but padding-bottom pushes its items above the
            // safe-area inset. With the numbers above, the items get 100px and the padding takes
            // 34px. When apiState.env is "dev", the bar also gets a purple background.
            val barStyle = computed(fun(): String {
                val safeBottom: Number = dimSafeBottom(0);
                val totalHeight: Number = plus(dimTabHeight(), safeBottom);
                if (apiState.env == "dev") {
                    return "padding-bottom: ${safeBottom.toString(10)}px; height:${totalHeight.toString(10)}px; background-color: #8600cb";
                }
                return "padding-bottom: ${safeBottom.toString(10)}px; height:${totalHeight.toString(10)}px";
            }
            );
            // Only writes shared state; the highlighted tab follows through activeIndex rather than
            // being set here.
            val onTabClick = fun(tabKey: String){
                appPageState.tabKey = tabKey;
            }
            // The pm components are resolved again on every render, and the result is passed to
            // _cV for each tab.
            return fun(): Any? {
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass);
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                // Patch flag 4 on the two outer views marks only their style as dynamic, so a
                // change in boxStyle or barStyle re-patches the style alone.
                return _cE("view", _uM<String, Any?>("style" to _nS(unref(boxStyle))), _uA(
                    _cE("view", _uM<String, Any?>("class" to "tab-bar-container", "style" to _nS(unref(barStyle))), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(tabs), fun(tabBarItem: TabBarConfig, index: Number, __index: Number, _cached: Any?): Any {
                            // The vnode key comes from the tab key, so tab keys must be unique for
                            // keyed list diffing. Flag 1032 on this view combines the props flag
                            // for onClick with the dynamic-slots flag.
                            return _cV(_component_pm_view, _uM("key" to "tab-${tabBarItem.key}", "layout" to "p-[15|80] flex-1 column", "onClick" to fun(){
                                onTabClick(tabBarItem.key);
                            }
                            ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_pm_image, _uM("layout" to "w-[44] h-[44] m-[0|0|8|0]", "mode" to "aspectFit", "src" to if (numberEquals(unref(activeIndex), index)) {
                                        tabBarItem.icons;
                                    } else {
                                        tabBarItem.icon;
                                    }
                                    ), null, 8, _uA(
                                        "src"
                                    )),
                                    _cV(_component_pm_text, _uM("layout" to "w-[100] text-center text-24-" + if (numberEquals(unref(activeIndex), index)) {
                                        "#ffffff";
                                    } else {
                                        "#ffffffa0";
                                    }
                                    , "text" to tabBarItem.name), null, 8, _uA(
                                        "layout",
                                        "text"
                                    ))
                                );
                            }
                            ), "_" to 2), 1032, _uA(
                                "onClick"
                            ));
                        }
                        ), 128 /* KEYED_FRAGMENT */)
                    ), 4)
                ), 4);
            }
            ;
        }
        ;
        // The class table is normalized from styles0 once, on first access, and then cached.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        // The getter builds a new map on every read, so the lazy styles property is what keeps
        // this work to a single pass.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The tab-bar-container class is the one applied in the render. It gives a row
                // with space-around spacing on a black background.
                return _uM("tab-bar-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around", "boxShadow" to "0 4rpx 20rpx rgba(0, 0, 0, 0.1)", "backgroundImage" to "none", "backgroundColor" to "#000000")), "tab-bar-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to "15rpx", "paddingRight" to "40rpx", "paddingBottom" to "15rpx", "paddingLeft" to "40rpx")), "tab-bar-icon" to _pS(_uM("width" to "44rpx", "height" to "44rpx", "marginBottom" to "8rpx")));
            }
    }
}
