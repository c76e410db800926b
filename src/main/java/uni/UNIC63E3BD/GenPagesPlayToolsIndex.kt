/*
 * Renders a horizontal toolbar for one song. It shows optional share and download icon buttons,
 * each switched on by a flag in appConfigState, and a fixed gradient button labeled 做同款. The setup
 * function builds computed values from the song prop and click handlers that read those values
 * only when they run. Lyrics are regrouped into one MusicTime entry per line, and the 做同款 handler
 * joins them back into text and copies them into musicState with the title. The companion object
 * holds the static component options: one required song prop, and no styles, emits or injections.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared.isTrue

open class GenPagesPlayToolsIndex : VueComponent {
    /**
     * Delegated to the component props; it is typed Any and cast to MusicSong only inside songRef.
     */
    open var song: Any by `$props`
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup: (__props: GenPagesPlayToolsIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesPlayToolsIndex
            val __cache = __ins.renderCache
            val useShareRef = computed({
                appConfigState.useShare
            }
            )
            val useDownloadRef = computed({
                appConfigState.useDownload
            }
            )
            // Falls back to a blank MusicSong when the prop is null, so the values below can read
            // its fields without a null check on the song itself.
            val songRef = computed({
                (__props.song as MusicSong? ?: MusicSong())
            }
            )
            // Prefers imageSign over imageUrl and uses a fixed relative path when both are null;
            // whichever string is chosen goes through apiImageSrc.
            val imageSrcRef = computed({
                apiImageSrc(songRef.value.imageSign ?: songRef.value.imageUrl ?: "test/music_item.jpeg")
            }
            )
            val titleRef = computed({
                (songRef.value.title ?: "-")
            }
            )
            val descRef = computed({
                (songRef.value.artist ?: "-")
            }
            )
            // Timestamped lyrics take priority. Their segments may split or join lines, so they
            // are regrouped at newline boundaries into one entry per line.
            val lyricsRef = computed({
                if ((songRef.value.lyrics?.lyricTimestamped ?: UTSArray<MusicTime>()).length > 0) {
                    val lyricTimestamped = UTSArray<MusicTime>()
                    // current is the line being built, and its end moves forward with each segment
                    // that continues it. For example, segments 0..5 "Hello\nWor" and 5..9
                    // "ld\nBye" give Hello 0..5, World 0..9 and Bye 5..9.
                    var current = MusicTime("", 0, 0)
                    for (time in (songRef.value.lyrics?.lyricTimestamped ?: UTSArray<MusicTime>())) {
                        val start = time.start
                        val end = time.end
                        val texts = time.text?.split("\n") ?: UTSArray<String>()
                        if (texts.length > 0) {
                            // The first line continues the current entry, every further line starts a new one
                            current.end = end
                            current.text = current.text + texts[0]
                            for (text in texts.slice(1)) {
                                // An empty current line is replaced instead of pushed, so blank
                                // lines from consecutive newlines are dropped: "a\n\nb" yields
                                // only a and b.
                                if ((current.text ?: "").length > 0) {
                                    lyricTimestamped.push(current)
                                    current = MusicTime(text, start, end)
                                } else {
                                    current = MusicTime(text, start, end)
                                }
                            }
                        }
                    }
                    // Flushes the last line, which the loop pushes only when a later newline
                    // follows it.
                    if ((current.text ?: "").length > 0) {
                        lyricTimestamped.push(current)
                    }
                    lyricTimestamped
                } else {
                    // Untimed fallback: each line of lyricText becomes an entry with start and end
                    // set to 0, and blank lines are kept here.
                    val lyricText = songRef.value.lyrics?.lyricText ?: ""
                    if (lyricText.length > 0) {
                        lyricText.split("\n").map(fun(text: String): MusicTime {
                            return MusicTime(text, 0, 0)
                        }
                        )
                    } else {
                        UTSArray<MusicTime>()
                    }
                }
            }
            )
            // A non-empty transactionId selects the task share call, otherwise the music query
            // call is used. Both receive audioId, or an empty string when it is null.
            var shareSong = fun(){
                if ((songRef.value.transactionId ?: "").length > 0) {
                    taskSongShare(songRef.value.audioId ?: "")
                } else {
                    musicQueryShare(songRef.value.audioId ?: "")
                }
            }
            // Uses the same transactionId branching as shareSong, but calls the save functions.
            var saveSong = fun(){
                if ((songRef.value.transactionId ?: "").length > 0) {
                    taskSongSave(songRef.value.audioId ?: "")
                } else {
                    musicQuerySave(songRef.value.audioId ?: "")
                }
            }
            // The three route calls run first, and musicState is written by a 500 ms timer. Title
            // and lyrics are therefore read from the computed values when the timer fires, not at
            // the click. Lyrics are joined with newlines, and a null text becomes an empty line.
            var makeSame = fun(){
                routeTabPage("creation")
                routeModePage("advance")
                routeBack()
                setTimeout(fun(){
                    musicState.title = titleRef.value
                    musicState.lyrics = lyricsRef.value.map(fun(it: MusicTime): String {
                        return (it.text ?: "")
                    }
                    ).join("\n")
                }
                , 500)
            }
            return fun(): Any? {
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                return _cV(_component_pm_view, _uM("layout" to "w-full px-space-3 row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        if (isTrue(unref(useShareRef) || unref(useDownloadRef))) {
                            _cV(_component_pm_view, _uM("key" to 0, "layout" to "row-start flex-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    if (isTrue(unref(useShareRef))) {
                                        _cV(_component_pm_button, _uM("key" to 0, "layout" to "py-[10] pr-[40]", "icon" to "music/share.svg", "icon-size" to "80", "onClick" to shareSong))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                    ,
                                    if (isTrue(unref(useDownloadRef))) {
                                        _cV(_component_pm_button, _uM("key" to 1, "layout" to "py-[10] pr-[40]", "icon" to "music/download.svg", "icon-size" to "80", "onClick" to saveSong))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )
                            }
                            ), "_" to 1))
                        } else {
                            _cC("v-if", true)
                        }
                        ,
                        _cV(_component_pm_button, _uM("layout" to "p-[20|40] rounded bg-gradient-[to|right,#FF5F3F,#FF3030]", "text" to "做同款", "text-layout" to "text-24-bold-white", "onClick" to makeSame))
                    )
                }
                ), "_" to 1))
            }
            ;
        }
        ;
        // The component has no styles of its own; the lazy map is built from an empty list.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any> = _uM()
        // song is required but defaults to null, and songRef turns that null into a blank
        // MusicSong.
        var props = _nP(_uM("song" to _uM("required" to true, "default" to null)))
        var propsNeedCastKeys = _uA(
            "song"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
