/*
 * Renders the song details on the play page: a square cover image with a small playing badge in
 * its top-left corner, above a row holding the artist and category text. The required song prop
 * flows through computed values that substitute placeholders for missing fields. Sizes and spacing
 * come from the window info read once in setup and become layout strings for the pm-view wrappers.
 * Setup returns the render function that builds the node tree from these values.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.times
import io.dcloud.uts.toString

/**
 * Vue component class; the song property is read through the props map rather than stored in a
 * field.
 */
internal open class GenPagesPlayInfoIndex : VueComponent {
	open var song: Any by `$props`
	constructor(__ins: ComponentInternalInstance): super(__ins)
	companion object {
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA())
		}
		var inheritAttrs = true
		// The song prop is required but defaults to null, which the songData computed handles.
		var props: Map<String, Map<String, Any?>> = _nP(_uM("song" to _uM("required" to true, "default" to null)))
		var propsNeedCastKeys: UTSArray<String> = _uA(
			"song"
		)
		var emits: Map<String, Any?> = _uM()
		var components: Map<String, CreateVueComponent> = _uM()
		// Builds the computed values first, then returns a render closure that unwraps them on
		// each render, so a new song prop recomputes the displayed strings.
		var setup: (__props: GenPagesPlayInfoIndex) -> Any? = fun(__props: GenPagesPlayInfoIndex): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesPlayInfoIndex
			val _cache = __ins.renderCache
			val songData = computed(fun(): MusicSong {
				// A null song (nothing playing and no usable route data) reads as an empty MusicSong,
				// so the placeholders show; any other non-MusicSong value makes this cast throw.
				return __props.song as MusicSong? ?: MusicSong()
			}
			)
			val imageSrc = computed(fun(): String {
				// Source preference is imageSign, then imageUrl, then a bundled placeholder path,
				// and the chosen value always passes through apiImageSrc.
				return apiImageSrc(songData.value.imageSign ?: songData.value.imageUrl ?: "test/music_item.jpeg")
			}
			)
			val title = computed(fun(): String {
				return songData.value.title ?: "-"
			}
			)
			val artist = computed(fun(): String {
				// A missing artist still renders with its prefix, as "by -".
				return "by ${songData.value.artist ?: "-"}"
			}
			)
			val category = computed(fun(): String {
				return songData.value.category ?: ""
			}
			)
			// Window size is taken once when setup runs, and the layout strings below are derived
			// from this snapshot.
			val windowInfo = uni_getWindowInfo()
			val columnLayout = computed(fun(): String {
				// The top margin is 5% of screen height; a height of 800 gives "mt-[40px] column".
				return "mt-[${(windowInfo.screenHeight * 0.05).toString(10)}px] column"
			}
			)
			val imageSize = computed(fun(): String {
				// With a 400 by 800 screen, width is 240 and height is 200, so the square side is
				// 200px.
				val width = windowInfo.screenWidth * 0.6
				val height = windowInfo.screenHeight * 0.25
				// square side: the smaller of 60% screen width and 25% screen height
				val imgSize = if (width < height) {
					width
				} else {
					height
				}
				return "relative w-[${imgSize.toString(10)}px] h-[${imgSize.toString(10)}px] rounded-[30]"
			}
			)
			return fun(): Any? {
				val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
				val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
				val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
				// Patch flag 8 with the name list marks layout, src or text as the props that
				// change between renders.
				return _cV(_component_pm_view, _uM("layout" to unref(columnLayout)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
					return _uA(
						_cV(_component_pm_view, _uM("layout" to unref(imageSize)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cV(_component_pm_image, _uM("layout" to "absolute-full", "mode" to "aspectFill", "src" to unref(imageSrc)), null, 8, _uA(
									"src"
								)),
								_cV(_component_pm_view, _uM("layout" to "absolute left-[0] top-[0] w-[80] h-[60] rounded-br-[20] bg-black column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										_cV(_component_pm_image, _uM("layout" to "w-[30] h-[30]", "mode" to "aspectFit", "src" to "music/playing.svg"))
									)
								}
								), "_" to 1))
							)
						}
						), "_" to 1), 8, _uA(
							"layout"
						)),
						_cV(_component_pm_view, _uM("layout" to "w-full row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cV(_component_pm_text, _uM("layout" to "text-26-white text-lines-1 p-[20|10]", "text" to unref(artist)), null, 8, _uA(
									"text"
								)),
								_cV(_component_pm_text, _uM("layout" to "text-22-[#ffffffaa] p-[20|10]", "text" to unref(category)), null, 8, _uA(
									"text"
								))
							)
						}
						), "_" to 1))
					)
				}
				), "_" to 1), 8, _uA(
					"layout"
				))
			}
		}
		// The component injects nothing.
		var inject: Map<String, Map<String, Any?>> = _uM()
	}
}
