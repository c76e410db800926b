/*
 * Wires the app's lifecycle hooks. When the app returns to the foreground after being hidden, it
 * notifies several platform modules and broadcasts "app_relaunch". A back press on the last page
 * exits only when it is repeated within 2 seconds. The companion object supplies the
 * page-container style.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.framework.onAppHide
import io.dcloud.uniapp.framework.onAppShow
import io.dcloud.uniapp.framework.onExit
import io.dcloud.uniapp.framework.onLastPageBackPress
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.setTimeout
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.pmAlipay.aliForground
import uts.sdk.modules.pmDouyin.douyinForground
import uts.sdk.modules.pmHuawei.HuaweiActiveOption
import uts.sdk.modules.pmHuawei.huaweiActive
import uts.sdk.modules.pmTencent.tencentForground
import uts.sdk.modules.pmWechat.wechatForeground

open class GenApp : BaseApp {
	constructor(__ins: ComponentInternalInstance) : super(__ins){
		onLaunch(fun(_: OnLaunchOptions){
			console.log("App Launch")
			initAnalyze()
		}
, __ins)
		onAppShow(fun(_: OnShowOptions){
			console.log("App Show")
			// Runs only after onAppHide has stored -1. Setting the flag to 1 afterward makes
			// repeated shows without a hide skip this block.
			if (isForeground.value < 0) {
				// All five calls share one try block, so a throw skips the remaining calls. The
				// error is logged and "app_relaunch" is still emitted.
				try {
					aliForground()
					douyinForground()
					wechatForeground()
					tencentForground()
					huaweiActive(HuaweiActiveOption(fun(res) {}))
				}
				catch (e: Throwable) {
					debugLog("==> catch forground", "${e}")
				}
				uni__emit("app_relaunch", null)
			}
			isForeground.value = 1
		}
, __ins)
		onAppHide(fun(){
			console.log("App Hide")
			isForeground.value = -1
		}
, __ins)
		onLastPageBackPress(fun(){
			console.log("App LastPageBackPress")
			// The first press shows a toast, stores the time and starts a 2000 ms timer that
			// resets it to 0. A press at t+1500 exits the app. After the reset, the next press
			// counts as a first press again.
			if (numberEquals(firstBackTime, 0)) {
				uni_showToast(ShowToastOptions(title = "再按一次退出应用", position = "bottom"))
				firstBackTime = Date.now()
				setTimeout(fun(){
					firstBackTime = 0
				}
				, 2000)
			} else if (Date.now() - firstBackTime < 2000) {
				firstBackTime = Date.now()
				uni_exit(null)
			}
		}
, __ins)
		onExit(fun(){
			console.log("App Exit")
		}
, __ins)
	}
	companion object {
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(styles0)) }
		/**
		 * The getter builds a new map on every read, while styles computes its value once, lazily.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("page-container" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "display" to "flex", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "column", "justifyContent" to "flex-start", "alignItems" to "center")))
			}
	}
}
