/*
 * Provides a lyrics entry section: a text box tied to the shared music state's lyrics, a character
 * counter, and a button that asks for AI-generated lyrics. The setup function creates the reactive
 * state once and returns a render closure that reads it, so every re-render sees the same text,
 * isCreating and tip values. Text flows both ways: typing writes the local ref and
 * musicState.lyrics, while a watcher copies outside changes of musicState.lyrics back into the
 * box. Generation first requires non-empty text, then a logged-in account, and marks isCreating
 * until generateLyrics resolves.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesIndexCreationLyrics : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Static component options: no props, emits, injections or local components are declared, and
     * attributes are inherited.
     */
    companion object {
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per component instance; the refs and handlers below live in this closure and
         * are shared by every call of the returned render function.
         */
        var setup = fun(__props: GenPagesIndexCreationLyrics): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexCreationLyrics
            val __cache = __ins.renderCache
            // Reads musicState.lyrics inside a computed so that the watcher below re-runs whenever
            // the shared value changes.
            val lyrics = computed<String>(fun(): String {
                return musicState.lyrics
            }
            )
            // Starts from the shared lyrics, so text kept from an earlier visit shows at once.
            val text = ref(lyrics.value)
            // Limits the box through its maxlength attribute and serves as the denominator of the
            // counter.
            val maxLength: Number = 3000
            // Counts the characters of the local text, so 120 typed characters against the cap
            // render as "120/3000".
            val tip = computed<String>(fun(): String {
                return text.value.length.toString() + "/" + maxLength.toString(10)
            }
            )
            // True while a generation request is pending; it disables the text box, swaps the
            // button label and shows the spinner.
            val isCreating = ref<Boolean>(false)
            watch(lyrics, fun(lyrics: String) {
                // The comparison skips echoes: typing sets text to "abc" and then
                // musicState.lyrics to "abc", so the watcher sees equal values and writes nothing.
                if (text.value != lyrics) {
                    text.value = lyrics
                }
            }
            )
            val onLyricsInput = fun(e: UniInputEvent) {
                musicState.lyrics = e.detail.value
            }
            // The checks run in order, so empty text shows its own toast and never sends the user
            // to login. Only a zero-length string is refused; text made only of spaces passes.
            val onGenerateLyrics = fun() {
                if (text.value.length <= 0) {
                    uni_showToast(ShowToastOptions(title = "请先写下您的想法，然后重试AI生成歌词", position = "bottom"))
                    return
                }
                // Navigates to the login page before showing the toast, and returns without
                // starting a request.
                if (!authState.account.isLogin()) {
                    routePush("/pages/login/index")
                    uni_showToast(ShowToastOptions(title = "请先登录后重试生成歌词", position = "bottom"))
                    return
                }
                isCreating.value = true
                // Sends the local text, which matches musicState.lyrics after typing; the flag is
                // cleared in the then callback.
                generateLyrics(text.value).then(fun() {
                    isCreating.value = false
                }
                )
            }
            // Builds three rows: a label with a required marker, the bordered text box, and an
            // action row holding the generate button and the right-aligned counter.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_loading = resolveEasyComponent("pm-loading", GenUniModulesPmCommonComponentsPmLoadingPmLoadingClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_pm_view, _uM("layout" to "page-content row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                        return _uA(
                            _cV(_component_pm_text, _uM("layout" to "text-26-white", "text" to "歌词")),
                            _cV(_component_pm_image, _uM("layout" to "size-15 mx-20", "src" to "common/required.svg"))
                        )
                    }
                    ), "_" to 1)),
                    _cV(_component_pm_view, _uM("layout" to "page-content pb-20"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                        return _uA(
                            _cV(_component_pm_view, _uM("layout" to "flex-1 rounded-20 bg-[#00000055] border-solid-0.5-[#c9c9c988] column-start-stretch p-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _cV(_component_pm_view, _uM("layout" to "row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        return _uA(
                                            // input updates the local text and also the shared music state
                                            _cE("textarea", _uM("modelValue" to unref(text), "onInput" to _uA(fun(e: UniInputEvent){
                                                // This local write is listed before onLyricsInput in
                                                // the handler array, so the ref already holds the
                                                // new value when the shared state changes and the
                                                // watcher compares the two.
                                                trySetRefValue(text, e.detail.value)
                                            }
                                            , onLyricsInput), "class" to "text_content", "placeholder" to "填入已完成的歌词或者写下你的想法，点击“AI生成歌词”，让AI帮你生成", "placeholder-class" to "text_placeholder", "placeholder-style" to "color: #888888; font-size: 24rpx", "disabled" to unref(isCreating), "maxlength" to maxLength, "auto-height" to true), null, 40, _uA(
                                                "modelValue",
                                                "disabled"
                                            ))
                                        )
                                    }
                                    ), "_" to 1)),
                                    _cV(_component_pm_view, _uM("layout" to "row mt-space"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        // The generate button calls onGenerateLyrics directly; its
                                        // label and spinner both follow isCreating.
                                        return _uA(
                                            _cV(_component_pm_view, _uM("layout" to "px-space py-space rounded-10 bg-gradient-[to|right,#FF5F3F,#FF3030] row-between", "onClick" to onGenerateLyrics), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                return _uA(
                                                    _cV(_component_pm_image, _uM("layout" to "size-25", "src" to "music/ai.svg")),
                                                    _cV(_component_pm_text, _uM("layout" to "text-22-white mx-space", "text" to if (unref(isCreating)) {
                                                        "生成中..."
                                                    } else {
                                                        "AI生成歌词"
                                                    }), null, 8, _uA("text")),
                                                    if (isTrue(unref(isCreating))) {
                                                        // The spinner is shown only while isCreating is
                                                        // true.
                                                        _cV(_component_pm_loading, _uM("key" to 0, "icon-size" to "25", "animating" to "y"))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                )
                                            }
                                            ), "_" to 1)),
                                            _cV(_component_pm_view, _uM("layout" to "row-start flex-1")),
                                            _cV(_component_pm_view, _uM("layout" to "row-end flex-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                // Shows tip, which is recomputed whenever text
                                                // changes.
                                                return _uA(
                                                    _cV(_component_pm_text, _uM("layout" to "text-20-[#ffffffaa]", "text" to unref(tip)), null, 8, _uA("text"))
                                                )
                                            }
                                            ), "_" to 1))
                                        )
                                    }
                                    ), "_" to 1))
                                )
                            }
                            ), "_" to 1))
                        )
                    }
                    ), "_" to 1))
                ), 64)
            }
        }
        ;
        /**
         * Computed once, on first access, from styles0, whose getter builds a fresh map each time
         * it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(styles0)) }
        /**
         * text_content lets the box grow to fill its row and keeps its height between 150rpx and
         * 350rpx; text_placeholder matches the placeholder-class given to the textarea.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() = _uM("text_content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minHeight" to "150rpx", "maxHeight" to "350rpx", "fontSize" to "28rpx", "color" to "#FFFFFF")), "text_placeholder" to _pS(_uM("fontSize" to "28rpx", "lineHeight" to "30rpx")))
    }
}
