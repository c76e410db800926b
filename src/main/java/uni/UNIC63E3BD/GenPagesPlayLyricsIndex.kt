/*
 * Shows the lyrics of a song passed in as the `song` prop, with its title, and highlights the
 * lyric line that matches the player's current position. A chain of computed values turns the song
 * into display lines and a scroll target. A watcher on the shared `playerState.current` moves
 * `currentIndex` through a forward search over those lines. Drag handlers set `isDragging` and
 * hold `resumeTimer`, so a manual drag suspends auto-scrolling until a 3-second timer releases it.
 * The returned render function binds `currentIndex` to each line's style and `scrollTarget` to the
 * scroll view.
 */
package uni.UNIC63E3BD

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
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.resolveUTSValueIterator
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts.toString

/**
 * Component class whose only prop, `song`, is delegated to `$props`; all behaviour lives in the
 * companion `setup` closure, and every ref and computed there belongs to one component instance.
 */
open class GenPagesPlayLyricsIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    open var song: Any by `$props`

    companion object {
        var setup: ((__props: GenPagesPlayLyricsIndex) -> Any?) = fun(__props: GenPagesPlayLyricsIndex): Any? {
            // The `!!` throws if `setup` runs outside an active component instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesPlayLyricsIndex
            val _cache = __ins.renderCache

            val song = computed<MusicSong>(fun(): MusicSong {
                // A null prop reads as an empty MusicSong; a non-MusicSong prop makes this cast throw.
                return __props.song as MusicSong? ?: MusicSong();
            })

            // Lyric following is on only when a song is set in `playerState` and `playAudio` has
            // length zero; otherwise the watcher below leaves `currentIndex` unchanged.
            val shouldFollowPlayer = computed<Boolean>(fun(): Boolean {
                if (playerState.playSong == null) {
                    return false;
                }
                return playerState.playAudio.length <= 0;
            })

            val imageSrc = computed<String>(fun(): String {
                // The image key is tried first, then the URL, then a fixed relative path, and
                // whichever wins is passed through `apiImageSrc`.
                return apiImageSrc(song.value.imageSign ?: song.value.imageUrl ?: "test/music_item.jpeg");
            })

            val title = computed<String>(fun(): String {
                // Shows "-" when the song has no title, so the header text is never null.
                return song.value.title ?: "-";
            })

            val artist = computed<String>(fun(): String {
                return song.value.artist ?: "-";
            })

            // Gates the position watcher: plain-text lyrics all carry zero timings, so searching
            // them by position would be meaningless.
            val hasTimestamps = computed<Boolean>(fun(): Boolean {
                return (song.value.lyrics?.lyricTimestamped ?: UTSArray<MusicTime>()).length > 0;
            })

            // Timestamped entries are split on line breaks; every extra line becomes its own entry
            // sharing the timing of the entry it came from. Plain lyric text gets zero timings.
            val lyricLines = computed<UTSArray<MusicTime>>(fun(): UTSArray<MusicTime> {
                val lrcTimesRaw = song.value.lyrics?.lyricTimestamped ?: UTSArray<MusicTime>();
                if (lrcTimesRaw.length > 0) {
                    val newArray = UTSArray<MusicTime>();
                    // The pending line always begins with start 0, and the first fragment of every
                    // entry is appended to it. A new line begins only after a "\n". Example:
                    // entries (0–5, "a\nb") and (5–9, "c") give ("a", 0–5) and ("bc", 0–9),
                    // because "c" joins the pending "b" and stretches its end to 9.
                    var line = MusicTime("", 0, 0);
                    for (item in resolveUTSValueIterator(lrcTimesRaw)) {
                        val start = item.start;
                        val end = item.end;
                        val text = item.text?.split("\n") ?: UTSArray<String>();
                        // Only a null text yields an empty array here; an empty string still
                        // splits into one empty fragment.
                        if (text.length <= 0) {
                            continue;
                        }
                        line.end = end;
                        line.text = line.text + text[0];
                        for (segment in resolveUTSValueIterator(text.slice(1))) {
                            // Empty pending lines are dropped, so consecutive "\n" produce no
                            // blank entries.
                            if ((line.text ?: "").length > 0) {
                                newArray.push(line);
                            }
                            line = MusicTime(segment, start, end);
                        }
                    }
                    // Flushes the last pending line, which the loop only pushes when another break
                    // follows it.
                    if ((line.text ?: "").length > 0) {
                        newArray.push(line);
                    }
                    return newArray;
                }
                val lyricText = song.value.lyrics?.lyricText ?: "";
                if (lyricText.length > 0) {
                    // Unlike the timestamped path, blank lines are kept here, one entry per line.
                    return lyricText.split("\n").map(fun(line: String): MusicTime {
                        return MusicTime(line, 0, 0);
                    });
                }
                return UTSArray<MusicTime>();
            })

            val placeholderLyrics = computed<UTSArray<String>>(fun(): UTSArray<String> {
                return _uA(
                    "\u8fd9\u4e00\u8def\u4e0a\u8d70\u8d70\u505c\u505c",
                    "\u987a\u7740\u5c11\u5e74\u6f02\u6d41\u7684\u75d5\u8ff9",
                    "\u8fc8\u51fa\u8f66\u7ad9\u7684\u524d\u4e00\u523b",
                    "\u7adf\u6709\u4e9b\u72b9\u8c6b",
                    "\u4e0d\u7981\u7b11\u8fd9\u8fd1\u4e61\u60c5\u602f",
                    "\u4ecd\u65e0\u6cd5\u907f\u514d",
                    "\u800c\u957f\u91ce\u7684\u5929",
                    "\u4f9d\u65e7\u90a3\u4e48\u6696",
                    "\u98ce\u5439\u8d77\u4e86\u4ece\u524d",
                    "\u4ece\u524d\u521d\u8bc6\u8fd9\u4e16\u95f4",
                    "\u4e07\u822c\u6d41\u8fde",
                    "\u770b\u7740\u5929\u8fb9\u4f3c\u5728\u773c\u524d",
                    "\u4e5f\u7518\u613f\u8d74\u6c64\u8e48\u706b\u53bb\u8d70\u5b83\u4e00\u904d",
                    "\u5982\u4eca\u8d70\u8fc7\u8fd9\u4e16\u95f4",
                    "\u4e07\u822c\u6d41\u8fde",
                    "\u7ffb\u8fc7\u5c81\u6708\u4e0d\u540c\u4fa7\u8138",
                    "\u63aa\u4e0d\u53ca\u9632\u95ef\u5165\u4f60\u7684\u7b11\u989c",
                    "\u6211\u66fe\u96be\u81ea\u62d4\u4e8e\u4e16\u754c\u4e4b\u5927",
                    "\u4e5f\u6c89\u6eba\u4e8e\u5176\u4e2d\u68a6\u8bdd",
                    "\u4e0d\u5f97\u771f\u5047 \u4e0d\u505a\u6323\u624e \u4e0d\u60e7\u7b11\u8bdd",
                    "\u6211\u66fe\u5c06\u9752\u6625\u7ffb\u6d8c\u6210\u5979",
                    "\u4e5f\u66fe\u6307\u5c16\u5f39\u51fa\u76db\u590f",
                    "\u5fc3\u4e4b\u6240\u52a8 \u4e14\u5c31\u968f\u7f18\u53bb\u5427",
                    "\u9006\u7740\u5149\u884c\u8d70 \u4efb\u98ce\u5439\u96e8\u6253",
                    "\u77ed\u77ed\u7684\u8def\u8d70\u8d70\u505c\u505c",
                    "\u4e5f\u6709\u4e86\u51e0\u5206\u7684\u8ddd\u79bb",
                    "\u4e0d\u77e5\u629a\u6478\u7684\u662f\u6545\u4e8b \u8fd8\u662f\u6bb5\u5fc3\u60c5",
                    "\u4e5f\u8bb8\u671f\u5f85\u7684\u4e0d\u8fc7\u662f \u4e0e\u65f6\u95f4\u4e3a\u654c",
                    "\u518d\u6b21\u89c1\u5230\u4f60",
                    "\u5fae\u51c9\u6668\u5149\u91cc",
                    "\u7b11\u5f97\u5f88\u751c\u871c",
                    "\u4ece\u524d\u521d\u8bc6\u8fd9\u4e16\u95f4",
                    "\u4e07\u822c\u6d41\u8fde",
                    "\u770b\u7740\u5929\u8fb9\u4f3c\u5728\u773c\u524d",
                    "\u4e5f\u7518\u613f\u8d74\u6c64\u8e48\u706b\u53bb\u8d70\u5b83\u4e00\u904d",
                    "\u5982\u4eca\u8d70\u8fc7\u8fd9\u4e16\u95f4",
                    "\u4e07\u822c\u6d41\u8fde",
                    "\u7ffb\u8fc7\u5c81\u6708\u4e0d\u540c\u4fa7\u8138",
                    "\u63aa\u4e0d\u53ca\u9632\u95ef\u5165\u4f60\u7684\u7b11\u989c",
                    "\u6211\u66fe\u96be\u81ea\u62d4\u4e8e\u4e16\u754c\u4e4b\u5927",
                    "\u4e5f\u6c89\u6eba\u4e8e\u5176\u4e2d\u68a6\u8bdd",
                    "\u4e0d\u505a\u771f\u5047 \u4e0d\u505a\u6323\u624e \u4e0d\u60e7\u7b11\u8bdd",
                    "\u6211\u66fe\u5c06\u9752\u6625\u7ffb\u6d8c\u6210\u5979",
                    "\u4e5f\u66fe\u6307\u5c16\u5f39\u51fa\u76db\u590f",
                    "\u5fc3\u4e4b\u6240\u52a8 \u4e14\u5c31\u968f\u7f18\u53bb\u5427",
                    "\u665a\u98ce\u5439\u8d77\u4f60\u9b13\u95f4\u7684\u767d\u53d1",
                    "\u629a\u5e73\u56de\u5fc6\u7559\u4e0b\u7684\u75a4",
                    "\u4f60\u7684\u773c\u4e2d \u660e\u6697\u4ea4\u6742 \u4e00\u7b11\u751f\u82b1",
                    "\u66ae\u8272\u906e\u4f4f\u4f60\u8e52\u8dda\u7684\u6b65\u4f10",
                    "\u8d70\u8fdb\u5e8a\u5934\u85cf\u8d77\u7684\u753b",
                    "\u753b\u4e2d\u7684\u4f60 \u4f4e\u7740\u5934\u8bf4\u8bdd",
                    "\u6211\u4ecd\u611f\u53f9\u4e8e\u4e16\u754c\u4e4b\u5927",
                    "\u4e5f\u6c89\u9189\u4e8e\u513f\u65f6\u60c5\u8bdd",
                    "\u4e0d\u5269\u771f\u5047 \u4e0d\u505a\u6323\u624e \u65e0\u8c13\u7b11\u8bdd",
                    "\u6211\u7ec8\u5c06\u9752\u6625\u8fd8\u7ed9\u4e86\u5979",
                    "\u8fde\u540c\u6307\u5c16\u5f39\u51fa\u7684\u76db\u590f",
                    "\u5fc3\u4e4b\u6240\u52a8 \u5c31\u968f\u98ce\u53bb\u4e86",
                    "\u4ee5\u7231\u4e4b\u540d \u4f60\u8fd8\u613f\u610f\u5417"
                );
            })

            // True from drag start until 3 seconds after drag end; while true, `scrollTarget` is
            // null.
            val isDragging = ref(false);
            // Index into `lyricLines` of the highlighted line; negative values mean no line is
            // highlighted.
            val currentIndex = ref<Number>(-1);

            // While the user drags the list, no automatic scroll target is given.
            val scrollTarget = computed<String?>(fun(): String? {
                if (isDragging.value) {
                    return null;
                }
                if (currentIndex.value < 0) {
                    return null;
                }
                // Scrolls to the line before the current one so it stays in view above the
                // highlight. Example: index 5 gives "lyrics-4", and index 0 gives "lyrics-0". The
                // ids match those set in the render list.
                return "lyrics-" + (if (currentIndex.value < 1) {
                    0;
                } else {
                    currentIndex.value - 1;
                }).toString(10);
            })

            // Wraps the shared player position in a computed so `watch` can track it.
            val playerCurrent = computed<Number>(fun(): Number {
                return playerState.current;
            })

            // Returns the index of the line covering the position, -1 when the position lies before
            // the line searched from (or there are no lines), -2 when no line covers it.
            val getCorrectCurrentLyricIndex = fun(anchor: Number, position: Number): Number {
                if (lyricLines.value.length <= 0) {
                    return -1;
                }
                // The search starts at the previously highlighted line, so during normal playback
                // it checks that line first and then walks forward. It relies on lines being
                // ordered by start time.
                var idx: Number = anchor;
                if (idx < 0) {
                    idx = 0;
                }
                if (idx >= 0 && idx < lyricLines.value.length) {
                    val item = lyricLines.value[idx];
                    val lineStart = item.start ?: 0;
                    val lineEnd = item.end ?: 0;
                    // Bounds are inclusive on both ends, so a position equal to one line's end and
                    // the next line's start resolves to the earlier line.
                    if (position >= lineStart && position <= lineEnd) {
                        return idx;
                    }
                }
                while (idx < lyricLines.value.length) {
                    val item = lyricLines.value[idx];
                    val lineStart = item.start ?: 0;
                    val lineEnd = item.end ?: 0;
                    if (position < lineStart) {
                        return -1;
                    }
                    if (position >= lineStart && position <= lineEnd) {
                        return idx;
                    }
                    idx++;
                }
                return -2;
            }

            watch(playerCurrent, fun(position: Number) {
                if (!shouldFollowPlayer.value) {
                    return;
                }
                if (!hasTimestamps.value) {
                    return;
                }
                val next = getCorrectCurrentLyricIndex(currentIndex.value, position);
                if (numberEquals(next, -1)) {
                    currentIndex.value = getCorrectCurrentLyricIndex(0, position);
                }
                // The `next >= 0` test skips the -1 case already handled above. The equality test
                // avoids rewriting the same index on every tick.
                if (next >= 0 && !numberEquals(next, currentIndex.value)) {
                    currentIndex.value = next;
                }
            })

            // Holds the id of the pending resume timer; 0 means none has been scheduled yet.
            val resumeTimer = ref<Number>(0);

            val onDragStart = fun() {
                isDragging.value = true;
                // Cancels a resume scheduled by an earlier drag end, so a new drag is not cut
                // short by the old timer.
                if (resumeTimer.value > 0) {
                    clearTimeout(resumeTimer.value);
                }
            }

            val onDragMove = fun() {}

            // Automatic scrolling resumes 3 seconds after dragging ends.
            val onDragEnd = fun() {
                // Scheduling a new timer overwrites the stored id, so only the latest id can be
                // cleared by the next drag start.
                resumeTimer.value = setTimeout(fun() {
                    isDragging.value = false;
                }, 3000);
            }

            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass);
                // Lays out a full-width column holding the title text and then a vertical scroll
                // view that fills the remaining height.
                return _cV(resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass), _uM("layout" to "w-full flex-1 px-space-4 py-[20] column-start-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_text, _uM("layout" to " text-32-bold-[#ffffff] p-[20|10]", "text" to unref(title)), null, 8, _uA(
                            "text"
                        )),
                        _cV(_component_pm_scroll, _uM("direction" to "vertical", "layout" to "w-full flex-1 column-start-start", "scroll-to" to unref(scrollTarget), "onDragStart" to onDragStart, "onDragMove" to onDragMove, "onDragEnd" to onDragEnd), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(lyricLines), fun(lrc: MusicTime, index: Number, __index: Number, _cached: Any?): Any {
                                    // Each line gets id "lyrics-<index>" for `scrollTarget`. Its
                                    // key joins the index with the string form of the line object.
                                    // The line whose index equals `currentIndex` gets the larger
                                    // bold style, and every other line gets the smaller
                                    // translucent one.
                                    return _cV(_component_pm_text, _uM("id" to "lyrics-" + index.toString(10), "key" to index.toString(10) + "-" + lrc, "layout" to (if (numberEquals(unref(currentIndex), index)) {
                                        "text-28-bold-[#ffffff]"
                                    } else {
                                        "text-22-[#ffffff88]"
                                    }) + " p-[10|10]", "text" to lrc.text), null, 8, _uA(
                                        "id",
                                        "layout",
                                        "text"
                                    ));
                                }), 128)
                            );
                        }), "_" to 1), 8, _uA(
                            "scroll-to"
                        ))
                    );
                }), "_" to 1));
            }
        }
        /**
         * No component styles are defined, so the normalized style map is built from an empty
         * list.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA());
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * `song` is declared required with a null default; a null value reaches the `song`
         * computed, which substitutes an empty `MusicSong`.
         */
        var props = _nP(_uM("song" to _uM("required" to true, "default" to null)))
        /**
         * Lists `song` as a prop whose value needs casting.
         */
        var propsNeedCastKeys = _uA(
            "song"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
