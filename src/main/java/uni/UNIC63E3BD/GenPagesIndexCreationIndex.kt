/*
 * Renders a creation panel with a nav bar and, below it, one of three content sections plus a
 * submit block. The nav bar holds a mode tab strip and a modal-picker button. The setup function
 * derives visibility flags from the `show` prop and from `musicState.mode` matched against
 * `musicModes`. It hands these refs and callbacks to `renderSetup`, which builds the tree on each
 * render. The panel and each section are created only once their flag first turns true, and are
 * then hidden with v-show rather than removed. Picking a tab writes the mode back to `musicState`;
 * the button opens a menu dialog page, whose choice comes back through a global event into
 * `musicState.modal`.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.`$off` as off
import io.dcloud.uniapp.extapi.`$on` as on
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString

open class GenPagesIndexCreationIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var show: Boolean by `$props`
    /**
     * While `shown` is false this returns only a v-if comment placeholder, so nothing is built
     * until the panel first appears. After that the container stays in the tree and `visible`,
     * which is the `show` computed, drives v-show. Each section follows the same two-step rule:
     * its latch ref decides whether it exists, and its visible computed decides whether it is
     * displayed.
     */
    private fun renderSetup(shown: Ref<Boolean>, simple: Ref<Boolean>, simpleVisible: ComputedRef<Boolean>, advance: Ref<Boolean>, advanceVisible: ComputedRef<Boolean>, image: Ref<Boolean>, imageVisible: ComputedRef<Boolean>, visible: ComputedRef<Boolean>, modes: ComputedRef<UTSArray<String>>, modeText: ComputedRef<String>, onModeChange: (text: String) -> Unit, modalText: ComputedRef<String>, onMenuOpen: (e: UniEvent?) -> Unit, useMusicTab: ComputedRef<Boolean>): Any {
        val _component_pm_tab = resolveEasyComponent("pm-tab", GenUniModulesPmCommonComponentsPmTabPmTabClass);
        val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass);
        val _component_pm_nav = resolveEasyComponent("pm-nav", GenUniModulesPmCommonComponentsPmNavPmNavClass);
        val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
        val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass);
        return if (isTrue(unref(shown))) {
            // The tab gets the mode texts as items and the current mode text as its initial item.
            // Patch flag 8 with the listed names marks `items` and `item-init` as the props that
            // change between renders.
            withDirectives(_cE("view", _uM("key" to 0, "class" to "creation-container"), _uA(_cV(_component_pm_nav, _uM("nav" to "fixed", "custom" to ""), _uM("nav-left" to withSlotCtx({
                return@withSlotCtx _uA(
                    _cV(_component_pm_tab, _uM("type" to "fixed", "layout" to "row-start flex-1 px-space", "items" to unref(modes), "item-init" to unref(modeText), "item-layout" to "text-26-[#ffffffaa] px-space-1.5 py-15", "item-selection" to "text-28-white", "indicator-color" to "#FF5938", "indicator-width" to "50", "indicator-thick" to "8", "onChange" to onModeChange), null, 8, _uA(
                        "items",
                        "item-init"
                    ))
                );
            }), "nav-right" to withSlotCtx({
                // The button label is the current modal text. Its click hands the event to
                // `onMenuOpen`, which needs the event to position the menu.
                return@withSlotCtx _uA(
                    _cV(_component_pm_button, _uM("layout" to "p-space rounded-10 mx-space-2.5 border-0.5-solid-[#FF5938] rowv", "text" to unref(modalText), "text-layout" to "text-22-white mx-space-0.5", "icon" to "common/trangle.svg", "icon-size" to "10", "onClick" to onMenuOpen), null, 8, _uA(
                        "text"
                    ))
                );
            }), "_" to 1)), if (isTrue(unref(simple))) {
                // Keys 0, 1 and 2 tell the three conditional sections apart, so the renderer does
                // not patch one section into another.
                withDirectives(_cV(_component_pm_view, _uM("key" to 0, "layout" to "w-full flex-1 pt-[30]"), _uM("default" to withSlotCtx({
                    return@withSlotCtx _uA(
                        _cV(unref(GenPagesIndexCreationPromptClass)),
                        _cV(unref(GenPagesIndexCreationGenreClass)),
                        _cV(unref(GenPagesIndexCreationMoodClass)),
                        _cV(unref(GenPagesIndexCreationInspirationClass))
                    );
                }), "_" to 1), 512), _uA(
                    _uA(
                        vShow,
                        unref(simpleVisible)
                    )
                ));
            } else {
                _cC("v-if", true);
            }, if (isTrue(unref(advance))) {
                withDirectives(_cV(_component_pm_scroll, _uM("key" to 1, "layout" to "w-full flex-1 pt-[30]", "direction" to "vertical"), _uM("default" to withSlotCtx({
                    return@withSlotCtx _uA(
                        _cV(unref(GenPagesIndexCreationTitleClass)),
                        _cV(unref(GenPagesIndexCreationLyricsClass)),
                        _cV(unref(GenPagesIndexCreationGenreClass)),
                        _cV(unref(GenPagesIndexCreationMoodClass)),
                        _cV(unref(GenPagesIndexCreationTimbreClass)),
                        _cV(unref(GenPagesIndexCreationLanguageClass)),
                        _cV(unref(GenPagesIndexCreationAudioClass))
                    );
                }), "_" to 1), 512), _uA(
                    _uA(vShow, unref(advanceVisible))
                ));
            } else {
                _cC("v-if", true);
            }, if (isTrue(unref(image))) {
                withDirectives(_cV(_component_pm_view, _uM("key" to 2, "layout" to "w-full flex-1 pt-[30] column"), _uM("default" to withSlotCtx({
                    // The sample block uses a plain v-if on `useMusicTab`. Unlike the sections, it
                    // is removed whenever that flag turns false.
                    return@withSlotCtx _uA(_cV(unref(GenPagesIndexCreationImageClass)), if (isTrue(unref(useMusicTab))) {
                        _cV(unref(GenPagesIndexCreationSampleClass), _uM("key" to 0));
                    } else {
                        _cC("v-if", true);
                    });
                }), "_" to 1), 512), _uA(
                    _uA(vShow, unref(imageVisible))
                ));
            } else {
                _cC("v-if", true);
            }, _cV(unref(GenPagesIndexCreationSubmitClass))), 512), _uA(
                _uA(vShow, unref(visible))
            ));
        } else {
            _cC("v-if", true);
        }
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * `show` is a required boolean that defaults to false. It is also listed in
         * `propsNeedCastKeys` so the incoming value is cast to that type.
         */
        var props = _nP(_uM(
            "show" to _uM(
                "type" to "Boolean",
                "required" to true,
                "default" to false
            )
        ))
        var propsNeedCastKeys = _uA(
            "show"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        var setup: (__props: GenPagesIndexCreationIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexCreationIndex;
            val _cache = __ins.renderCache;
            // Wrapping the prop in a computed lets the watcher below and the visibility computeds
            // track it.
            val show = computed<Boolean>(fun(): Boolean {
                return __props.show
            }
            )
            // Each section is created on its first display and then kept, toggled by v-show
            val shown = ref(__props.show)
            // The watcher only ever sets `shown` to true. When `show` goes false, `shown` stays
            // true and hiding is left to v-show.
            watch(show, fun(value: Boolean){
                if (value && !shown.value) {
                    shown.value = true
                }
            }
            )
            // Tab items follow the order of `musicModes`.
            val modes = computed<UTSArray<String>>(fun(): UTSArray<String> {
                return musicModes.map(fun(mode): String {
                    return mode.text
                }
                )
            }
            )
            // If `musicState.mode` matches no entry, this yields an empty string. None of the
            // three visibility checks then pass, so only the nav bar and the submit block show.
            val modeText = computed<String>(fun(): String {
                val mode = musicModes.find(fun(mode): Boolean {
                    return mode.key == musicState.mode
                }
                )
                return mode?.text ?: ""
            }
            )
            // This is the reverse lookup, from tab text to key. If two modes share a text, `find`
            // returns the first one; if the text is unknown, the mode is set to an empty string.
            val onModeChange = fun(text: String){
                val mode = musicModes.find(fun(mode): Boolean {
                    return mode.text == text
                }
                )
                musicState.mode = mode?.key ?: ""
            }
            // A dash is shown when `musicState.modal` matches no entry in `musicModals`.
            val modalText = computed<String>(fun(): String {
                val modal = musicModals.find(fun(modal): Boolean {
                    return modal.key == musicState.modal
                }
                )
                return modal?.text ?: "-"
            }
            )
            // The query string carries the current modal and the clicked element's bounds in base
            // 10. For modal `a` with bounds left 10, right 90, top 20 and bottom 50, the page
            // opened is `/pages/menu/index?modal=a&l=10&r=90&t=20&b=50`. If the event or its
            // target is null, only the `modal` parameter is sent.
            val onMenuOpen = fun(e: UniEvent?){
                val q = UTSArray<String>()
                q.push("modal=" + musicState.modal)
                val bounds = e?.target?.getBoundingClientRect()
                if (bounds != null) {
                    q.push("l=" + bounds.left.toString(10))
                    q.push("r=" + bounds.right.toString(10))
                    q.push("t=" + bounds.top.toString(10))
                    q.push("b=" + bounds.bottom.toString(10))
                }
                openDialogPage(OpenDialogPageOptions("/pages/menu/index?" + q.join("&")))
            }
            // Each section is visible only while the panel is shown and the current mode text
            // equals its own literal. The three literals differ, so at most one section is visible
            // at a time.
            val simpleVisible = computed<Boolean>(fun(): Boolean {
                return show.value && modeText.value == "简洁模式"
            }
            )
            // The latch starts from the visibility at setup time, so the section whose mode is
            // active on first mount is built at once.
            val simple = ref(simpleVisible.value)
            watch(simpleVisible, fun(value: Boolean){
                if (value && !simple.value) {
                    simple.value = true
                }
            }
            )
            val advanceVisible = computed<Boolean>(fun(): Boolean {
                return show.value && modeText.value == "专业模式"
            }
            )
            // Same latch as `simple`: the professional section is built on first display and kept
            // afterwards.
            val advance = ref(advanceVisible.value)
            watch(advanceVisible, fun(value: Boolean){
                if (value && !advance.value) {
                    advance.value = true
                }
            }
            )
            val imageVisible = computed<Boolean>(fun(): Boolean {
                return show.value && modeText.value == "图片写歌"
            }
            )
            // This uses the same latch as the other two sections, for the image section.
            val image = ref(imageVisible.value)
            watch(imageVisible, fun(value: Boolean){
                if (value && !image.value) {
                    image.value = true
                }
            }
            )
            // Reading `appConfigState.useMusicTab` through a computed lets the sample block react
            // when that setting changes.
            val useMusicTab = computed<Boolean>(fun(): Boolean {
                return appConfigState.useMusicTab
            }
            )
            onMounted(fun(){
                // The menu dialog reports the chosen modal through this event. Writing it into
                // `musicState` updates `modalText` on the button. onUnmounted's off matches no
                // listener, so an earlier mount's listener is dropped first.
                off("menu_modal_action", null)
                on("menu_modal_action", fun(value: String){
                    musicState.modal = value
                }
                )
            }
            )
            onUnmounted(fun(){
                off("menu_modal_action", fun(){})
            }
            )
            // Setup returns the render function, which runs on each render. `show` is passed in as
            // the `visible` argument.
            return fun(): Any? {
                return _ctx.renderSetup(shown, simple, simpleVisible, advance, advanceVisible, image, imageVisible, show, modes, modeText, onModeChange, modalText, onMenuOpen, useMusicTab)
            }
            
        }
        
        @Suppress("UNCHECKED_CAST")
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The container is absolutely positioned to fill its parent and lays out its
                // children in a column from the top.
                return _uM("creation-container" to _pS(_uM("position" to "absolute", "left" to 0, "right" to 0, "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-start")))
            }
    }
}
