/*
 * Builds the settings screen: a computed list of rows (privacy policy, user agreement, feedback,
 * filing number, app version) is drawn as cards inside a pm-page with a fixed navigation bar
 * titled with the settings text. setup runs once, creating the list and a tap handler, then
 * returns a render function that reads the list on every render. Each card shows the row text, an
 * optional value and, when action is true, an arrow icon. Tapping a card passes its tag to the
 * handler, which opens the matching page.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesSettingsIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)

    companion object {
        var setup = fun(__props: GenPagesSettingsIndex): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesSettingsIndex
            val _cache = __ins.renderCache
            // Each row's tag serves both as the list key and as the handler's routing key, so tags
            // must stay unique. The version row has no action flag, so it gets no arrow and no
            // route.
            val actionList = computed(fun(): UTSArray<PMAction> {
                // App info is read inside the computed, so the version shown is whatever this call
                // returns when the list is evaluated.
                val appBaseInfo = getAppBaseInfo(null)
                return _uA(
                    PMAction(tag = "privacy", text = "隐私政策", action = true),
                    PMAction(tag = "terms", text = "用户服务协议", action = true),
                    PMAction(tag = "feedback", text = "问题反馈", action = true),
                    PMAction(tag = "beian", text = "应用备案号", value = apiState.beianText, action = true),
                    PMAction(tag = "version", text = "应用版本", value = appBaseInfo.appVersion)
                )
            }
            )
            // Opens the page that belongs to the tapped setting
            val routeHandler = fun(actionTag: String) {
                // These are separate checks rather than else-if branches. Because every tag is a
                // distinct string, at most one branch runs. A tag with no branch, such as
                // "version", falls through and does nothing.
                if (actionTag == "privacy") {
                    routePrivacyPage()
                }
                if (actionTag == "terms") {
                    routeTermsPage()
                }
                if (actionTag == "beian") {
                    routeBeianPage()
                }
                if (actionTag == "feedback") {
                    routePush("/pages/feedback/index")
                }
            }
            // This render function runs on every re-render, so the components are resolved again
            // on each call.
            return fun(): Any? {
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                return _cV(resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass), _uM("nav" to "fixed", "nav-title" to "设置", "image" to "launch.png", "image-mode" to "aspectFill"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "h-space-3")),
                        _cE(Fragment, null, RenderHelpers.renderList(unref(actionList), fun(action, __key, __index, _cached): Any {
                            // Keying by tag lets the renderer match cards across renders. A
                            // duplicate tag would break that matching.
                            return _cV(_component_pm_view, _uM("key" to action.tag, "layout" to "page-content py-space-1.5", "onClick" to fun(){
                                routeHandler(action.tag)
                            }
                            ), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(_cV(_component_pm_view, _uM("layout" to "flex-1 row-between px-space-2.5 py-space-2.5 bg-[#ffffff11] rounded-20"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                    return _uA(_cV(_component_pm_text, _uM("layout" to "text-28-bold-white", "text" to action.text), null, 8, _uA(
                                        "text"
                                    )), _cV(_component_pm_view, _uM("layout" to "flex-1")), if (action.value != null) {
                                        _cV(_component_pm_text, _uM("key" to 0, "layout" to "text-24-white px-space-2.5", "text" to action.value), null, 8, _uA(
                                            "text"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                    , if (action.action == true) {
                                        _cV(_component_pm_image, _uM("key" to 1, "layout" to "size-30", "src" to "common/arrow.svg"))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                    )
                                }
                                ), "_" to 2), 1024))
                            }
                            ), "_" to 2), 1032, _uA(
                                "onClick"
                            ))
                        }
                        ), 128)
                    )
                }
                ), "_" to 1))
            }
        }
        // Built lazily on first access, these styles merge only GenApp.styles, because the page
        // adds no styles of its own.
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(), _uA(
                GenApp.styles
            ))
        }
        // The page declares no props, emits, injections or local components, so every option below
        // is empty.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
