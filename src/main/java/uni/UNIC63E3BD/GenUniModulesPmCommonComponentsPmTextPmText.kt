/*
 * Renders a selectable text element whose class and style come from parsing the `layout` string
 * with `parseLayout`, passing `debug` (or an empty string when it is null) through `ParseOption`.
 * The parse runs in a computed value, so it repeats only when `layout` or `debug` changes, and the
 * render function unwraps the result into normalized class and style bindings. The content is the
 * default slot, and when no slot is given the `text` prop is shown instead.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * `layout` and `debug` override members of `PMLayout` and are read from `$props`.
 */
open class GenUniModulesPmCommonComponentsPmTextPmText : VueComponent, PMLayout {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Typed as `Any?` because the prop accepts either a Number or a String.
     */
    open var text: Any? by `$props`;
    override var layout: String?
            by `$props`;
    override var debug: String?
            by `$props`;
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (GenUniModulesPmCommonComponentsPmTextPmText) -> Any = fun(__props: GenUniModulesPmCommonComponentsPmTextPmText): Any {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmTextPmText;
            val _cache = __ins.renderCache;
            // The same `ParseResult` serves both the class binding and the style binding, so each
            // render reads the cached result rather than parsing again.
            val compParseResult: Ref<ParseResult> = computed(fun(): ParseResult {
                return parseLayout(__props.layout, ParseOption(__props.debug ?: ""));
            }
            );
            return fun(): Any? {
                return _cE("text", _uM("class" to _nC(unref(compParseResult).`class`), "style" to _nS(unref(compParseResult).style), "selectable" to true), _uA(
                    renderSlot(_ctx.`$slots`, "default", UTSJSONObject(), fun(): UTSArray<Any> {
                        // This fallback runs only when the parent passes no default slot content;
                        // a null `text` shows as an empty string.
                        return _uA(_tD(_ctx.text ?: ""));
                    }
                    )
                ), 6);
            }
            ;
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            // There are no component stylesheet rules, so all styling comes from the parsed
            // layout.
            _nCS(UTSArray())
        };
        open var inheritAttrs = true;
        open var inject: Map<String, Map<String, Any?>> = _uM();
        open var props = _nP(_uM("text" to _uM("type" to _uA(
                    "Number",
                    "String"
                ), "required" to false), "layout" to _uM("type" to "String", "required" to false), "debug" to _uM("type" to "String", "required" to false)));
        /**
         * Empty because none of the props is a Boolean that needs casting, unlike `open` in the
         * sheet.
         */
        open var propsNeedCastKeys = UTSArray<String>();
        open var emits: Map<String, Any?> = _uM();
        open var components: Map<String, CreateVueComponent> = _uM();
    }
}
