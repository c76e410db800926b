/*
 * Renders the profile tab: a fixed nav bar above a column with the user, an optional premium, and
 * the creations sections. setup turns the show prop, the app config's usePayments flag and the
 * auth score into computed refs. It passes them, along with a nav handler, to renderRoot, which
 * the returned render function calls on every render. The shown ref starts from the prop and a
 * watcher only ever sets it to true, so the page tree is built on the first show and kept after
 * that. Both the nav actions and the coin button go through handleNavAction, which maps an id to a
 * route.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesIndexProfileIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * The only declared prop, read through the props delegate so the value always reflects what
     * the parent passes.
     */
    open var show: Boolean by `$props`

    companion object {
        var setup: (__props: GenPagesIndexProfileIndex) -> Any? = fun(__props: GenPagesIndexProfileIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexProfileIndex
            val _cache = __ins.renderCache
            // Read again whenever the config state changes, which swaps the coin button for the
            // title text and adds or removes the premium section.
            val usePayments = computed<Boolean>(fun(): Boolean { return getAppConfigState().usePayments })
            // Wrapping the prop in a computed gives the watcher below a reactive source to track.
            val show = computed<Boolean>(fun(): Boolean {
                return __props.show
            })
            // Starting from the prop means a page created with show true renders at once; the
            // watcher only fires on later changes.
            val shown: Ref<Boolean> = ref(__props.show)
            // Once the page has been shown it stays mounted; later hiding only toggles v-show
            watch(show, fun(newVal: Boolean){
                // False values are ignored, so shown never returns to false.
                if (newVal) {
                    if (!shown.value) {
                        shown.value = true;
                    }
                }
            })
            // The only entry is settings, so the nav's own actions only produce "settings"; the
            // payment route is reached through the coin button's "sorce" id instead.
            val actions = computed<UTSArray<PMAction>>(fun(): UTSArray<PMAction> {
                return utsArrayOf(
                    PMAction("settings", "nav/settings.svg")
                );
            });
            // Ids matching neither branch do nothing.
            val handleNavAction = fun(id: String){
                if (id == "sorce") {
                    routePush("/pages/payment/index");
                } else if (id == "settings") {
                    routePush("/pages/settings/index");
                }
            }
            val score = computed<String>(fun(): String {
                // Radix 10 gives a plain decimal string, for example a score of 1500 becomes
                // "1500" and is used as the coin button text.
                return authState.score.score.toString(10);
            });
            return fun(): Any? {
                // The refs are passed unread, so the unref calls inside renderRoot happen during
                // render and register the dependencies.
                return renderRoot(shown, actions = actions, onAction = handleNavAction, show = show, usePayments = usePayments, score = score)
            }
        }
        /**
         * Built once, on first access, from the single styles0 table.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(utsArrayOf(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Absolute position with zero offsets and 100% size makes the container fill its
                // parent.
                return utsMapOf("profile-container" to _pS(utsMapOf("position" to "absolute", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-start")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        /**
         * show is both required and given a default of false.
         */
        var props = _nP(utsMapOf("show" to utsMapOf("type" to "Boolean", "required" to true, "default" to false)))
        var propsNeedCastKeys = utsArrayOf(
            "show"
        )
        var components: Map<String, CreateVueComponent> = utsMapOf()
        /**
         * Resolves the child components by tag on each call, then builds the vnode tree from the
         * unwrapped refs.
         */
        private fun renderRoot(shown: Ref<Boolean>, actions: ComputedRef<UTSArray<PMAction>>, onAction: (id: String) -> Unit, show: ComputedRef<Boolean>, usePayments: ComputedRef<Boolean>, score: ComputedRef<String>): Any? {
            val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
            val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
            val _component_pm_nav = resolveEasyComponent("pm-nav", GenUniModulesPmCommonComponentsPmNavPmNavClass)
            val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
            // Until the first show only a comment placeholder is rendered. After that the view
            // stays mounted and vShow with the show prop decides visibility, so child state
            // survives hiding.
            return if (isTrue(unref(shown))) {
                withDirectives(_cE("view", _uM("key" to 0, "class" to "profile-container"), utsArrayOf(
                    _cV(_component_pm_nav, _uM("nav" to "fixed", "actions" to unref(actions), "onAction" to onAction), _uM("nav-left" to withSlotCtx(fun(): UTSArray<Any?> {
                        return utsArrayOf(
                            if (isTrue(unref(usePayments))) {
                                _cV(_component_pm_button, _uM("key" to 0, "layout" to "h-[80] px-space-3 row ", "icon" to "nav/coin.png", "icon-size" to "50", "text" to unref(score), "text-layout" to "text-22-white", "space" to "20", "onClick" to fun(){
                                    // Sent through the same handler as the nav actions, this id
                                    // leads to the payment page.
                                    onAction("sorce");
                                }), null, 8 /* PROPS */, utsArrayOf(
                                    "text",
                                    "onClick"
                                ))
                            } else {
                                _cV(_component_pm_text, _uM("key" to 1, "text" to "我的", "layout" to "text-45-bold-#FF5938 px-space-3"), null, 0)
                            }
                        )
                    }), "_" to 1), 8, utsArrayOf(
                        "actions"
                    )),
                    _cV(_component_pm_view, _uM("layout" to "w-full flex-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                        return utsArrayOf(
                            _cV(unref(GenPagesIndexProfileUserClass), null, null, 0),
                            if (isTrue(unref(usePayments))) {
                                _cV(unref(GenPagesIndexProfilePremiumClass), _uM("key" to 0), null, 0)
                            }
                             else {
                                _cC("v-if", true)
                            },
                            _cV(unref(GenPagesIndexProfileCreationsClass), null, null, 0)
                        )
                    }), "_" to 1))
                ), 512), utsArrayOf(
                    utsArrayOf(
                        vShow,
                        unref(show)
                    )
                ))
            } else {
                _cC("v-if", true)
            }
        }
    }
}
