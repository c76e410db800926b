/*
 * Shows a bottom sheet: a full-screen translucent mask with a content panel that slides up from
 * the bottom. The required Boolean prop `open` is read through a computed value that a watch
 * compares with `shownOpen`, and a change calls `openSheet` or `closeSheet`. Those set inline
 * styles on the two element refs, and the CSS transitions in `styles0` animate the change. Tapping
 * the mask closes the sheet and, after the slide-out, closes the dialog page. Taps on the panel
 * are stopped before they reach the mask, and the panel shows a small `pm-view` bar above the
 * default slot.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.setTimeout

open class GenUniModulesPmCommonComponentsPmSheetPmSheet : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Read from `$props`; the setup function reads it through `__props` instead of this property.
     */
    open var open: Boolean by `$props`;
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (GenUniModulesPmCommonComponentsPmSheetPmSheet) -> Any = fun(__props: GenUniModulesPmCommonComponentsPmSheetPmSheet): Any {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmSheetPmSheet;
            val _cache = __ins.renderCache;
            // Both refs are filled through `ref_key` when the render function's views mount and
            // stay null before that, so the `?.` style calls in `open` and `close` do nothing
            // until then.
            val sheetMask = ref<UniElement?>(null);
            val sheetContent = ref<UniElement?>(null);
            // Records the state last animated to, so the watch below acts only when the prop
            // differs from it. It starts equal to the prop and the watch is not immediate; a
            // sheet created open is animated in once mounted (see onMounted below).
            val shownOpen = ref(__props.open);
            // Wrapping the prop in a computed gives the watch below a reactive source to track.
            val openProp = computed(fun(): Boolean {
                return __props.open;
            }
            );
            // Inline styles override the class values (opacity 0, translateY(100%)), so the class
            // transitions animate the mask to opacity 1 and the panel up to translateY(0%).
            val open = fun(){
                sheetMask.value?.style?.setProperty("opacity", "1");
                sheetContent.value?.style?.setProperty("transform", "translateY(0%)");
            }
            ;
            // Puts back the hidden values from `styles0`, which animates the sheet out.
            val close = fun(){
                sheetMask.value?.style?.setProperty("opacity", "0");
                sheetContent.value?.style?.setProperty("transform", "translateY(100%)");
            }
            ;
            // The element styles change first, and then the recorded state is updated for the
            // watch.
            val openSheet = fun(){
                open();
                shownOpen.value = true;
            }
            ;
            // Setting `shownOpen` to false here means that when a mask tap closes the sheet and
            // the parent later sets `open` to false, the watch sees no difference and does not
            // close it again. The dialog page is closed whichever path called this.
            val closeSheet = fun(){
                close();
                shownOpen.value = false;
                // let the 250ms close transition finish before dismissing the dialog page
                setTimeout(fun(){
                    closeDialogPage(null);
                }
                    , 250);
            }
            ;
            // Bound to the panel's click so that a tap inside the panel does not bubble up to the
            // mask's `closeSheet`.
            val stopTap = fun(e: UniEvent){
                e.stopPropagation();
            }
            ;
            // Fires only on later changes of the prop; a change to a value already in shownOpen is
            // ignored.
            watch(openProp, { it: Boolean ->
                if (it != shownOpen.value) {
                    if (it) {
                        openSheet();
                    } else {
                        closeSheet();
                    }
                }
            }
            );
            // The refs exist from here on, so a sheet created open slides in now.
            onMounted(fun(){
                if (shownOpen.value) {
                    open();
                }
            }
            );
            // The mask view is the root, with the panel as its only child, and the refs are bound
            // here so that `open` and `close` can reach the elements.
            return fun(): Any? {
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                return _cE("view", _uM("ref_key" to "sheetMask", "ref" to sheetMask, "class" to "pm-sheet-mask", "style" to _nS(_uM("width" to "100%", "height" to "100%", "background-color" to "#00000088", "justify-content" to "flex-end")), "onClick" to closeSheet), _uA(
                    _cE("view", _uM("ref_key" to "sheetContent", "ref" to sheetContent, "class" to "pm-sheet-content", "style" to _nS(_uM<String, Any?>()), "onClick" to stopTap), _uA(
                        _cV(_component_pm_view, _uM("layout" to "w-[90] h-[10] rounded bg-white m-[20]")),
                        renderSlot(_ctx.`$slots`, "default")
                    ), 4)
                ), 4);
            }
            ;
        }
        ;
        /**
         * Built once, on first access, from the raw map in `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                    styles0
                ))
        };
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Both elements start hidden, with opacity 0 and translateY(100%). The 250ms
                // durations here must match the delay in closeSheet, or the dialog page closes
                // before the slide-out ends.
                return _uM("pm-sheet-mask" to _pS(_uM("width" to "100%", "height" to "100%", "backgroundColor" to "#00000088", "justifyContent" to "flex-end", "opacity" to 0, "transitionProperty" to "opacity", "transitionDuration" to "250ms", "transitionTimingFunction" to "ease-in-out")), "pm-sheet-content" to _pS(_uM("width" to "100%", "backgroundColor" to "#000000", "flexDirection" to "column", "justifyContent" to "flex-start", "alignItems" to "center", "borderTopLeftRadius" to "30rpx", "borderTopRightRadius" to "30rpx", "transform" to "translateY(100%)", "transitionProperty" to "transform", "transitionDuration" to "250ms", "transitionTimingFunction" to "ease-in-out")), "@TRANSITION" to _uM("pm-sheet-mask" to _uM("property" to "opacity", "duration" to "250ms", "timingFunction" to "ease-in-out"), "pm-sheet-content" to _uM("property" to "transform", "duration" to "250ms", "timingFunction" to "ease-in-out")));
            }
        open var inheritAttrs = true;
        open var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * `open` is required but also has a default of false.
         */
        open var props = _nP(_uM("open" to _uM("type" to "Boolean", "required" to true, "default" to false)));
        /**
         * `open` is listed because its Boolean value has to be cast.
         */
        open var propsNeedCastKeys = _uA(
            "open"
        );
        open var emits: Map<String, Any?> = _uM("close" to null);
        open var components: Map<String, CreateVueComponent> = _uM();
    }
}
