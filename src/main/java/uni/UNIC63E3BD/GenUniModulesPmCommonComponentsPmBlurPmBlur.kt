/*
 * Wraps a native UxBlur object in a Vue component that renders one native-view element and
 * re-emits its clicks. When the native view reports init, a UxBlur is built on that element and
 * configured from the props. Watchers on view and viewId reapply the configuration, and unmounting
 * destroys the object. Each of these steps catches its exceptions and logs them to the console
 * instead of throwing.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.toString

import uts.sdk.modules.pmCommon.UxBlur

open class GenUniModulesPmCommonComponentsPmBlurPmBlur : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var view: Any? by `$props`
    open var viewId: String by `$props`
    open var color: String by `$props`
    open var radius: Number by `$props`
    open var cornerRadius: Number by `$props`
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(props: GenUniModulesPmCommonComponentsPmBlurPmBlur): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmBlurPmBlur
            val __renderCache = __ins.renderCache
            // Holds the native blur object. It is null before onInit and after destroy, so the
            // safe calls in init and destroy do nothing in those states.
            var uxBlur: UxBlur? = null;
            val init = fun() {
                try {
                    // Passes all five props in one call, so any trigger reapplies the whole
                    // configuration, not just the prop that changed.
                    uxBlur?.initView(props.view, props.viewId, props.radius, props.cornerRadius, props.color);
                } catch (e: Throwable) {
                    console.error("==> blur error", e.message);
                }
            };
            val destroy = fun() {
                try {
                    uxBlur?.destroy();
                    // Clearing the reference makes any later init a no-op instead of calling into
                    // a destroyed object.
                    uxBlur = null;
                } catch (e: Throwable) {
                    console.error("==> blur error", e.message);
                }
            };
            val onInit = fun(event: UniNativeViewInitEvent) {
                try {
                    // Each init event replaces the previous instance without destroying it, then
                    // configures the new one at once.
                    uxBlur = UxBlur(event.detail.element);
                    init();
                } catch (e: Throwable) {
                    console.error("==> blur error", e.message);
                }
            };
            val click = fun(event: UniPointerEvent) {
                __ins.emit("click", event);
            };
            // Because immediate is set, this fires during setup while uxBlur is still null, so
            // nothing is applied then; the first real configuration comes from onInit. Only view
            // and viewId are watched, so changes to color, radius or cornerRadius alone do not
            // reach the native object.
            watch({
                props.view
            }, fun(){
                init();
            }, WatchOptions(
                deep = true,
                immediate = true
            ));
            watch({
                props.viewId
            }, fun(){
                init();
            }, WatchOptions(
                deep = true,
                immediate = true
            ));
            onMounted(fun(){
            });
            // Unmount is the only place the native object is released.
            onUnmounted(fun(){
                destroy();
            });
            var style = computed(fun(): UTSJSONObject {
                val style = UTSJSONObject();
                style["background-color"] = props.color;
                style["backdrop-filter"] = "blur(" + props.radius.toString(10) + "px)";
                style["-webkit-backdrop-filter"] = "blur(" + props.radius.toString(10) + "px)";
                return style;
            });
            return fun(): Any? {
                // Renders only the native-view, wired to the init and click handlers.
                return _cE("native-view", _uM("onInit" to onInit, "onClick" to click), null, 32);
            }
        }
        ;
        /**
         * Declares click as the single event, matching what the click handler emits.
         */
        var emits: Map<String, Any?> = _uM("click" to null);
        /**
         * view has no default, while radius defaults to 10 and cornerRadius to 0.
         */
        var props = _nP(_uM("view" to _uM("type" to "Object"), "viewId" to _uM("type" to "String", "default" to ""), "color" to _uM("type" to "String", "default" to ""), "radius" to _uM("type" to "Number", "default" to 10), "cornerRadius" to _uM("type" to "Number", "default" to 0)));
        var propsNeedCastKeys = _uA(
            "viewId",
            "color",
            "radius",
            "cornerRadius"
        );
        var components = _uM<String, CreateVueComponent>();
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
    }
}
