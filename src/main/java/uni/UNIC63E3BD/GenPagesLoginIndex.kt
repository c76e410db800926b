/*
 * Runs the phone-number login page, with an optional row of third-party login buttons, and gates
 * every login path behind a terms agreement. setup keeps the page's reactive state and action
 * closures, then returns a render function that binds the inputs and buttons to them. Each action
 * checks its inputs, then calls ensureAgreed. If the user has not agreed, it opens the agreement
 * dialog with the action's name, and the "login-agree" event handler registered in onPageShow sets
 * agreed and replays that action. The code-resend countdown is measured from the shared
 * authState.vcodeTime, so a wait that is still running carries over to a newly opened login page.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesLoginIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        // Runs once for each page instance and returns the render closure. All state below is
        // local to that call, except authState.vcodeTime and appConfigState.useThirdAuth, which
        // live outside the page.
        var setup = fun(__props: GenPagesLoginIndex): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesLoginIndex;
            val _cache = __ins.renderCache;
            // The render function reads this twice, to decide whether to draw the "或者" divider and
            // the three third-party buttons.
            val useThirdAuth = computed(fun(): Boolean {
                return appConfigState.useThirdAuth;
            }
            );
            val mobile = ref("");
            val code = ref("");
            // Holds the id returned by setInterval. Zero means no timer is running; both
            // startCountdown and stopCountdown use that as their flag.
            val countdownTimer = ref<Number>(0);
            // Seconds left before a new code may be sent. While it is above zero, sendCode returns
            // early and the button shows the wait text in a dimmer colour.
            val countdown = ref<Number>(0);
            // For example, a countdown of 42 renders "42s后重试", and a countdown of 0 renders the
            // plain send label.
            val countdownText = computed(fun(): String {
                return if (countdown.value > 0) {
                    "" + countdown.value.toString(10) + "s后重试";
                } else {
                    "获取验证码";
                }
            }
            );
            val countdownClass = computed(fun(): String {
                return if (countdown.value > 0) {
                    "text-24-[#ffffffaa]";
                } else {
                    "text-24-white";
                }
            }
            );
            val agreed = ref(false);
            val toggleAgree = fun() {
                agreed.value = !agreed.value;
            }
            ;
            // Returns the current agreed value. When it is false, it also opens the agreement
            // dialog with arg in the query, so the dialog can report back which action to replay.
            // Callers must abort on false, since the replay comes later through the "login-agree"
            // event.
            val ensureAgreed = fun(arg: String): Boolean {
                if (!agreed.value) {
                    openDialogPage(OpenDialogPageOptions(url = "/pages/login/agree?arg=" + arg));
                }
                return agreed.value;
            }
            ;
            val checkMobile = fun(): Boolean {
                // Only an empty string fails. Any non-empty text, whatever its format, goes on to
                // the server call.
                if (mobile.value.length <= 0) {
                    showToast(ShowToastOptions(title = "请输入手机号", position = "bottom"));
                    return false;
                }
                return true;
            }
            ;
            val checkCode = fun(): Boolean {
                if (code.value.length <= 0) {
                    showToast(ShowToastOptions(title = "请输入验证码", position = "bottom"));
                    return false;
                }
                return true;
            }
            ;
            // The timer guard makes repeated calls harmless. Resetting countdown to 0 restores the
            // send label and lets sendCode run again.
            var stopCountdown = fun() {
                if (countdownTimer.value > 0) {
                    clearInterval(countdownTimer.value);
                    countdownTimer.value = 0;
                    countdown.value = 0;
                }
            }
            ;
            val startCountdown = fun() {
                val now = Date.now();
                // Date.now is in milliseconds. For example, 123456789 ms becomes 123456.789 s and
                // rounds up to 123457.
                val nowSec = Math.ceil(now / 1000);
                // vcodeTime keeps the time of the last sent code, so a running wait carries over;
                // a wait 60 s old has ended, and the new send starts a fresh one.
                if (nowSec - authState.vcodeTime >= 60) {
                    authState.vcodeTime = nowSec;
                }
                // A timer starts only when none is running, so a second call during a wait does
                // not stack intervals. Worked number: vcodeTime 1000 and nowSec 1020 give 40
                // seconds left. After a fresh send, vcodeTime equals nowSec, so the wait is 60.
                if (numberEquals(countdownTimer.value, 0)) {
                    countdown.value = authState.vcodeTime + 60 - nowSec;
                    countdownTimer.value = setInterval(fun() {
                        countdown.value -= 1;
                        // The interval clears itself when the count reaches 0. That frees
                        // countdownTimer for the next startCountdown.
                        if (numberEquals(countdown.value, 0)) {
                            stopCountdown();
                        }
                    }
                    , 1000);
                }
            }
            ;
            // The checks run in this order: mobile number, then agreement, then a running
            // countdown. An empty number therefore shows a toast before any dialog opens. The
            // number gets the "+86-" prefix, and the literal "login" is the second argument. The
            // countdown starts only after the request resolves true.
            val sendCode = fun() {
                if (!checkMobile()) {
                    return;
                }
                if (!ensureAgreed("send")) {
                    return;
                }
                if (countdown.value > 0) {
                    return;
                }
                authMobileCode(AuthMobileCode("+86-" + mobile.value, "login")).then(fun(res: Boolean){
                    if (res) {
                        startCountdown();
                        showToast(ShowToastOptions(title = "已发送验证码，请注意查收", position = "bottom"));
                    } else {
                        showToast(ShowToastOptions(title = "验证码发送失败，请稍后再试", position = "bottom"));
                    }
                }
                );
            }
            ;
            // The checks run as number, code, agreement, so the dialog appears only once both
            // fields are filled. The same "+86-" prefix is used as in sendCode. On success the
            // page routes back first and then shows the welcome toast.
            val loginMobile = fun() {
                if (!checkMobile()) {
                    return;
                }
                if (!checkCode()) {
                    return;
                }
                if (!ensureAgreed("login")) {
                    return;
                }
                authMobileLogin(AuthMobileLogin("+86-" + mobile.value, code.value)).then(fun(res: Boolean){
                    if (res) {
                        routeBack();
                        showToast(ShowToastOptions(title = "登录成功，欢迎回来", position = "bottom"));
                    } else {
                        showToast(ShowToastOptions(title = "手机验证码登录失败，请确认验证码正确", position = "bottom"));
                    }
                }
                );
            }
            ;
            // Agreement is checked before the loading mask appears, so the dialog is not hidden
            // behind it. The try block covers only what authThirdLogin throws while being called.
            // The then callback runs later, outside the try, and hides the loading mask itself in
            // both outcomes.
            val loginThird = fun(channel: String) {
                if (!ensureAgreed(channel)) {
                    return;
                }
                showLoading(ShowLoadingOptions(title = "正在登录...", mask = true));
                try {
                    authThirdLogin(channel).then(fun(res: AuthThirdResult) {
                        hideLoading();
                        // A res.code of 0 counts as success. Any other code shows the returned
                        // message, or the generic failure text when that message is empty.
                        if (numberEquals(res.code, 0)) {
                            routeBack();
                            showToast(ShowToastOptions(title = "登录成功，欢迎回来", position = "bottom"));
                        } else {
                            showToast(ShowToastOptions(title = if (res.message.length > 0) {
                                res.message;
                            } else {
                                "登录失败，请稍后再试";
                            }
                            , position = "bottom"));
                        }
                    }
                    );
                } catch (error: Throwable) {
                    hideLoading();
                    showToast(ShowToastOptions(title = "登录错误，请稍后再试", position = "bottom"));
                }
            }
            ;
            // The terms and privacy links only navigate; they leave agreed unchanged. Only
            // toggleAgree or the "login-agree" event changes that flag.
            val openTerms = fun() {
                routeTermsPage();
            }
            ;
            val openPrivacy = fun() {
                routePrivacyPage();
            }
            ;
            onPageShow(fun() {
                // arg is "send", "login", or a third-party channel name such as "DOUYIN", "WEIXIN"
                // or "QQ". Agreement is set first so the replayed action passes ensureAgreed.
                // Only this page's listener stays: onPageHide's $off matches no listener, and a
                // closed login page is never hidden.
                `$off`("login-agree", null);
                `$on`("login-agree", fun(arg: String) {
                    agreed.value = true;
                    if (arg == "send") {
                        sendCode();
                    } else if (arg == "login") {
                        loginMobile();
                    } else {
                        loginThird(arg);
                    }
                }
                );
            }
            );
            onPageHide(fun() {
                `$off`("login-agree", fun() {}
                );
            }
            );
            // Re-runs whenever a ref it reads changes. unref passes the current string to each
            // input's modelValue, and onInput writes the typed value back through trySetRefValue,
            // which gives two-way binding for mobile and code.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass);
                val _component_pm_page = resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass);
                return _cV(_component_pm_page, _uM("nav" to "fixed", "nav-title" to "登录", "image" to "launch.png", "image-mode" to "aspectFill"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cV(_component_pm_text, _uM("layout" to "text-35-bold-white w-full text-center py-80", "text" to "嗨！欢迎回来~")), _cV(_component_pm_text, _uM("layout" to "text-24-bold-white w-full text-left px-space-3 py-space-2", "text" to "登录账号开启创作之旅吧")), _cV(_component_pm_view, _uM("layout" to "page-content row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cV(_component_pm_view, _uM("layout" to "flex-1 h-100 rounded-20 bg-[#00000055] border-solid-0.5-[#c9c9c988] row px-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cE("input", _uM("modelValue" to unref(mobile), "onInput" to fun(`$event`: UniInputEvent){
                                trySetRefValue(mobile, `$event`.detail.value);
                            }
                            , "style" to _nS(_uM("flex" to "1", "height" to "100%", "font-size" to "32rpx", "color" to "white")), "placeholder" to "输入手机号", "placeholder-style" to "color: #888888; font-size: 24rpx;"), null, 44, _uA("modelValue")));
                        }
                        ), "_" to 1)));
                    }
                    ), "_" to 1)), _cV(_component_pm_view, _uM("layout" to "h-space")), _cV(_component_pm_view, _uM("layout" to "page-content row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cV(_component_pm_view, _uM("layout" to "flex-1 h-100 rounded-20 bg-[#00000055] border-solid-0.5-[#c9c9c988] row px-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cE("input", _uM("modelValue" to unref(code), "onInput" to fun(`$event`: UniInputEvent){
                                // The send button's label and text colour follow countdown through
                                // countdownText and countdownClass, and a tap calls sendCode,
                                // which ignores the tap while the wait is running.
                                trySetRefValue(code, `$event`.detail.value);
                            }
                            , "style" to _nS(_uM("flex" to "3", "height" to "100%", "font-size" to "32rpx", "color" to "white")), "placeholder" to "输入验证码", "placeholder-style" to "color: #888888; font-size: 24rpx;"), null, 44, _uA("modelValue")), _cV(_component_pm_button, _uM("layout" to "flex-1", "text" to unref(countdownText), "text-layout" to unref(countdownClass), "onClick" to sendCode), null, 8, _uA("text", "text-layout")));
                        }
                        ), "_" to 1)));
                    }
                    ), "_" to 1)), _cV(_component_pm_view, _uM("layout" to "h-space-3")), _cV(_component_pm_button, _uM("asButton" to "", "layout" to "w-[70%] w-max-[500] mb-safe-bottom-30 rounded bg-gradient-[to|right,#FF5F3F,#FF3030] text-30-bold-white", "text" to "立即登录", "onClick" to loginMobile)), _cV(_component_pm_view, _uM("layout" to "flex-1")), if (isTrue(unref(useThirdAuth))) {
                        // Keys 0 and 1 tell the two conditional blocks apart. When useThirdAuth is
                        // false, each block is replaced by a "v-if" comment node, so the sibling
                        // positions stay the same.
                        _cV(_component_pm_view, _uM("key" to 0, "layout" to "page-content row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_pm_view, _uM("layout" to "flex-1 h-0.5 bg-[#c9c9c988]")), _cV(_component_pm_text, _uM("layout" to "text-24-white px-space-3", "text" to "或者")), _cV(_component_pm_view, _uM("layout" to "flex-1 h-0.5 bg-[#c9c9c988]")));
                        }
                        ), "_" to 1));
                    } else {
                        _cC("v-if", true);
                    }
                    , if (isTrue(unref(useThirdAuth))) {
                        _cV(_component_pm_view, _uM("key" to 1, "layout" to "page-content row py-screen-0.05"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The channel names passed here are the same strings the "login-agree"
                            // handler forwards to loginThird, since any arg other than "send" or
                            // "login" is treated as a channel.
                            return _uA(_cV(_component_pm_button, _uM("layout" to "flex-1 column", "icon" to "login/douyin.png", "icon-size" to "90", "text" to "抖音登录", "text-layout" to "text-22-[#ffffffaa]", "space" to "20", "onClick" to fun(){
                                loginThird("DOUYIN");
                            }
                            ), null, 8, _uA("onClick")), _cV(_component_pm_button, _uM("layout" to "flex-1 column", "icon" to "login/weixin.png", "icon-size" to "90", "text" to "微信登录", "text-layout" to "text-22-[#ffffffaa]", "space" to "20", "onClick" to fun(){
                                loginThird("WEIXIN");
                            }
                            ), null, 8, _uA("onClick")), _cV(_component_pm_button, _uM("layout" to "flex-1 column", "icon" to "login/qq.png", "icon-size" to "90", "text" to "QQ登录", "text-layout" to "text-22-[#ffffffaa]", "space" to "20", "onClick" to fun(){
                                loginThird("QQ");
                            }
                            ), null, 8, _uA("onClick")));
                        }
                        ), "_" to 1));
                    } else {
                        _cC("v-if", true);
                    }
                    , _cV(_component_pm_view, _uM("layout" to "page-content row mb-safe-bottom-30"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The icon swaps between the agree and disagree images as agreed changes,
                        // and a tap flips the flag through toggleAgree.
                        return _uA(_cV(_component_pm_button, _uM("layout" to "row py-space-3", "icon" to if (unref(agreed)) {
                            "login/agree.svg";
                        } else {
                            "login/disagree.svg";
                        }
                        , "icon-size" to "20", "text" to "我已阅读", "text-layout" to "text-20-white", "space" to "10", "onClick" to toggleAgree), null, 8, _uA("icon")), _cV(_component_pm_button, _uM("layout" to "row py-space-3", "text" to "《用户服务协议》", "text-layout" to "text-20-[#FF5938]", "onClick" to openTerms)), _cV(_component_pm_text, _uM("layout" to "text-20-white", "text" to "和")), _cV(_component_pm_button, _uM("layout" to "row py-space-3", "text" to "《隐私政策》", "text-layout" to "text-20-[#FF5938]", "onClick" to openPrivacy)));
                    }
                    ), "_" to 1)));
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        // Built on first access from the app-wide GenApp.styles only; the page adds no styles of
        // its own.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(), _uA(
                GenApp.styles
            ));
        }
        ;
        // The page declares no props, emits, injections or local components. The pm-* components
        // are looked up by name with resolveEasyComponent in the render function.
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
