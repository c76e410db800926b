/*
 * Renders a fixed membership banner: a row with an icon, two lines of promotional text and a
 * call-to-action button. It has no props, emits or styles. setup only defines onPayment and
 * returns a render function that resolves the child components on each call and builds the same
 * tree every time. Both the outer card and the button call onPayment, which pushes the payment
 * page route.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesIndexProfilePremium : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    companion object {
        var setup: (__props: GenPagesIndexProfilePremium) -> Any? = fun(__props: GenPagesIndexProfilePremium): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexProfilePremium
            val _cache = __ins.renderCache
            // Shared by the card and the button; it uses the same route that the profile tab's
            // "sorce" action opens.
            val onPayment = fun(){
                routePush("/pages/payment/index");
            }
            return fun(): Any? {
                // Resolution sits inside the render function, so it runs on every render rather
                // than once in setup.
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                // The onClick on the outer, full-width view makes a tap anywhere on the card open
                // the payment page.
                return _cV(_component_pm_view, _uM("layout" to "w-full px-space-2.5 py-space row", "click-stop" to "", "onClick" to onPayment), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    return utsArrayOf(
                        _cV(_component_pm_view, _uM("layout" to "flex-1 h-160 row", "image" to "user/vipbanner.png", "image-mode" to "scaleFill"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            return utsArrayOf(
                                _cV(_component_pm_image, _uM("layout" to "size-130 ml-space-2", "src" to "user/vipicon.png", "mode" to "aspectFit"), null, 0),
                                _cV(_component_pm_view, _uM("layout" to "flex-1 column-center-start px-space-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                    return utsArrayOf(
                                        _cV(_component_pm_text, _uM("layout" to "text-24-bold-white py-4", "text" to "成为会员，获赠积分"), null, 0),
                                        _cV(_component_pm_text, _uM("layout" to "text-24-bold-white py-4", "text" to "并解锁全部高级功能"), null, 0)
                                    )
                                }), "_" to 1), 0),
                                _cV(_component_pm_button, _uM("asButton" to "", "layout" to "rounded bg-[white] text-24-bold-black mr-space-2", "text" to "立即开通", "onClick" to onPayment), null, 0)
                            )
                        }), "_" to 1))
                    )
                }), "_" to 1))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // An empty style list, so the look comes entirely from the layout strings passed to
            // the child components.
            _nCS(utsArrayOf<Map<String, Map<String, Map<String, Any>>>>())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        /**
         * With no declared props, nothing the parent passes changes what this card shows.
         */
        var props = _nP(utsMapOf<String, Map<String, Any?>>())
        var propsNeedCastKeys = utsArrayOf<String>()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}
