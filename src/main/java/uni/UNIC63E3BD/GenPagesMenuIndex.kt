/*
 * A popup menu page that places itself under an anchor rectangle whose edges arrive as page
 * options "l", "t", "r" and "b". onLoad copies those edges and the "modal", "task" and "audio"
 * strings into the reactive menuInfo. The computed menuPosition turns the right and bottom edges
 * into absolute layout classes, so it recomputes whenever onLoad updates them. render fills the
 * screen with a view whose click closes the dialog page. Inside the positioned view, the modal
 * component shows only when "modal" is non-empty, and the music component only when "audio" is
 * non-empty, so both, one or neither can appear.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesMenuIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        var setup: (GenPagesMenuIndex) -> Any = fun(page: GenPagesMenuIndex): Any {
            val _ctx = getCurrentInstance()!!.proxy as GenPagesMenuIndex
            val _cache = getCurrentInstance()!!.renderCache
            // Starts with empty strings and zeros, so before onLoad runs neither child component
            // renders.
            val menuInfo = reactive(MenuData("", "", "", 0, 0, 0, 0));
            // Places the menu below and right-aligned to the anchor rect passed in the page options
            val menuPosition = computed<String>(fun():String{
                val windowInfo = getWindowInfo()
                val staticStyle = _uA(
                    "absolute"
                )
                // The right offset is the distance from the screen's right edge, e.g. screenWidth
                // 375 and right 360 give "right-[15px]".
                staticStyle.push("right" + "-["+(windowInfo.screenWidth - menuInfo.right).toString(10)+"px]")
                // Adds a 10px gap below the anchor, e.g. bottom 80 gives "top-[90px]"; with the
                // example above the result is "absolute right-[15px] top-[90px]".
                staticStyle.push("top" + "-["+(menuInfo.bottom + 10).toString(10)+"px]")
                return staticStyle.join(" ")
            });
            onLoad(fun(options:OnLoadOptions){
                menuInfo.modal = options.getString("modal") ?: ""
                menuInfo.task = options.getString("task") ?: ""
                menuInfo.audio = options.getString("audio") ?: ""
                // Each missing edge option is parsed from "0", so an absent edge becomes 0.
                menuInfo.left = parseFloat(options.getString("l") ?: "0") 
                menuInfo.top = parseFloat(options.getString("t") ?: "0")
                menuInfo.right = parseFloat(options.getString("r") ?: "0")
                menuInfo.bottom = parseFloat(options.getString("b") ?: "0")
            })
            val closeMenuPage = fun(){
                closeDialogPage(null)
            }
            fun render(): Any {
                val _component_PmView = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                // The outer view covers the full page, so a tap anywhere on it dismisses the menu
                // through closeMenuPage.
                return _cV(_component_PmView, _uM("layout" to "relative size-full", "onClick" to closeMenuPage), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_PmView, _uM("layout" to unref(menuPosition)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                if (unref(menuInfo).modal.length > 0) {
                                    // Keys 0 and 1 keep the two optional children distinct, and
                                    // the listed prop names mark the only props that change
                                    // between renders.
                                    _cV(unref(GenPagesMenuModalClass), _uM("key" to 0, "modal" to unref(menuInfo).modal), null, 8, _uA(
                                        "modal"
                                    ))
                                } else {
                                    // When "modal" is empty, a comment node holds this slot so the
                                    // audio child keeps its position.
                                    _cC("v-if", true)
                                }
                                ,
                                if (unref(menuInfo).audio.length > 0) {
                                    _cV(unref(GenPagesMenuMusicClass), _uM("key" to 1, "audio" to unref(menuInfo).audio, "task" to unref(menuInfo).task), null, 8, _uA(
                                        "audio",
                                        "task"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )
                        }), "_" to 1), 8, _uA(
                            "layout"
                        ))
                    )
                }), "_" to 1))
            }
            return ::render;
        }
        ;
        /**
         * Built lazily from the app-wide styles only; this page defines no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent?> = _uM()
    }
}
