/*
 * Builds a dialog page shown while a song is being generated. The companion's setup function
 * defines two button handlers and returns a render function that builds a pm-dialog holding a
 * pm-view with two pm-text notices. Confirming routes to the profile tab and then closes the
 * dialog, while cancelling only closes it. Page styles are built once and combined with the app's
 * global styles.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesIndexSession : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        var setup: (GenPagesIndexSession) -> Any? = fun(__props: GenPagesIndexSession): Any? {
            // The non-null assertion throws if setup runs without a current component instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexSession
            val _cache = __ins.renderCache
            
            // Routes to the profile tab before closing the dialog page.
            val agree = fun() {
                routeTabPage("profile")
                closeDialogPage(null)
            }
            val reject = fun() {
                closeDialogPage(null)
            }
            
            // The render function runs on every re-render, so the three components are resolved
            // again on each call.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_dialog = resolveEasyComponent("pm-dialog", GenUniModulesPmCommonComponentsPmDialogPmDialogClass)
                // Dialog options are passed as kebab-case string props, with icon-size as the
                // string "150". onConfirm and onCancel connect the agree and reject handlers to
                // the two buttons.
                return _cV(_component_pm_dialog, _uM("icon" to "/static/images/music/session.png", "title" to "作品加急创作中", "icon-size" to "150", "cancel" to "y", "cancel-text" to "关闭", "confirm-text" to "立即查看", "confirm-open" to "agreePrivacyAuthorization", "onConfirm" to agree, "onCancel" to reject), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "px-50 py-20 column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-grey text-26-#fff", "text" to "AI创作歌曲一般需要1-3分钟，有时也会耗时更长，请耐心等待。")),
                                _cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-grey text-26-#fff", "text" to "制作中的歌曲会显示在我的作品中，您可以随时查看。"))
                            )
                        }), "_" to 1))
                    )
                }), "_" to 1))
            }
        }
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        // The page declares no props, so an empty map goes through _nP.
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // The getter builds new maps on each access, and the 12 radius is set on each of
                // the four corners separately.
                return _uM("dialog-container" to _pS(_uM("width" to "100%", "height" to "100%", "backgroundColor" to "rgba(0,0,0,0.3)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "dialog-content" to _pS(_uM("width" to "80%", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)))
            }
        // lazy combines styles0 with GenApp.styles through _nCS only on first access and reuses
        // that result afterwards.
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { 
            _nCS(_uA(
                Companion.styles0
            ), _uA(
                GenApp.styles
            )) }
    }
}
