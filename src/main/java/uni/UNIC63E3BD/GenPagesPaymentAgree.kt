/*
 * Shows a modal payment-agreement dialog page and reports the user's choice. The setup function
 * keeps the page's "arg" launch parameter in a reactive ref, which onLoad fills. The render
 * function builds a pm-dialog with confirm and cancel bound to agree and reject. Confirming closes
 * the dialog and then emits a global "payment-agree" event carrying that argument, while refusing
 * only closes it. The highlighted terms text inside the dialog opens the paid-service terms page.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesPaymentAgree : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup = fun(__props: GenPagesPaymentAgree): Any {
			var __ins = getCurrentInstance()!!;
			var _ctx = __ins.proxy as GenPagesPaymentAgree;
			var _cache = __ins.renderCache;
			// agree sends whatever this ref holds when confirm is pressed, so it depends on onLoad
			// having run first.
			val option = ref("");
			
			fun agree(){
				closeDialogPage(null);//关闭弹窗
				// This is a global event, so listeners subscribed through the uni event bus get
				// the stored argument rather than a component event.
				uni__emit("payment-agree",option.value)
			}
			
			fun reject(){
				// Refusal emits nothing, so listeners only ever hear about acceptance.
				closeDialogPage(null);//关闭弹窗
			}
			
			val openPayTerms = fun(){
				routePayTermsPage()
			}
			
			onLoad(fun(options: OnLoadOptions){
				debugLog("==> agree option",options)
				// The elvis fallback keeps option a non-null String when the arg key is absent.
				option.value = options.getString("arg") ?: ""
			})
			return fun(): Any? {
				val _component_pm_text = resolveEasyComponent("pm-text",GenUniModulesPmCommonComponentsPmTextPmTextClass);
				val _component_pm_view = resolveEasyComponent("pm-view",GenUniModulesPmCommonComponentsPmViewPmViewClass);
				val _component_pm_dialog = resolveEasyComponent("pm-dialog",GenUniModulesPmCommonComponentsPmDialogPmDialogClass);
				// Confirm and cancel map directly to agree and reject, so both buttons close the
				// dialog.
				return _cV(_component_pm_dialog, _uM("title" to "支付协议及隐私保护", "icon-size" to "150", "cancel" to "y", "cancel-text" to "不同意", "confirm-text" to "同意", "onConfirm" to ::agree, "onCancel" to ::reject), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
					return _uA(
						_cV(_component_pm_view, _uM("layout" to "px-30 py-40"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cE("text", null, _uA(
									_cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-26-#fff", "text" to "为了更好地保障您的合法权益，请您阅读并同意以下协议")),
									_cV(_component_pm_text, _uM("layout" to "text-height-[40rpx] text-26-[#FF5F3F]", "text" to "《付费服务协议》", "onClick" to openPayTerms))
								))
							)
						}), "_" to 1))
					)
				}), "_" to 1))
			}
		}
		;
		/**
		 * Only the app-wide styles are merged here, because this page declares none of its own.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(UTSArray(), _uA(
				GenApp.styles
			))
		}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM();
		/**
		 * The emits map stays empty because "payment-agree" goes through the global emit and not
		 * the component's emits.
		 */
		var emits: Map<String, Any?> = _uM();
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray();
		var components: Map<String, CreateVueComponent> = _uM();
	}
}
