/*
 * Renders a full-width block with a "立即创作" submit button, an optional price overlay and a caption
 * line, and runs the submit flow when tapped. Setup builds reactive values from the global app
 * config and auth state, defines the submit coroutine, and returns the render function that uses
 * them. A tap on either the button or the overlay calls the same handler. Submission goes login
 * check, loading mask, awaited task submit, then dialog, payment route and toast depending on the
 * result.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesIndexCreationSubmit : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var setup: (GenPagesIndexCreationSubmit) -> Any? = fun(__props: GenPagesIndexCreationSubmit): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexCreationSubmit
            @Suppress("UNUSED_VARIABLE") var _cache = __ins.renderCache

            // Reads the global config reactively, so the overlay appears or disappears when the
            // payments setting changes.
            val usePayments = computed(fun(): Boolean {
                return appConfigState.usePayments
            }
            )

            val isLogin = computed(fun(): Boolean {
                return authState.account.isLogin
            }
            )

            val priceText = computed(fun(): String {
                // Falls back to 14 when the server config or its productionPoints is null; for
                // example productionPoints 20 yields "消耗20积分", and a missing server yields
                // "消耗14积分".
                return "消耗" + (appConfigState.server?.productionPoints ?: 14).toString(10) + "积分"
            }
            )
            // Wraps a suspend block in a promise so it can be started from a plain click callback.
            val onSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // A logged-out user is sent to the login page and nothing is submitted.
                    if (!isLogin.value) {
                        routePush("/pages/login/index")
                        return@w
                    }
                    // The mask blocks further taps while the submit is awaited, so repeated taps
                    // cannot start overlapping submissions during that wait.
                    showLoading(ShowLoadingOptions(title = "正在提交...", mask = true))
                    val payload = await(taskMusicSubmit())
                    hideLoading()
                    // These checks are independent, so one result can open the session dialog,
                    // route to payment and show a toast together.
                    if (payload.success) {
                        openDialogPage(OpenDialogPageOptions(url = "/pages/index/session"))
                    }
                    if (payload.payment) {
                        routePush("/pages/payment/index")
                    }
                    // A toast appears only for a non-empty message.
                    if (payload.message.length > 0) {
                        showToast(ShowToastOptions(title = payload.message, position = "top"))
                    }
                }
                )
            }
            // click handler shared by the button and the price overlay
            val onClick = fun() {
                // The returned promise is discarded, so the handler itself returns nothing.
                onSubmit()
            }
            // The render function resolves its child components by name on each call and reads the
            // computed values through unref.
            return fun(): Any? {
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                return _cV(_component_pm_view, _uM("layout" to "w-full column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "relative w-[80%] w-max-[800] my-[10]"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_button, _uM("asButton" to "", "layout" to "w-full rounded bg-gradient-[to|right,#FF5F3F,#FF3030] text-30-bold-white", "text" to "立即创作", "onClick" to onClick)),
                                if (isTrue(unref(usePayments))) {
                                    // The overlay is absolutely placed over the right 40% of the
                                    // button and has its own onClick, so taps there still submit.
                                    _cV(_component_pm_view, _uM("key" to 0, "layout" to "absolute left-[60%] top-0 right-0 bottom-0 column", "onClick" to onClick), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pm_text, _uM("layout" to "absolute text-20-[#ffffffaa]", "text" to unref(priceText)), null, 8, _uA(
                                                "text"
                                            ))
                                        )
                                    }
                                    ), "_" to 1))
                                } else {
                                    // A comment node holds the overlay's slot when payments are
                                    // off, keeping the children array the same length.
                                    _cC("v-if", true)
                                }
                            )
                        }
                        ), "_" to 1))
                        , _cV(_component_pm_text, _uM("layout" to "text-20-[#ffffffaa] pb-[20]", "text" to "内容由AI生成"))
                    )
                }
                ), "_" to 1))
            }
        }
        ;
        /**
         * The style map is built lazily from an empty list, so this component adds no styles of
         * its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                )
            )
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * There are no props, emits or injections, and no locally registered components; children
         * are resolved in the render function instead.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA(
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
