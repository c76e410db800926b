// Plain stand-in for the uni-app x runtime's components (io.dcloud.uniapp.vue): the registration of a
// component class, its instance (props filled from the vnode, slots, emits to "onX" handlers, lifecycle
// hooks) and the public base class the generated components extend.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

// The options of one component, read from its generated class's companion statics.
class VueComponentOptions(
    val inheritAttrs: Boolean = true,
    val props: kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>> = Map(),
    val propsNeedCastKeys: UTSArray<String> = UTSArray(),
    val emits: kotlin.collections.Map<String, Any?> = Map(),
    val setup: ((VueComponent) -> Any?)? = null
)

// A registered component: its class, its options (read on first use) and the factory of its instance.
open class CreateVueComponent(
    val clazz: Class<*>,
    options: () -> VueComponentOptions,
    val factory: (instance: ComponentInternalInstance, renderer: String?) -> VueComponent
) {
    val options: VueComponentOptions by lazy(options)
}

// $props: reading a prop tracks it, writing one triggers the effects that read it.
class PropsMap : Map<String, Any?>() {
    override fun get(key: String): Any? {
        Reactivity.track(this, key)
        return super.get(key)
    }

    override fun put(key: String, value: Any?): Any? {
        val had = containsKey(key)
        val old = super.put(key, value)
        if (!had || Reactivity.changed(old, value)) Reactivity.trigger(this, key)
        return old
    }
}

open class VueComponent(__ins: ComponentInternalInstance) {
    private val ins = __ins
    val `$props`: Map<String, Any?> = __ins.props
    val `$slots`: Map<String, Any?> get() = ins.`$slots`
}

class ComponentInternalInstance(val def: CreateVueComponent, var vnode: VNode, val page: Any?) {
    val props = PropsMap()
    var attrs: kotlin.collections.Map<String, Any?> = emptyMap()
    var `$slots`: Map<String, Any?> = Map()
    var proxy: VueComponent? = null
    val renderCache = UTSArray<Any?>()
    var render: Function<*>? = null
    var subTree: VNode? = null
    var parentEl: UniElement? = null
    var isMounted = false
    var isUnmounted = false
    internal val hooks = HashMap<String, MutableList<Any>>()
    internal val effects = ArrayList<ReactiveEffect>()
    internal var effect: ReactiveEffect? = null
    internal var job: Reactivity.Job? = null

    fun emit(event: String, vararg args: Any?) {
        val p = vnode.props ?: return
        val name = "on" + camelize(event).replaceFirstChar { it.uppercase() }
        val handler = p[name] ?: p["on" + event.replaceFirstChar { it.uppercase() }] ?: return
        if (handler is List<*>) handler.forEach { callHandler(it, *args) } else callHandler(handler, *args)
    }

    fun addHook(name: String, hook: Any) {
        hooks.getOrPut(name) { ArrayList() }.add(hook)
    }

    fun callHook(name: String, vararg args: Any?) {
        for (h in hooks[name]?.toList() ?: return) callHandler(h, *args)
    }

    // This instance and every component instance rendered under it, parents first.
    fun forEachInTree(action: (ComponentInternalInstance) -> Unit) {
        action(this)
        subTree?.forEachComponent { it.forEachInTree(action) }
    }

    // Fills $props from the vnode's props: every declared key, kebab-case keys read as camelCase, the
    // declared default for an absent key, Boolean props cast; the rest falls through as attributes.
    internal fun updateProps(v: VNode) {
        val raw = v.props ?: emptyMap()
        val opts = def.options
        val declared = opts.props
        for ((key, o) in declared) {
            val kebab = hyphenate(key)
            val present = raw.containsKey(key) || raw.containsKey(kebab)
            var value = if (raw.containsKey(key)) raw[key] else raw[kebab]
            val types = when (val t = o["type"]) { is List<*> -> t.map { it.toString() }; null -> emptyList(); else -> listOf(t.toString()) }
            val cast = "Boolean" in types && opts.propsNeedCastKeys.contains(key)
            if (!present) value = if (o.containsKey("default")) o["default"] else if (cast) false else null
            if (cast && (value == "" || value == kebab)) {
                val s = types.indexOf("String")
                if (s < 0 || types.indexOf("Boolean") < s) value = true
            }
            props.put(key, value)
        }
        val emits = opts.emits.keys.map { camelize(it) }
        attrs = raw.filter { (k, _) ->
            k != "key" && k != "ref" && k != "ref_key" && !declared.containsKey(camelize(k)) &&
                !(k.length > 2 && k.startsWith("on") && k[2].isUpperCase() && camelize(k.substring(2)).replaceFirstChar { it.lowercase() } in emits)
        }
        @Suppress("UNCHECKED_CAST")
        `$slots` = (v.children as? kotlin.collections.Map<String, Any?>)?.let { m -> Map<String, Any?>().also { it.putAll(m) } } ?: Map()
    }

    companion object {
        internal var current: ComponentInternalInstance? = null
    }
}

fun getCurrentInstance(): ComponentInternalInstance? = ComponentInternalInstance.current

fun onMounted(hook: () -> Unit, target: ComponentInternalInstance? = null) {
    (target ?: getCurrentInstance())?.addHook("mounted", hook)
}

fun onUnmounted(hook: () -> Unit, target: ComponentInternalInstance? = null) {
    (target ?: getCurrentInstance())?.addHook("unmounted", hook)
}

// Runs an app callback; an error in it is reported and does not stop the runtime (as on a device).
internal fun callHandler(fn: Any?, vararg args: Any?): Any? {
    try {
        return callByArity(fn, *args)
    } catch (e: Exception) {
        report("handler", e)
        return null
    }
}

// An error in the app's code is logged (as the runtime does on a device) and the app goes on.
internal fun report(where: String, e: Throwable) {
    System.err.println("[uni] error in $where: $e")
    e.printStackTrace()
}

private val dashedLetter = Regex("-(\\w)")
private val innerCapital = Regex("\\B([A-Z])")

internal fun camelize(s: String): String = s.replace(dashedLetter) { it.groupValues[1].uppercase() }

internal fun hyphenate(s: String): String = s.replace(innerCapital, "-$1").lowercase()
