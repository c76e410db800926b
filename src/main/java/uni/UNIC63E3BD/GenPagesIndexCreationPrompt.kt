/*
 * Renders a song-description form: a textarea of at most 200 characters with a live character
 * counter, plus a switch for the pured flag, all backed by the shared musicState object. The setup
 * function reads musicState.prompt and musicState.pured through computed values and keeps local
 * refs (input, local_pured) that the template binds to. User edits flow out through the event
 * handlers into musicState. Changes made to musicState from anywhere flow back into the local refs
 * through the two watchers. The styles companion values supply the textarea and placeholder
 * classes used in the template.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.framework.UniSwitchChangeEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString

/**
 * Has no props, emits or injects; all of its data comes from the shared musicState, so every
 * instance shows and edits the same prompt and flag.
 */
open class GenPagesIndexCreationPrompt : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        /**
         * Runs once per component instance to build reactive state, watchers and handlers, and
         * returns the render closure that is called again on each re-render.
         */
        var setup: (GenPagesIndexCreationPrompt) -> Any = fun(__props: GenPagesIndexCreationPrompt): Any {
                // The non-null assertion throws if setup is invoked outside an active component
                // instance.
                val __ins = getCurrentInstance()!!
                val _ctx = __ins.proxy as GenPagesIndexCreationPrompt
                val _cache = __ins.renderCache
                val prompt = computed(fun(): String {
                    return musicState.prompt
                })
                // Seeded once from the current shared prompt; after that it changes only through
                // the textarea handler or the prompt watcher below.
                val input = ref(prompt.value)
                // Serves as the textarea's maxlength and as the counter's denominator, so the two
                // limits cannot drift apart.
                val inputLengthMax: Number = 200
                // Recomputes whenever input changes; for example, 37 typed characters give
                // "37/200".
                val inputLength = computed(fun(): String {
                    return input.value.length.toString() + "/" + inputLengthMax.toString(10);
                })
                val pured = computed(fun(): Boolean {
                    return musicState.pured
                })
                // Bound to the switch's checked prop, so the switch shows this local copy rather
                // than reading musicState directly.
                val local_pured = ref(pured.value)
                // keep the local copies in sync with the shared music state
                watch(prompt, fun(value: String) {
                    // The equality guard skips redundant writes, for example after typing, when
                    // input already equals the new prompt.
                    if (input.value != value) {
                        input.value = value
                    }
                })
                // Toggling the switch writes only musicState.pured; this watcher is what carries
                // that value back into local_pured and so into checked.
                watch(pured, fun(value: Boolean) {
                    if (local_pured.value != value) {
                        local_pured.value = value
                    }
                })
                // Writes only the shared state; the textarea's own first handler updates input,
                // and logging happens after the write so it shows the new state.
                val onPromptInput = fun(event: UniInputEvent){
                    musicState.prompt = event.detail.value;
                    debugLog("==> prompt change", musicState);
                }
                // Does not touch local_pured itself; the switch's displayed state follows
                // musicState.pured through the watcher above.
                val onPuredChange = fun(event: UniSwitchChangeEvent){
                    musicState.pured = event.detail.value;
                    debugLog("==> instrument change", musicState);
                }
                // Resolves the child components on every render call, then builds a fragment of
                // two pm-view rows.
                return fun(): Any? {
                    val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                    val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                    val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                    // The switch is looked up by its registered name alone, while the pm-*
                    // components are resolved with their generated classes passed explicitly.
                    val _component_switch = resolveComponent("switch")
                    // The first row holds a label and a required-marker icon; the second holds a
                    // bordered panel containing the textarea row and a footer row.
                    return _cE(Fragment, null, _uA(
                        _cV(_component_pm_view, _uM("layout" to "page-content row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_text, _uM("layout" to "text-26-white", "text" to "歌曲描述")),
                                _cV(_component_pm_image, _uM("layout" to "size-15 mx-20", "src" to "common/required.svg"))
                            )
                        }), "_" to 1)),
                        _cV(_component_pm_view, _uM("layout" to "page-content pb-30"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The inner panel stretches its children across the width and lays
                            // them out in a column, so the textarea row sits above the footer row.
                            return _uA(
                                _cV(_component_pm_view, _uM("layout" to "flex-1 rounded-20 bg-[#00000055] border-solid-0.5-[#c9c9c988] column-start-stretch p-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_pm_view, _uM("layout" to "row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("textarea", _uM("modelValue" to unref(input), "onInput" to _uA(
                                                    fun(`$event`: UniInputEvent){
                                                        // Runs before onPromptInput in the onInput handler
                                                        // list, so input already holds the typed text when
                                                        // the shared prompt changes, and the prompt watch
                                                        // then finds equal values and skips its write.
                                                        trySetRefValue(input, `$event`.detail.value)
                                                    },
                                                    onPromptInput
                                                ), "class" to "text_content", "placeholder" to "写下你的灵感，让AI为你创作一首歌曲10-100字符，例如：开心但有点空虚，重新开始但还爱着你", "placeholder-class" to "text_placeholder", "placeholder-style" to "color: #888888; font-size: 24rpx;", "maxlength" to inputLengthMax, "auto-height" to true), null, 40, _uA(
                                                    "modelValue"
                                                ))
                                            )
                                        }), "_" to 1)),
                                        _cV(_component_pm_view, _uM("layout" to "row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The footer splits into two flex-1 halves: the left
                                            // half holds the label and switch, the right half
                                            // holds the counter aligned to the end.
                                            return _uA(
                                                _cV(_component_pm_view, _uM("layout" to "row-start flex-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cV(_component_pm_text, _uM("layout" to "text-20-white mr-10", "text" to "纯音乐")),
                                                        _cV(_component_switch, _uM("style" to _nS(_uM("transform" to "scale(0.6)")), "background-color" to "#c1c1c1", "active-background-color" to "#f65939", "checked" to unref(local_pured), "onChange" to onPuredChange), null, 8, _uA(
                                                            "style",
                                                            "checked"
                                                        ))
                                                    )
                                                }), "_" to 1)),
                                                _cV(_component_pm_view, _uM("layout" to "row-end flex-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Shows inputLength, so the counter re-renders as
                                                    // input changes, including when input is replaced
                                                    // from musicState by the watcher.
                                                    return _uA(
                                                        _cV(_component_pm_text, _uM("layout" to "text-20-[#ffffffaa]", "text" to unref(inputLength)), null, 8, _uA(
                                                            "text"
                                                        ))
                                                    )
                                                }), "_" to 1))
                                            )
                                        }), "_" to 1))
                                    )
                                }), "_" to 1))
                            )
                        }), "_" to 1))
                    ), 64)
                }
            }
        
        /**
         * Built lazily on first access from styles0 and reused for every instance after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Builds a new map on every read, but the lazy styles value reads it only once;
         * text_content and text_placeholder match the class and placeholder-class names given to
         * the textarea.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text_content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minHeight" to "150rpx", "maxHeight" to "350rpx", "fontSize" to "28rpx", "color" to "#FFFFFF")), "text_placeholder" to _pS(_uM("fontSize" to "28rpx", "lineHeight" to "30rpx")), "switch_thumb" to _pS(_uM("color" to "#FF0000")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * An empty props map means the component accepts no declared props, and there are no keys
         * to cast.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * No local components are registered here; the pm-* components and the switch are resolved
         * at render time instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
