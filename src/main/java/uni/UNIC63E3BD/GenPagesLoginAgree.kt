/*
 * A consent dialog page that asks the user to accept the service terms and privacy policy. onLoad
 * copies the optional "arg" page option into the ref agreeArg. render draws a pm-dialog whose body
 * text ends in two clickable pm-text links, one opening the terms page and one opening the privacy
 * page. Confirming closes the dialog page and emits "login-agree" carrying agreeArg. Cancelling
 * only closes the dialog page, and nothing is emitted.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesLoginAgree : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * setup runs once per page instance and returns the render function; the handlers and
         * render close over the same agreeArg ref, so a value written in onLoad is the one emitted
         * later.
         */
        var setup: (GenPagesLoginAgree) -> Any = fun(page: GenPagesLoginAgree): Any {
            val _ctx = getCurrentInstance()!!.proxy as GenPagesLoginAgree
            val _cache = getCurrentInstance()!!.renderCache
            // Starts empty, so if onLoad never supplies "arg" the confirm event carries an empty
            // string.
            val agreeArg = ref("");
            val agreedConfirm = fun(){
                // The page is closed first and the event is emitted afterwards; agreeArg is still
                // captured, so closing does not lose the value.
                closeDialogPage(null);
                `$emit`("login-agree",agreeArg.value)
            };
            val agreeClose  = fun(){
                closeDialogPage(null);
            }

            val openTerms = fun(){
                routeTermsPage()
            }

            val openPrivacy = fun(){
                routePrivacyPage()
            }

            onLoad(fun(options: OnLoadOptions){
                debugLog("==> agree option",options)
                // A missing "arg" option falls back to "" rather than null, keeping agreeArg a
                // non-null String.
                agreeArg.value = options.getString("arg") ?: "";
            })
            fun render(): Any {
                val _component_PmText = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_PmView = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_PmDialog = resolveEasyComponent("pm-dialog", GenUniModulesPmCommonComponentsPmDialogPmDialogClass)
                // The dialog's confirm and cancel events are wired to agreedConfirm and
                // agreeClose, so only the confirm path emits.
                return _cV(_component_PmDialog, _uM("title" to "\u670d\u52a1\u534f\u8bae\u53ca\u9690\u79c1\u4fdd\u62a4", "icon-size" to "150", "cancel" to "y", "cancel-text" to "\u4e0d\u540c\u610f", "confirm-text" to "\u540c\u610f", "onConfirm" to agreedConfirm, "onCancel" to agreeClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_PmView, _uM("layout" to "px-30 py-40"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("text", null, _uA(
                                    _cV(_component_PmText, _uM("layout" to "text-height-[40rpx] text-26-#fff", "text" to "\u4e3a\u4e86\u66f4\u597d\u5730\u4fdd\u969c\u60a8\u7684\u5408\u6cd5\u6743\u76ca\uff0c\u8bf7\u60a8\u9605\u8bfb\u5e76\u540c\u610f\u4ee5\u4e0b\u534f\u8bae")),
                                    _cV(_component_PmText, _uM("layout" to "text-height-[40rpx] text-26-[#FF5F3F]", "text" to "\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b", "onClick" to openTerms)),
                                    _cV(_component_PmText, _uM("layout" to "text-height-[40rpx] text-26-[#FF5F3F]", "text" to "\u300a\u9690\u79c1\u653f\u7b56\u300b", "onClick" to openPrivacy))
                                ))
                            )
                        }), "_" to 1))
                    )
                }), "_" to 1))
            }
            return ::render;
        }
        ;
        /**
         * Built lazily from the app-wide styles alone; the page adds no style rules of its own.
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
