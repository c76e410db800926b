/*
 * Shows a black horizontal bar of icon buttons for one piece of music identified by the audio
 * prop, built from app configuration flags and the task prop. Selecting a button logs it, emits
 * menu_music_action with a JSON string of the audio id, the task id and the button's tag, and then
 * closes the dialog page. The two id computeds feed both the menu contents and the emitted
 * payload, so the menu recomputes when task changes.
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
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesMenuMusic: VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {}
	open var audio: String by `$props`
	open var task: String by `$props`
	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesMenuMusic) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesMenuMusic
			val _cache = __ins.renderCache
			val audioIdRef = computed<String>(fun(): String {
				val audioId = __props.audio
				return audioId ?: ""
			}
			)
			val transcationIdRef = computed<String>(fun(): String {
				val transcationId = __props.task
				return transcationId ?: ""
			}
			)
			// Builds up to two optional items plus exactly one of delete or feedback, so the bar
			// always has one to three buttons; for example, useShare true, useDownload false and
			// an empty task give share, then feedback.
			val menuItems = computed<UTSArray<MenuItem>>(fun(): UTSArray<MenuItem> {
				val menuItems = UTSArray<MenuItem>()
				if (appConfigState.useShare) {
					menuItems.push(MenuItem("share", "common/share.svg", "分享"))
				}
				if (appConfigState.useDownload) {
					menuItems.push(MenuItem("download", "common/download.svg", "下载"))
				}
				// A task id means the music belongs to the user and can be deleted; otherwise it can be reported
				if (transcationIdRef.value.length > 0) {
					menuItems.push(MenuItem("delete", "music/delete.svg", "删除"))
				} else {
					menuItems.push(MenuItem("feedback", "nav/report.svg", "举报"))
				}
				return menuItems
			}
			)
			val itemLayout = computed<String>(fun(): String {
				// The array holds a single class string, so the joined result is always "column
				// px-30 py-20" and every button shares it.
				val itemLayout = _uA(
					"column px-30 py-20"
				)
				return itemLayout.join(" ")
			}
			)
			val onSelect = fun(item: MenuItem){
				debugLog("==> menu music action", item)
				// The payload is a serialized string rather than an object, so listeners must
				// parse it; tag is one of share, download, delete or feedback, and transcationId
				// is empty when no task was given.
				`$emit`("menu_music_action", jsonString(object : UTSJSONObject() {
					var audioId = audioIdRef.value
					var transcationId = transcationIdRef.value
					var tag = item.tag
				}))
				closeDialogPage(null)
			}
			return fun(): Any? {
				val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
				return _cV(resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass), _uM("layout" to "row bg-black rounded-10 px-10", "click-stop" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
					return _uA(
						_cE(Fragment, null, RenderHelpers.renderList(unref(menuItems), fun(item, __key, __index, _cached): Any {
							// Each button is keyed by the MenuItem object itself rather than by
							// its tag, and patch flag 8 limits diffing to layout, text, icon and
							// onClick.
							return _cV(_component_pm_button, _uM("key" to item, "layout" to unref(itemLayout), "text" to item.text, "text-layout" to "text-22-[#ffffffaa] mt-10", "icon" to item.icon, "icon-size" to "30", "onClick" to fun(){
								onSelect(item)
							}), null, 8, _uA(
								"layout",
								"text",
								"icon",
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
		 * Both props are required but default to an empty string, and an empty task turns the last
		 * button into feedback.
		 */
		var props: Map<String, Map<String, Any?>> = _nP(_uM(
			"audio" to _uM("type" to "String", "required" to true, "default" to ""),
			"task" to _uM("type" to "String", "required" to true, "default" to "")
			))
		var propsNeedCastKeys: UTSArray<String> = _uA(
			"audio",
			"task"
		)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
