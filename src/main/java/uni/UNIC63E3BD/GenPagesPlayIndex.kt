/*
 * Shows the song now playing, kept in a local `song` ref. The ref is seeded on load from the
 * player or, if nothing is playing, from JSON route data, and afterwards follows the player
 * whenever it reports a non-null song. Computed values derive the background image, title and
 * artist from that ref, with defaults when it is null. The render function puts info, lyrics,
 * tools and control subcomponents inside a `pm-page` with a blurred background and one feedback
 * nav action, and passes each the same `song`.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesPlayIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        var setup: (__props: GenPagesPlayIndex) -> Any? = fun(__props: GenPagesPlayIndex): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesPlayIndex
            val __cache = __ins.renderCache
            // Starts as null. It is written by both the watcher and `onLoad`, so whichever runs
            // last decides what the page shows.
            val song = ref<MusicSong?>(null)
            watch(computed(fun(): MusicSong? {
                return playerState.playSong
            }
            ), fun(it: MusicSong?) {
                // Null is ignored, so after the player clears its current song the page keeps
                // showing the last one.
                if (it != null) {
                    song.value = it
                }
            }
            )
            val imageUrl = computed(fun(): String {
                // Fallback order is `imageSign`, then `imageUrl`, then the bundled default. The
                // result always goes through `apiImageSrc` to become a full source.
                val image = song.value?.imageSign
                    ?: song.value?.imageUrl
                    ?: "test/music_item.jpeg"
                return apiImageSrc(image)
            }
            )
            // Title and artist each show "-" when there is no song or when that field is null.
            val title = computed(fun(): String {
                return song.value?.title
                    ?: "-"
            }
            )
            val artist = computed(fun(): String {
                return song.value?.artist
                    ?: "-"
            }
            )
            // The action name "feedback" must match the string checked in `onNavAction`, or
            // tapping the icon does nothing.
            val defaultActions = computed(fun(): UTSArray<PMAction> {
                return _uA(
                    PMAction("feedback", "nav/report.svg")
                )
            }
            )
            // Only "feedback" is handled, matching the single entry in `defaultActions`. Other
            // actions do nothing.
            val onNavAction = fun(action: String) {
                if (action == "feedback") {
                    routePush("/pages/feedback/index")
                }
            }
            // The player's current song wins. Route data is parsed only when nothing is playing
            // and the route data string is non-empty.
            onLoad(fun(options: OnLoadOptions) {
                var playSong: MusicSong? = playerState.playSong
                // Nothing is playing: fall back to the song passed in the route data
                if (playSong == null && appPageState.routeData.length > 0) {
                    val json = jsonParse(appPageState.routeData)
                    // The `TypeToken` subclass keeps the generic `MusicSong` type at runtime for
                    // `toGenericType`.
                    val type: Type = object : TypeToken<MusicSong>() {}.type
                    var parsed: MusicSong? = null
                    if (json != null) {
                        try {
                            // Arrays and booleans go through `toGenericType`. Any other value is
                            // turned back into a JSON string and parsed as `MusicSong`. A failure
                            // in any branch is only logged and leaves `parsed` null.
                            if (UTSArray.isArray(json)) {
                                parsed = UTSObject.toGenericType(json, type) as MusicSong?
                            } else if (UTSAndroid.`typeof`(json) == "boolean") {
                                parsed = UTSObject.toGenericType(json, type) as MusicSong?
                            } else {
                                parsed = JSON.parse<MusicSong>(json.toJSONObject().toJSONString())
                            }
                        } catch (e: Throwable) {
                            debugLog("==> json data error", "" + e)
                        }
                    }
                    playSong = parsed
                }
                // The assignment always runs, even when `playSong` is null, so a failed parse
                // leaves the computed fields on their defaults.
                song.value = playSong
            }
            )
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                // Only `nav-actions` and `image` are listed as dynamic props, so under Vue's
                // patch-flag convention (8) those two are the props compared on re-render. `"_" to
                // 1` marks the default slot as stable.
                return _cV(resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass), _uM("nav" to "fixed", "nav-title" to "Music", "nav-title-position" to "left", "nav-actions" to unref(defaultActions), "onAction" to onNavAction, "image" to unref(imageUrl), "image-mode" to "aspectFill", "image-blur" to "y", "image-blue-radius" to 20, "image-blur-color" to "#00000055"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // All four child pages get the same `song` value, and "song" is their only
                    // dynamic prop. When `song` is null each child receives null.
                    return _uA(
                        _cV(unref(GenPagesPlayInfoIndexClass), _uM("song" to unref(song)), null, 8, _uA(
                            "song"
                        )),
                        _cV(unref(GenPagesPlayLyricsIndexClass), _uM("song" to unref(song)), null, 8, _uA(
                            "song"
                        )),
                        _cV(unref(GenPagesPlayToolsIndexClass), _uM("song" to unref(song)), null, 8, _uA(
                            "song"
                        )),
                        _cV(unref(GenPagesPlayControlIndexClass), _uM("song" to unref(song)), null, 8, _uA(
                            "song"
                        )),
                        _cV(_component_pm_text, _uM("layout" to "text-20-[#ffffffaa] pt-[20] pb-safe-bottom-30", "text" to "内容由AI生成"))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "nav-actions",
                    "image"
                ))
            }
        }
        /**
         * Built once, on first access, from the app-wide styles, with no page-specific rules.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray(), _uA(GenApp.styles))
        }
        /**
         * The component declares no props, emits, injections or local components, and passes
         * fallthrough attributes through.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components = _uM<String, CreateVueComponent>()
    }
}
