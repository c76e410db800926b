/*
 * Implements the launch page: a full-screen pm-page with a logo that runs app startup. When the
 * page is ready it resets the launch state and calls the agreement step. A computed flag mirrors
 * agreementState.agree, and a watcher calls launching when that flag changes to true. launching
 * starts the vendor SDKs, loads shared state in a fixed order, registers Huawei products, waits
 * one second and replaces the route with the index page, recording the outcome in the reactive
 * launch object.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.pmAlipay.AliLaunchOption
import uts.sdk.modules.pmAlipay.aliLaunch
import uts.sdk.modules.pmCommon.getAppChannel
import uts.sdk.modules.pmDouyin.DouyinLaunchOption
import uts.sdk.modules.pmDouyin.douyinLaunch
import uts.sdk.modules.pmHuawei.HuaweiLaunchOption
import uts.sdk.modules.pmHuawei.HuaweiProduct
import uts.sdk.modules.pmHuawei.huaweiLaunch
import uts.sdk.modules.pmTencent.TencentLaunchOption
import uts.sdk.modules.pmTencent.tencentLaunch
import uts.sdk.modules.pmWechat.WechatLaunchOption
import uts.sdk.modules.pmWechat.wechatLaunch

open class GenPagesLaunchIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
    }
    /**
     * Static component options and setup, read by the framework when it creates the page.
     */
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        var setup: (__props: GenPagesLaunchIndex) -> Any? = fun(__props: GenPagesLaunchIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesLaunchIndex
            val _cache = __ins.renderCache
            val msg = ref("Hello")
            val loading = ref(false)
            
            // Shared by agreement and launching. The status moves through none, loading, and then
            // complete or failed; message holds the error text only on failure.
            val launch = reactive(Launch("none", ""))
            // The block's value is launchAgreement's promise, returned without awaiting it, hence
            // the nested promise type.
            val agreement = fun(): UTSPromise<UTSPromise<Unit>> {
                return wrapUTSPromise(suspend {
                    launch.status = "none"
                    launchAgreement()
                })
            }
            // Every SDK call and the analyze step below have their own empty catch, so none of
            // them can stop startup.
            val launching = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    launch.status = "loading"
                    launch.message = ""
                    // failures of the third-party SDK launches are ignored
                    try {
                        aliLaunch(AliLaunchOption(apiState.aliAppId, apiState.aliAppKey))
                    } catch (err: Throwable) {
                    }
                    try {
                        douyinLaunch(DouyinLaunchOption(apiState.douyinAppId, apiState.douyinAppKey))
                    } catch (err: Throwable) {
                    }
                    try {
                        wechatLaunch(WechatLaunchOption(apiState.wechatAppId, apiState.wechatAppKey))
                    } catch (err: Throwable) {
                    }
                    try {
                        tencentLaunch(TencentLaunchOption(apiState.qqAppId, apiState.qqAppKey))
                    } catch (err: Throwable) {
                    }
                    try {
                        await(launchAnalyze())
                    } catch (err: Throwable) {
                    }
                    // The loaders run strictly in sequence. The first one that throws skips the
                    // rest, along with routing, and sets status to failed with the error message
                    // (empty if there is none).
                    try {
                        await(launchApiData())
                        await(launchUserAuth())
                        await(launchAppConfig())
                        await(launchMusicPlay())
                        await(launchMusicSongs())
                        await(launchMusicTask())
                        // This block has its own catch, so a Huawei error is only logged and
                        // startup still continues.
                        try {
                            val products = UTSArray<HuaweiProduct>()
                            // Credit products get type 0 and VIP products get type 2. A missing
                            // productId becomes an empty string, and a null link in either chain
                            // skips that list. For example, two credit products and one VIP
                            // product give three entries with types 0, 0, 2.
                            appConfigState.server?.iap?.credits?.products?.forEach(fun(mItem: ProductConfig){
                                products.push(HuaweiProduct(mItem.productId ?: "", 0))
                            }
                            )
                            appConfigState.server?.iap?.vip?.products?.forEach(fun(mItem: ProductConfig){
                                products.push(HuaweiProduct(mItem.productId ?: "", 2))
                            }
                            )
                            huaweiLaunch(HuaweiLaunchOption(products))
                        } catch (err: Throwable) {
                            debugLog("==> huawei launch error", err)
                        }
                        // A one-second pause, resolved by setTimeout, before navigating away.
                        await<Unit>(UTSPromise({ resolve: (res: Unit) -> Unit, _ ->
                            setTimeout(fun(){
                                resolve(Unit)
                            }, 1000)
                        }
                        ))
                        // The route is replaced before status is set to complete, so a throw here
                        // is reported as failed.
                        routeReplace("/pages/index/index")
                        launch.status = "complete"
                        launch.message = ""
                    } catch (err: Throwable) {
                        launch.status = "failed"
                        launch.message = err.message ?: ""
                    }
                })
            }
            val agreementAllow = computed(fun(): Boolean {
                return agreementState.agree
            }
            )
            // Fires only when the computed value changes, and acts only when the new value is
            // true.
            watch(agreementAllow, fun(allow: Boolean){
                if (allow == true) {
                    launching()
                }
            }
            )
            // Runs agreement once the page is ready, which resets status to none.
            onReady(fun(){
                agreement()
            }
            )
            // The xiaomi channel gets its own logo path; every other channel, including an unknown
            // one, gets the default.
            val logoSrc = computed(fun(): String {
                if (getAppChannel() == "xiaomi") {
                    return "/static/logoxm/logo192.png"
                }
                return "/static/logo/logo192.png"
            }
            )
            // The render function wraps the page in pm-page with no nav bar, a black background
            // and an aspectFill launch image, and fills the default slot from buildViewSlot.
            return fun(): Any? {
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                return _cV(resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass), _uM("nav" to "none", "image" to "launch.png", "background" to "#000000", "image-mode" to "aspectFill"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return buildViewSlot(_component_pm_view, _component_pm_image, logoSrc)
                }
                ), "_" to 1))
            }
        }
        /**
         * Built once on first access, and only from the app-wide styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(), _uA(
                GenApp.styles
            ))
        }
        /**
         * Builds a full-size column view holding a 120px rounded image. unref reads the current
         * logo path on each render.
         */
        private fun buildViewSlot(view: Any, image: Any, logoSrc: ComputedRef<String>): UTSArray<Any> {
            return _uA(
                _cV(view, _uM("layout" to "size-full column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Patch flag 8 with the "src" entry marks src as the only dynamic prop to
                    // diff.
                    return _uA(
                        _cV(image, _uM("layout" to "size-[120px] rounded-30", "src" to unref(logoSrc)), null, 8, _uA(
                            "src"
                        ))
                    )
                }
                ), "_" to 1))
            )
        }
    }
}
