/*
 * Renders one music list cell with a cover image, a title, an info line, a play or pause button
 * and an option button, and reacts to the shared playerState and appConfigState. Props flow into
 * computed values in setup, and the render function returned at the end reads them through unref,
 * so the cell redraws when props or shared state change. Taps mostly emit events for the parent to
 * handle. The exception is a multi-option list, which opens the menu dialog page itself.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.isNaN
import io.dcloud.uts.rem
import io.dcloud.uts.div
import io.dcloud.uts.toString
import io.dcloud.uts.split

open class GenPagesIndexMusicCell : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var layout: String by `$props`
    open var debug: String by `$props`
    /**
     * Typed as Any? and cast to MusicSong in setup, so the prop check in props accepts any value.
     */
    open var song: Any? by `$props`
    open var info: String by `$props`
    open var play: String by `$props`
    open var option: String by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexMusicCell) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexMusicCell;
            val __renderCache = __ins.renderCache;
            // True only while playerState has a song loaded and its playAudio is empty. isPlaying
            // depends on this gate.
            val playMusic = computed({
                playerState.playSong != null && playerState.playAudio.length <= 0
            });
            // A null prop yields a fresh MusicSong, so later reads of song.value need no null
            // check on the song itself. A non-null value that is not a MusicSong makes the cast
            // throw.
            val song = computed({
                if (__props.song == null) {
                    MusicSong()
                }
                else {
                    __props.song as MusicSong
                }
            });
            // This cell counts as playing only when the gate holds, the status is exactly
            // "playing" and the audioId equals the loaded song's audioId. Any other status, such
            // as a paused one, gives false.
            val isPlaying = computed({
                if (playMusic.value) {
                    if (playerState.status == "playing") {
                        song.value.audioId == playerState.playSong?.audioId
                    }
                    else {
                        false
                    }
                }
                else {
                    false
                }
            });
            // Each time is shown as "minute:second" built from value / 60 and value % 60, both
            // zero-padded. For example 125 gives minute "02" and second "05", shown as "02:05".
            val timeText = computed(fun(): String {
                val arr = UTSArray<String>();
                val radix: Number = 10;
                val span: Number = 60;
                // While playing, this shows position and length, e.g. current 65 and duration 200
                // give "01:05/03:20". If current is NaN, only "03:20" remains. Minutes are never
                // folded into hours, so 3700 gives "61:40".
                if (isPlaying.value) {
                    val current = playerState.current;
                    if (!isNaN(current)) {
                        if (isNaN(current)) {
                            return "00:00";
                        }
                        var second = Math.floor(current % span).toString(radix);
                        if (second.length < 2) {
                            second = "0" + second;
                        }
                        var minute = Math.floor(current / span).toString(radix);
                        if (minute.length < 2) {
                            minute = "0" + minute;
                        }
                        arr.push("${minute}:${second}");
                    }
                    val duration = playerState.duration;
                    if (!isNaN(duration)) {
                        var second = Math.floor(duration % span).toString(radix);
                        if (second.length < 2) {
                            second = "0" + second;
                        }
                        var minute = Math.floor(duration / span).toString(radix);
                        if (minute.length < 2) {
                            minute = "0" + minute;
                        }
                        arr.push("${minute}:${second}");
                    }
                }
                else {
                    // A song without audio falls back to 0, so an idle cell shows "00:00".
                    val duration: Number = song.value.audio?.duration ?: 0;
                    if (!isNaN(duration)) {
                        var second = Math.floor(duration % span).toString(radix);
                        if (second.length < 2) {
                            second = "0" + second;
                        }
                        var minute = Math.floor(duration / span).toString(radix);
                        if (minute.length < 2) {
                            minute = "0" + minute;
                        }
                        arr.push("${minute}:${second}");
                    }
                }
                // If both values were NaN while playing, the array stays empty and the info line
                // is an empty string.
                return arr.join("/");
            });
            // imageSign takes priority over imageUrl, and the bundled placeholder path is used
            // only when both are null. The chosen value then goes through apiImageSrc.
            val imageSrc = computed({
                apiImageSrc(song.value.imageSign ?: song.value.imageUrl ?: "test/music_item.jpeg")
            });
            val title = computed({
                song.value.title ?: "-"
            });
            // The info prop picks the line's content, defaulting to "category". An unknown value
            // shows nothing.
            val infoText = computed({
                if (__props.info == "time") {
                    timeText.value
                }

                else if (__props.info == "style") {
                    song.value.style ?: ""
                }

                else if (__props.info == "category") {
                    song.value.category ?: ""
                }

                else {
                    ""
                }
            });
            // Parses the comma list in the option prop. Entries are trimmed and empty ones
            // dropped, so the default "" yields no options. share and download survive only while
            // appConfigState enables them, and feedback only when the song has no transactionId.
            // Any other entry, such as delete, is kept. For example, "share, delete" with useShare
            // off gives ["delete"]. Duplicates are not removed, so "share,share" counts as two and
            // shows the menu.
            val options = computed({
                val task = song.value.transactionId ?: "";
                val option = __props.option;
                option
                    .split(",")
                    .map(fun(item: String): String {
                    return item.trim();
                })
                    .filter(fun(item: String): Boolean {
                    if (item.length <= 0) {
                        return false;
                    }
                    if (item == "share") {
                        return appConfigState.useShare;
                    }
                    if (item == "download") {
                        return appConfigState.useDownload;
                    }
                    if (item == "feedback") {
                        return task.length <= 0;
                    }
                    return true;
                })
            });
            // An empty icon hides the option button. A single option shows its own icon, and two or
            // more options show the menu icon.
            val optionIcon = computed({
                // This check comes first, so an empty list never reaches the index lookups below.
                if (options.value.length <= 0) {
                    ""
                }
                else if (numberEquals(options.value.length, 1)) {
                    if (options.value[0] == "share") {
                        "common/share.svg"
                    }
                    else if (options.value[0] == "download") {
                        "common/download.svg"
                    }
                    else if (options.value[0] == "delete") {
                        "common/trash.svg"
                    }
                    else if (options.value[0] == "feedback") {
                        "nav/report.svg"
                    }
                    else {
                        ""
                    }
                }
                else {
                    "common/menu.svg"
                }
            });
            // Bound to the whole cell, so tapping anywhere outside a button asks the parent for
            // the detail view.
            val gotoPlayer = fun() {
                __ins.emit("detail")
            };
            // Shared by both play buttons. The parent decides whether to start or pause.
            val onPlayer = fun() {
                __ins.emit("player")
            };
            // Mirrors optionIcon: one known option emits the event of the same name, and an
            // unknown single option does nothing.
            val selectOption = fun(ev: UniEvent?) {
                // Missing ids become "", which the length checks below use to leave them out of
                // the query.
                val audio = song.value.audioId ?: "";
                val task = song.value.transactionId ?: "";
                if (options.value.length <= 0) {
                    return;
                }
                if (numberEquals(options.value.length, 1)) {
                    if (options.value[0] == "share") {
                        __ins.emit("share")
                        return;
                    }
                    if (options.value[0] == "download") {
                        __ins.emit("download")
                        return;
                    }
                    if (options.value[0] == "delete") {
                        __ins.emit("delete")
                        return;
                    }
                    if (options.value[0] == "feedback") {
                        __ins.emit("feedback")
                        return;
                    }
                    return;
                }
                // Several options: open the menu dialog, passing the song ids and the tapped button's bounds
                val query = UTSArray<String>();
                if (audio.length > 0) {
                    query.push("audio=${audio}");
                }
                if (task.length > 0) {
                    query.push("task=${task}");
                }
                // With no event or no target, the bounds are skipped and the dialog gets only the
                // ids.
                val rect = ev?.target?.getBoundingClientRect();
                if (rect != null) {
                    query.push("l=${rect.left.toString(10)}");
                    query.push("r=${rect.right.toString(10)}");
                    query.push("t=${rect.top.toString(10)}");
                    query.push("b=${rect.bottom.toString(10)}");
                }
                // For example, audioId "a1" with no task and no bounds opens
                // "/pages/menu/index?audio=a1". With nothing at all, the URL ends in a bare "?".
                openDialogPage(OpenDialogPageOptions(url = "/pages/menu/index?${query.join("&")}"));
            };
            // Rebuilt on each render. It reads computed values through unref so each read tracks
            // its dependency.
            return fun(): Any {
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass);
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass);
                // The layout prop is appended after the fixed classes, so its classes come last.
                // The trailing 8 with the name list is Vue's patch flag marking only layout and
                // debug as dynamic props to diff.
                return _cV(_component_pm_view, _uM("layout" to "page-content h-[130] " + _ctx.layout, "debug" to _ctx.debug, "onClick" to gotoPlayer), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_view, _uM("layout" to "h-full rounded-[30] bg-[#ffffff11] row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_image, _uM("layout" to "size-[80] rounded mx-[20]", "mode" to "aspectFill", "src" to unref(imageSrc)), null, 8, _uA("src")),
                                _cV(_component_pm_view, _uM("layout" to "h-full flex-1 column-center-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any>{
                                    return _uA(
                                        _cV(_component_pm_text, _uM("layout" to "w-full text-26-#ffffff text-lines-1", "text" to unref(title)), null, 8, _uA("text")),
                                        _cV(_component_pm_view, _uM("layout" to "h-space-1.5"), null),
                                        _cV(_component_pm_view, _uM("layout" to "w-full row-start"), _uM("default" to withSlotCtx(fun():UTSArray<Any>{return _uA(
                                            _cV(_component_pm_text, _uM("layout" to "text-22-#ffffffaa text-lines-1", "text" to unref(infoText)), null, 8, _uA("text"))
                                        )}), "_" to 1))
                                    )
                                }), "_" to 1)),
                                if (_ctx.play == "all") {
                                    // The keys 0, 1 and 2 keep the three optional buttons distinct
                                    // when some of them are absent.
                                    _cV(_component_pm_button, _uM("key" to 0, "layout" to "p-[30|30]", "icon" to if (unref(isPlaying) == true) {
                                        "music/pause.svg"
                                    } else {
                                        "music/play.svg"
                                    }, "icon-size" to "36", "onClick" to onPlayer), null, 8, _uA("icon"))
                                } else {
                                    // A v-if comment node holds the slot position when the button
                                    // is absent, so later siblings keep their places.
                                    _cC("v-if", true)
                                },
                                if (isTrue(_ctx.play == "playing" && unref(isPlaying) == true)) {
                                    _cV(_component_pm_button, _uM("key" to 1, "layout" to "p-[30|30]", "icon" to "music/pause.svg", "icon-size" to "36", "onClick" to onPlayer))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (unref(optionIcon).length > 0) {
                                    _cV(_component_pm_button, _uM("key" to 2, "layout" to "p-[30|30]", "icon" to unref(optionIcon), "icon-size" to "36", "onClick" to selectOption), null, 8, _uA("icon"))
                                } else {
                                    _cC("v-if", true)
                                }
                            )
                        }), "_" to 1))
                    )
                }), "_" to 1), 8, _uA("layout", "debug"))
            }
        }
        /**
         * Attributes not declared as props fall through to the root view.
         */
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * These six events are the only output of the cell's taps, apart from opening the menu
         * dialog.
         */
        var emits: Map<String, Any?> = _uM("detail" to null, "player" to null, "share" to null, "download" to null, "delete" to null, "feedback" to null)
        /**
         * Defaults: info is "category", play is "playing", and layout, debug and option are empty
         * strings. song declares no type, so no type check runs on it.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("layout" to _uM("type" to "String", "required" to false, "default" to ""), "debug" to _uM("type" to "String", "required" to false, "default" to ""), "song" to _uM("required" to false, "default" to null), "info" to _uM("type" to "String", "required" to false, "default" to "category"), "play" to _uM("type" to "String", "required" to false, "default" to "playing"), "option" to _uM("type" to "String", "required" to false, "default" to "")))
        /**
         * All six props are listed here for casting, including song.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "layout",
            "debug",
            "song",
            "info",
            "play",
            "option"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The styles are built lazily on first access from an empty style list.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(UTSArray())
         }
    }
}
