/*
 * Renders a tappable user header row with an avatar and, depending on login state, either a login
 * prompt or the nickname and ID, plus a trailing arrow when logged in. The setup function derives
 * reactive values from authState.account through computed wrappers. The render function it returns
 * reads them with unref, so the row updates when account state changes. Tapping the row routes to
 * the user page or the login page, based on the same login flag.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray

open class GenPagesIndexProfileUser : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        // Runs once per component instance; the computed values and onUserPress defined here are
        // captured by the render closure returned below, which is called on every re-render.
        var setup = fun(__props: GenPagesIndexProfileUser): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexProfileUser
            val _cache = __ins.renderCache
            val loggedIn = computed(fun(): Boolean {
                return authState.account.isLogin();
            }
            )
            // When headImageSign is null, the default avatar path is passed to apiImageSrc, so the
            // image always gets a source string.
            val avatar = computed(fun(): String {
                return apiImageSrc(authState.account.headImageSign ?: "user/avatar.png");
            }
            )
            val userName = computed(fun(): String {
                return authState.account.nickName ?: "已登录用户";
            }
            )
            // A null userId falls back to 0 and is printed in base 10, so userId 42 yields "ID：42"
            // and a missing ID yields "ID：0".
            val userId = computed(fun(): String {
                return "ID：" + (authState.account.userId ?: 0).toString(10);
            }
            )
            // Reads loggedIn at tap time rather than at setup, so the target route follows the
            // current login state.
            fun onUserPress() {
                if (loggedIn.value) {
                    routePush("/pages/user/index");
                } else {
                    routePush("/pages/login/index");
                }
            }
            return fun(): Any? {
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                // The whole row is the click target; every child below is wrapped in it, so taps
                // anywhere on the avatar, text or arrow reach onUserPress.
                return _cV(_component_pm_view, _uM("layout" to "w-full py-space-2 row-between", "click-stop" to "", "onClick" to ::onUserPress), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_image, _uM("layout" to "size-100 ml-space-3 rounded", "mode" to "aspectFill", "src" to unref(avatar)), null, 8, _uA(
                                    "src"
                                )),
                                _cV(_component_pm_view, _uM("layout" to "column-center-start mx-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        if (isTrue(!unref(loggedIn))) {
                                            // Each branch pairs with a v-if comment placeholder,
                                            // so the child array keeps three fixed slots and keys
                                            // 0, 1 and 2 stay aligned whichever state is shown.
                                            _cV(_component_pm_text, _uM("key" to 0, "layout" to "text-26-bold-white", "text" to "点击登录"))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (isTrue(unref(loggedIn))) {
                                            // Patch flag 8 with the list "text" marks only the
                                            // text prop as dynamic, so updates compare just that
                                            // value.
                                            _cV(_component_pm_text, _uM("key" to 1, "layout" to "text-24-bold-white py-2", "text" to unref(userName)), null, 8, _uA(
                                                "text"
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (isTrue(unref(loggedIn))) {
                                            _cV(_component_pm_text, _uM("key" to 2, "layout" to "text-22-[#ffffffaa] py-2", "text" to unref(userId)), null, 8, _uA(
                                                "text"
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    );
                                }
                                ), "_" to 1))
                            );
                        }
                        ), "_" to 1)),
                        _cV(_component_pm_view),
                        if (isTrue(unref(loggedIn))) {
                            // The arrow shows only when logged in, since that is the only case
                            // that opens the user page.
                            _cV(_component_pm_image, _uM("key" to 0, "layout" to "size-30 mx-space-2.5", "mode" to "aspectFit", "src" to "common/arrow.svg"))
                        } else {
                            _cC("v-if", true)
                        }
                    );
                }
                ), "_" to 1))
            }
            ;
        }
        ;
        // Built lazily from an empty array, so the component carries no scoped styles of its own.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                
            ))
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
