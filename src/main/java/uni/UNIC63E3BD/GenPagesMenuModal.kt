/*
 * Renders a white column panel with one button per entry of the shared musicModals list, and grays
 * the entry whose key equals the modal prop. Tapping an entry emits menu_modal_action with that
 * entry's key and then closes the dialog page. The setup closure builds the computed list and
 * helpers once, and the render function it returns rebuilds the buttons from them on each render.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesMenuModal: VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {}
	open var modal: String by `$props`
	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesMenuModal) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesMenuModal
			val _cache = __ins.renderCache
			val musicModalList = computed<UTSArray<MusicModal>>(fun(): UTSArray<MusicModal> {
				return musicModals
			}
			)
			// Highlights the entry matching the currently selected modal
			val layoutOf = fun(musicModal: MusicModal): String {
				// Worked example: with modal "x", an entry keyed "x" gets "px-40 py-20
				// bg-[#D8D8D8]" and every other entry gets "px-40 py-20".
				val layout = _uA(
					"px-40 py-20"
				)
				if (musicModal.key == __props.modal) {
					layout.push("bg-[#D8D8D8]")
				}
				return layout.join(" ")
			}
			val onSelect = fun(musicModal: MusicModal){
				// The event is emitted before closeDialogPage, so it goes out while this component
				// is still mounted.
				`$emit`("menu_modal_action", musicModal.key)
				closeDialogPage(null)
			}
			return fun(): Any? {
				val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
				return _cV(resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass), _uM("layout" to "column bg-white rounded-10", "click-stop" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
					return _uA(
						_cE(Fragment, null, RenderHelpers.renderList(unref(musicModalList), fun(musicModal, __key, __index, _cached): Any {
							// Buttons are keyed by the entry key, so keys must be unique within
							// musicModals; patch flag 8 limits prop diffing to layout, text and
							// onClick, and 128 marks the fragment as keyed.
							return _cV(_component_pm_button, _uM("key" to musicModal.key, "layout" to layoutOf(musicModal), "text" to musicModal.text, "text-layout" to "text-22-black", "onClick" to fun(){
								onSelect(musicModal)
							}), null, 8, _uA(
								"layout",
								"text",
								"onClick"
							))
						}), 128)
					)
				}), "_" to 1))
			}
		}
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(UTSArray())
		}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		/**
		 * The modal prop is required but defaults to an empty string, and then no entry is
		 * highlighted unless some entry's key is also empty.
		 */
		var props: Map<String, Map<String, Any?>> = _nP(_uM(
			"modal" to _uM("type" to "String", "required" to true, "default" to "")
			))
		var propsNeedCastKeys: UTSArray<String> = _uA(
			"modal"
		)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
