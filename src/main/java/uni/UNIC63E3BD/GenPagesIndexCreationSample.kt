/*
 * Renders a section with up to two randomly drawn songs from the shared musicSongState article
 * list, each shown as an image-and-title card. The setup closure builds a computed sample list and
 * returns a render function that reads it. When that list is empty, both rows are replaced by v-if
 * comment placeholders. Tapping a card pushes the play route with the song as JSON, then hands the
 * song to playerSong after a timer. The companion also holds the component's empty styles, props,
 * emits, inject and components registries.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times

open class GenPagesIndexCreationSample : VueComponent {
    /**
     * The constructor only forwards the internal instance to VueComponent; all behaviour comes
     * from the companion's setup closure.
     */
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    companion object {
        var setup: (__props: GenPagesIndexCreationSample) -> Any? = setup@{ __props: GenPagesIndexCreationSample ->
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesIndexCreationSample
            val _cache = __ins.renderCache
            // Picks up to two distinct random songs from the article list
            val samples = computed<UTSArray<MusicSong>>({
                // A null article list is treated as empty, so samples stays empty and neither row
                // renders.
                val articles = musicSongState.articles ?: UTSArray()
                val maxCount = 2
                val result = UTSArray<MusicSong>()
                // The number of draws is capped at articles.length, and a duplicate pick uses up a
                // draw without a retry. With 2 articles, drawing the same song twice yields only
                // one sample.
                var remaining = articles.length
                while (result.length < maxCount && remaining > 0) {
                    remaining = remaining - 1
                    // floor maps the draw onto the indexes 0 to length - 1, each as likely. With 5
                    // articles, 0.93 gives floor(4.65) = 4 and 0.1 gives 0.
                    var index = Math.floor(Math.random() * articles.length)
                    if (index >= articles.length) {
                        index = index - 1
                    }
                    // Duplicates are matched by audioId, not by object identity, so two entries
                    // sharing an audioId count as one song.
                    if (result.findIndex({ song ->
                        song.audioId == articles[index].audioId
                    }) < 0) {
                        result.push(articles[index])
                    }
                }
                // computed caches this list, so a new random draw happens only when the computed
                // recomputes, not on every render.
                result
            })
            fun openSamplePlay(audioSong: MusicSong) {
                // The route push happens first. The playback request runs 500 ms later through
                // setTimeout and is not awaited, so openSamplePlay returns before playback starts.
                routePushData("/pages/play/index", jsonString(audioSong))
                setTimeout({
                    playerSong(
                        PlaySong(audioSong, true, "lead")
                    )
                }, 500)
            }
            return@setup fun(): Any? {
                return _cE(Fragment, null, _uA(
                    if (samples.value.length > 0) {
                        _cV(resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass), _uM("key" to 0, "layout" to "page-content row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass), _uM("layout" to "text-26-white", "text" to "\u4F18\u79C0AI\u4F5C\u54C1"))
                            )
                        }), "_" to 1))
                    } else {
                        _cC("v-if", true)
                    },
                    if (samples.value.length > 0) {
                        _cV(resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass), _uM("key" to 1, "layout" to "page-content row-around"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(samples.value, fun(item, __key, __index, _cached): Any {
                                    // Each card is keyed by "sample-" plus its audioId, which
                                    // stays unique because the sampling loop drops repeated
                                    // audioIds.
                                    return _cV(resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass), _uM("key" to "sample-" + item.audioId, "layout" to "column", "onClick" to fun(){
                                        openSamplePlay(item)
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass), _uM("layout" to "w-300 h-300 m-20 rounded bg-[#ffffff11] border-solid-0.5-[#c9c9c988]", "src" to apiImageSrc(item.imageSign), "mode" to "aspectFill"), null, 8 /* PROPS */, _uA(
                                                "src"
                                            )),
                                            _cV(resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass), _uM("layout" to "w-300 text-22-white text-lines-1 text-center", "text" to item.title), null, 8 /* PROPS */, _uA(
                                                "text"
                                            ))
                                        )
                                    }), "_" to 2), 1032, _uA(
                                        "onClick"
                                    ))
                                }), 128 /* KEYED_FRAGMENT */)
                            )
                        }), "_" to 1))
                    } else {
                        _cC("v-if", true)
                    }
                ), 64 /* STABLE_FRAGMENT */)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // The style map is built lazily from an empty array, so the component declares no
            // styles of its own.
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        // No props are declared, so propsNeedCastKeys below is empty as well.
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
