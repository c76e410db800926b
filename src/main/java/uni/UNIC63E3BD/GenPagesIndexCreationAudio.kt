/*
 * Lets the user attach an optional reference MP3, preview it and remove it. The setup function
 * keeps the chosen file and its info in the shared musicState and derives display values from them
 * through computed properties. Playback goes through the shared playerState and the playerAudio,
 * playerPause and playerStop calls. A pick runs chooseFile, then getVideoInfo, and writes the file
 * and its info to musicState together only in getVideoInfo's complete callback, while the
 * pickingFile flag blocks overlapping picks. The render function shows a plus tile while no audio
 * path is set and a card with cover, name, duration and play and delete buttons once one is.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.extapi.`$off` as off
import io.dcloud.uniapp.extapi.`$once` as once
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import uts.sdk.modules.DCloudUniMedia.*
import uts.sdk.modules.DCloudUniPrompt.*

open class GenPagesIndexCreationAudio : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        /**
         * Builds the reactive state and handlers once per instance and returns the render function
         * that reads them.
         */
        var setup = fun(__props: GenPagesIndexCreationAudio): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexCreationAudio;
            val _cache = __ins.renderCache;
            // Set by pickAudio before chooseFile and reset on each path that ends a pick, and also
            // by the app_relaunch listener; while true, further taps on the tile do nothing.
            val pickingFile = ref(false);
            // An empty string means no audio is chosen; the render function tests its length to
            // pick between the tile and the card, and the play logic compares it with
            // playerState.playAudio.
            val audioPath = computed<String>(fun(): String {
                return musicState.audio?.path ?: "";
            }
            );
            // True only when the shared player holds this same path and reports "playing"; a
            // paused player, or one playing another file, gives false.
            val isPlaying = computed<Boolean>(fun(): Boolean {
                return playerState.playAudio == audioPath.value && "playing" == playerState.status;
            }
            );
            val cover = computed<String>(fun(): String {
                // As written, _cover starts empty, so the branch below runs and the result is the
                // default icon path from apiImageSrc.
                var _cover = "";
                // Falls back to the default audio file icon when there is no cover
                if (_cover.length <= 0) {
                    _cover = apiImageSrc("music/audiofile.png");
                }
                debugLog("==> audio cover", _cover);
                return _cover;
            }
            );
            val audioName = computed<String>(fun(): String {
                return musicState.audio?.name ?: "";
            }
            );
            val durationText = computed<String>(fun(): String {
                // Treats duration as seconds and uses 0 when no info is stored, which renders
                // "00:00"; for example, 125 gives second floor(125 % 60) = 5, shown as "05", and
                // minute floor(125 / 60) = 2, shown as "02", so the text is "02:05".
                val duration: Number = musicState.audioInfo?.duration ?: 0;
                var second = Math.floor(duration % 60).toString(10);
                if (second.length < 2) {
                    second = "0" + second;
                }
                // Minutes are not wrapped into hours, so 3725 shows "62:05", and a fractional 65.7
                // floors to "01:05".
                var minute = Math.floor(duration / 60).toString(10);
                if (minute.length < 2) {
                    minute = "0" + minute;
                }
                return "" + minute + ":" + second;
            }
            );
            // Pauses only when the player holds this path and is playing; in every other case,
            // whether this path is paused or another file is loaded, it hands this path to
            // playerAudio.
            val togglePlay = fun() {
                if (playerState.playAudio == audioPath.value) {
                    if ("playing" == playerState.status) {
                        playerPause();
                    } else {
                        playerAudio(audioPath.value);
                    }
                } else {
                    playerAudio(audioPath.value);
                }
            };
            val removeAudio = fun() {
                // Stops the player only when it is playing this audio, so a different file playing
                // elsewhere keeps going.
                if (isPlaying.value) {
                    playerStop();
                }
                // Clearing the audio empties audioPath, which switches the render back to the plus
                // tile; audioSign is reset along with it.
                musicState.audio = null;
                musicState.audioInfo = null;
                musicState.audioSign = "";
            };
            val pickAudio = fun() {
                // Ignores taps while a pick is still open, so only one chooseFile and getVideoInfo
                // chain runs at a time.
                if (pickingFile.value) {
                    return;
                }
                pickingFile.value = true;
                // The app_relaunch event also clears the flag, so a relaunch during picking
                // doesn't leave the picker permanently locked. An earlier pick's listener is
                // dropped first, so they don't pile up.
                off("app_relaunch", null);
                once("app_relaunch", fun(){
                    debugLog("==> pick file relaunch");
                    pickingFile.value = false;
                }
                );
                // Asks for a single audio file, but the result list is still checked for emptiness
                // before index 0 is read.
                chooseFile(ChooseFileOptions(count = 1, type = "audio", success = fun(res){
                    debugLog("==> pick file success", res);
                    if (res.tempFiles.length <= 0) {
                        pickingFile.value = false;
                        return;
                    }
                    // Both the type and the extension test must pass; a file whose type starts
                    // with "audio" but whose name lacks ".mp3" is rejected.
                    val tempFile = res.tempFiles[0];
                    // Only MP3 audio files below 2 MB are accepted
                    if (tempFile.type.startsWith("audio") && tempFile.name.toLowerCase().endsWith(".mp3")) {
                        // The info of this pick, set only when the file is accepted; the chosen
                        // audio and its info change together in complete.
                        var pickedInfo: GetVideoInfoSuccess? = null;
                        // getVideoInfo is used here to read the byte size and the duration that
                        // durationText later shows.
                        getVideoInfo(GetVideoInfoOptions(path = tempFile.path, success = fun(info){
                            // 2 * 1024 * 1024 = 2097152 bytes, so the limit is exactly 2 MiB. A
                            // null byteSize counts as 0 and passes. An oversize file leaves
                            // the chosen audio as it was, so the toast is the only reaction here.
                            if ((info.byteSize ?: 0) < 2 * 1024 * 1024) {
                                // Kept aside rather than written to musicState, so an oversize or
                                // failed read leaves the previous audio untouched.
                                pickedInfo = info;
                            } else {
                                showToast(ShowToastOptions(title = "选择文件大小不能超过2M", position = "bottom"));
                            }
                            debugLog("==> pick audio info success", info);
                        }, fail = fun(err){
                            // A failed info read leaves nothing to store, so complete skips the
                            // update and only clears the flag.
                            pickedInfo = null;
                            debugLog("==> pick audio info fail", err);
                        }, complete = fun(_res){
                            // Runs after success or fail, so the state change and the flag reset
                            // happen once, in one place, for every accepted-type pick.
                            if (pickedInfo != null) {
                                // res.tempFiles[0] is the same entry as tempFile, so the stored
                                // file and the stored info describe the same pick.
                                musicState.audio = res.tempFiles[0];
                                musicState.audioInfo = pickedInfo;
                                // A new file clears audioSign, as removeAudio does.
                                musicState.audioSign = "";
                            }
                            pickingFile.value = false;
                        }));
                    } else {
                        // The flag is cleared before the toast, so the user can pick again at
                        // once.
                        pickingFile.value = false;
                        showToast(ShowToastOptions(title = "请选择MP3格式音频文件", position = "bottom"));
                    }
                }
                , fail = fun(err){
                    // Clearing the flag here means a failed or ended chooseFile does not lock the
                    // tile.
                    pickingFile.value = false;
                    debugLog("==> pick file failed", err);
                }
                ));
            };
            // Runs on each re-render and resolves the pm components by tag name before building
            // the tree.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass);
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass);
                return _cE(Fragment, null, _uA(
                    _cV(_component_pm_view, _uM("layout" to "page-content row-start pt-space-3"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_pm_text, _uM("layout" to "text-26-white", "text" to "参考音频（可选）"))
                        );
                    }
                    ), "_" to 1)),
                    _cV(_component_pm_view, _uM("layout" to "page-content row-start pt-space-3"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            if (unref(audioPath).length <= 0) {
                                _cV(_component_pm_view, _uM("key" to 0, "layout" to "w-full h-80 rounded-20 bg-[#ffffff11] border-solid-0.5-[#c9c9c988] column", "onClick" to pickAudio), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_pm_image, _uM("layout" to "size-40", "src" to "common/plus.svg"))
                                    );
                                }
                                ), "_" to 1))
                            } else {
                                _cV(_component_pm_view, _uM("key" to 1, "layout" to "w-full h-[130]"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_pm_view, _uM("layout" to "h-full rounded-[30] bg-[#ffffff11] row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cV(_component_pm_image, _uM("layout" to "size-[80] rounded mx-[20]", "mode" to "aspectFill", "src" to unref(cover)), null, 8, _uA(
                                                    "src"
                                                )),
                                                _cV(_component_pm_view, _uM("layout" to "h-full flex-1 column-center-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cV(_component_pm_text, _uM("layout" to "w-full text-26-#ffffff text-lines-1", "text" to unref(audioName)), null, 8, _uA(
                                                            "text"
                                                        )),
                                                        _cV(_component_pm_view, _uM("layout" to "h-space-1.5")),
                                                        _cV(_component_pm_view, _uM("layout" to "w-full row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _cV(_component_pm_text, _uM("layout" to "text-22-#ffffffaa text-lines-1", "text" to unref(durationText)), null, 8, _uA(
                                                                    "text"
                                                                ))
                                                            );
                                                        }
                                                        ), "_" to 1))
                                                    );
                                                }
                                                ), "_" to 1)),
                                                _cV(_component_pm_button, _uM("layout" to "p-[30|30]", "icon" to if (unref(isPlaying)) {
                                                    "music/pause.svg"
                                                } else {
                                                    "music/play.svg"
                                                }, "icon-size" to "36", "onClick" to togglePlay), null, 8, _uA(
                                                    "icon"
                                                )),
                                                _cV(_component_pm_button, _uM("layout" to "p-[30|30]", "icon" to "common/delete.png", "icon-size" to "36", "onClick" to removeAudio))
                                            );
                                        }
                                        ), "_" to 1))
                                    );
                                }
                                ), "_" to 1))
                            }
                        );
                    }
                    ), "_" to 1))
                ), 64);
            }
            ;
        }
        ;
        /**
         * The component has no styles of its own, so the normalized style map is built from an
         * empty list.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
                _nCS(UTSArray());
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        /**
         * The component declares no props, emits or injections; all its data comes from musicState
         * and playerState.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
