/*
 * Renders a song-title input with a live character counter, backed by the shared musicState.title.
 * A local inputText ref drives the field's displayed value and the counter, while each input event
 * updates inputText and also writes the new text to musicState.title and logs the state. A watcher
 * copies musicState.title into inputText whenever the two differ, so a title set elsewhere appears
 * in the field. The input's text and placeholder styles come from getStyles0 and are registered
 * lazily as the component's styles.
 */
package uni.UNIC63E3BD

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
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString

open class GenPagesIndexCreationTitle : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    companion object {
        /**
         * text_content lets the input grow with a 0% basis so it fills the row beside the counter;
         * text_placeholder is applied through the input's placeholder-class.
         */
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM(
                "text_content" to _pS(
                    _uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "height" to "45rpx",
                        "fontSize" to "28rpx",
                        "color" to "#FFFFFF"
                    )
                ),
                "text_placeholder" to _pS(
                    _uM(
                        "fontSize" to "28rpx",
                        "lineHeight" to "30rpx"
                    )
                )
            )
        }

        @Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexCreationTitle) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexCreationTitle
            val _cache = __ins.renderCache
            // Mirrors musicState.title as a computed value so the watcher below has a source to
            // observe.
            val titleText = computed<String>(fun(): String {
                return musicState.title
            }
            )
            // Holds the field's text and starts empty; both the input's modelValue and the counter
            // read it.
            val inputText = ref<String>("")
            // Used both as the input's maxlength and as the counter's denominator, so the two
            // always agree.
            val maxLength: Number = 200
            val countText = computed<String>(fun(): String {
                // Typing "hello" gives "5/200"; maxLength is written in base 10.
                return inputText.value.length.toString() + "/" + maxLength.toString(10)
            }
            )
            // Keep the input in sync when the stored title changes
            watch(titleText, fun(title: String){
                // While typing, onTitleInput stores the same text inputText already holds, so this
                // check sees equality and skips a redundant write.
                if (inputText.value != title) {
                    inputText.value = title
                }
            }
            )
            val onTitleInput = fun(event: UniInputEvent){
                // The event value is the field's whole current text, so the stored title is
                // replaced rather than appended to.
                musicState.title = event.detail.value
                debugLog("==> title change", musicState)
            }
            return fun(): Any? {
                val _component_pmText = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pmView = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                // A fragment with two rows: the label row, then the bordered row holding the input
                // and counter.
                return _cE(
                    Fragment,
                    null,
                    _uA(
                        _cV(_component_pmView, _uM("layout" to "page-content row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pmText, _uM("layout" to "text-26-white", "text" to "标题（可选）"))
                            )
                        }
                        ), "_" to 1)),
                        _cV(_component_pmView, _uM("layout" to "page-content pb-20"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pmView, _uM("layout" to "flex-1 py-10 rounded-20 bg-[#00000055] border-solid-0.5-[#c9c9c988] row px-space-2 py-space"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("input", _uM("modelValue" to unref(inputText), "onInput" to _uA(
                                            fun(`$event`: UniInputEvent){
                                                trySetRefValue(inputText, `$event`.detail.value)
                                            },
                                            onTitleInput
                                        ), "class" to "text_content", "placeholder" to "输入歌曲标题", "placeholder-class" to "text_placeholder", "placeholder-style" to "color: #888888; font-size: 24rpx;", "maxlength" to maxLength), null, 40, _uA(
                                            "modelValue"
                                        )),
                                        _cV(_component_pmText, _uM("layout" to "text-20-[#ffffffaa]", "text" to unref(countText)), null, 8, _uA(
                                            "text"
                                        ))
                                    )
                                }
                                ), "_" to 1))
                            )
                        }
                        ), "_" to 1))
                    ),
                    64
                )
            }
            ;
        }
        ;
        /**
         * Built from getStyles0 on first access and reused afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA(
                    getStyles0()
                )
            )
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray(
        )
        var components: Map<String, CreateVueComponent?> = _uM()
    }
}
