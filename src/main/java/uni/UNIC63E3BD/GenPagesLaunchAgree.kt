/*
 * Shows a privacy-consent dialog page that closes itself when the user agrees or declines. setup
 * builds two computed values, the top page and the logo path, plus four handlers. It then returns
 * a render function that draws a pm-dialog whose body text links to the terms and privacy pages.
 * The styles are merged once, lazily, from this page's own rules and the app-wide ones.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import uts.sdk.modules.pmCommon.getAppChannel

open class GenPagesLaunchAgree : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Runs with the page instance as receiver and returns the render function. Everything
         * declared before the return is captured by that closure and shared across re-renders.
         */
        var setup: GenPagesLaunchAgree.() -> Any = fun GenPagesLaunchAgree.(): Any {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesLaunchAgree;
            val _cache = __ins.renderCache;
            // The page currently on top of the stack, if any
            val page = computed<UniPage?>(fun(): UniPage? {
                val pages = getCurrentPages();
                // An empty stack yields null. Otherwise the last entry is the top, so with three
                // pages index 2 is returned.
                if (pages.length > 0) {
                    return pages[pages.length - 1];
                }
                return null;
            }
            );
            // Xiaomi channel builds show their own logo
            val logoUrl = computed(fun (): String {
                val channel = getAppChannel();
                // Only an exact match on this channel string selects the alternate logo folder.
                // Any other channel, including an empty one, gets the default logo.
                return if (channel == "xiaomi") {
                    "/static/logoxm/logo.png";
                } else {
                    "/static/logo/logo.png";
                }
            }
            );
            val agree = fun() {
                // With no page on the stack there is nothing to close, so the handler returns
                // without calling closeDialogPage. The handler itself stores no consent choice.
                if (page.value == null) {
                    return;
                }
                closeDialogPage(null);
            }
            val reject = fun() {
                // Same guard and close as agree, so declining and agreeing end the dialog
                // identically in this code.
                if (page.value == null) {
                    return;
                }
                closeDialogPage(null);
            }
            val onPrivacy = fun() {
                // Bound to the red "隐私政策" link in the dialog body.
                routePrivacyPage();
            }
            val onTerms = fun() {
                // Bound to the red "用户服务协议" link in the dialog body.
                routeTermsPage();
            }

            return fun(): Any? {
                // The three custom components are resolved by tag and class on every render call.
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                val _component_pm_dialog = resolveEasyComponent("pm-dialog", GenUniModulesPmCommonComponentsPmDialogPmDialogClass);
                // unref passes the logo path's current string. "cancel" set to "y" shows a cancel
                // button labelled 不同意 next to 同意. Confirm and cancel events go to agree and
                // reject. Patch flag 8 with the list ["icon"] tells the Vue renderer that icon is
                // the only prop to diff.
                return _cV(_component_pm_dialog, _uM("icon" to unref(logoUrl), "title" to "个人信息隐私声明", "icon-size" to "150", "cancel" to "y", "cancel-text" to "不同意", "confirm-text" to "同意", "confirm-open" to "agreePrivacyAuthorization", "onConfirm" to agree, "onCancel" to reject), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "px-30 py-20"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("text", null, _uA(
                                    _cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-26-#fff", "text" to "欢迎使用EXAMPLE，我们将通过")),
                                    _cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-26-[#FF5F3F]", "text" to "《用户服务协议》", "onClick" to onTerms)),
                                    _cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-grey text-26-#fff", "text" to "及相关个人信息处理规则帮助你了解应用如何收集、处理个人信息。根据《常见类型移动互联网应用程序必要个人信息范围规定》，应用仅收集、处理相关必要个人信息及数据。我们通过")),
                                    _cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-26-[#FF5F3F]", "text" to "《隐私政策》", "onClick" to onPrivacy)),
                                    _cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-grey text-26-#fff", "text" to "帮助你全面了解我们的服务及收集、处理个人信息的详细情况。"))
                                ))
                            );
                        }
                        ), "_" to 1))
                    );
                }
                ), "_" to 1), 8, _uA(
                    "icon"
                ));
            }
            ;
        }
        ;
        /**
         * Built on first access and cached. The list holds this page's styles0 followed by
         * GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ));
        }
        /**
         * A getter that builds a new map on each read, though styles reads it only once through
         * lazy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // A translucent black overlay centers content that is 80% wide with 12 on every
                // corner radius.
                return _uM("dialog-container" to _pS(_uM("width" to "100%", "height" to "100%", "backgroundColor" to "rgba(0,0,0,0.3)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "dialog-content" to _pS(_uM("width" to "80%", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)));
            }
        /**
         * No props, emits, injections or local components are declared. inheritAttrs stays true,
         * so extra attributes fall through to the root element.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any> = _uM();
        var props: Map<String, Map<String, Any>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
