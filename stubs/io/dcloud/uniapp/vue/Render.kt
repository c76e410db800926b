// Plain stand-in for the uni-app x runtime's vnode helpers and renderer (io.dcloud.uniapp.vue). The
// renderer mounts a component tree into plain UniElement objects, runs each component's setup and render,
// and when state a render read changes it renders that component again and patches its subtree, keeping
// elements and child component instances that match by position, key and type. Nothing is drawn.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniImageElement
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.runtime.UniNativeViewInitEventDetail
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Vnode helpers build VNode trees whose kids list flattens children lazily. Renderer walks these
 * trees with mount, patch and unmount, each run under Reactivity.withEffect(null). A component's
 * render runs inside a ReactiveEffect whose scheduler queues a Job. That job calls update, which
 * patches the stored subTree. Because the instance has no element of its own, update then relinks
 * the parent element from the vnode list kept for it in a weak map. Setup and render set
 * ComponentInternalInstance.current and restore the previous value afterwards. Mounted hooks and
 * native-view init events wait for the post queue.
 */
val Fragment: Any = object {
    override fun toString() = "Fragment"
}
private val TextType = Any()
private val CommentType = Any()

open class VNode(val type: Any?, var props: kotlin.collections.Map<String, Any?>?, val children: Any?) {
    val key: Any? = props?.get("key")
    internal var show = true
    internal var el: UniElement? = null
    internal var component: ComponentInternalInstance? = null

    // The child vnodes of an element or fragment: strings become text nodes, nulls comments, arrays flatten.
    internal val kids: List<VNode> by lazy {
        val out = ArrayList<VNode>()
        fun add(c: Any?) {
            when (c) {
                null -> out.add(VNode(CommentType, null, ""))
                is VNode -> out.add(c)
                is List<*> -> c.forEach { add(it) }
                else -> out.add(VNode(TextType, null, io.dcloud.uniapp.vue.shared._tD(c)))
            }
        }
        if (type is String || type === Fragment) {
            if (children is List<*>) children.forEach { add(it) } else if (children != null) add(children)
        }
        out
    }

    internal fun forEachComponent(action: (ComponentInternalInstance) -> Unit) {
        val c = component
        if (c != null) action(c) else kids.forEach { it.forEachComponent(action) }
    }

    // The elements this vnode puts into its parent element.
    internal fun hostNodes(out: MutableList<UniElement>) {
        val c = component
        when {
            c != null -> c.subTree?.hostNodes(out)
            type === Fragment -> kids.forEach { it.hostNodes(out) }
            else -> el?.let { out.add(it) }
        }
    }
}

/**
 * patchFlag and dynamicProps are ignored here, unlike Vue, which uses them to limit what a patch
 * compares; in this stub every patch compares all props and children.
 */
fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

fun _cV(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

fun _cC(text: String, asBlock: Boolean = false): VNode = VNode(CommentType, null, text)

object vShow

fun withDirectives(vnode: VNode, directives: UTSArray<out UTSArray<out Any?>>): VNode {
    for (d in directives) if (d[0] === vShow) vnode.show = isTrue(d[1])
    return vnode
}

/**
 * ctx is ignored and fn is returned as is, unlike Vue's withCtx, which runs the slot with its
 * owning instance as the current rendering instance.
 */
fun <T : Function<*>> withSlotCtx(fn: T, ctx: ComponentInternalInstance? = null): T = fn

fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: UTSJSONObject = UTSJSONObject(), fallback: (() -> Any?)? = null): VNode {
    val slot = slots[name]
    val content = if (slot != null) callByArity(slot, props) else fallback?.invoke()
    return VNode(Fragment, mapOf("key" to "_" + name), content)
}

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, renderItem: (item: T, index: Number, i: Number, cached: Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        for (i in 0 until source.length) out.push(renderItem(source[i], i, i, null))
        return out
    }
}

fun resolveEasyComponent(name: String, component: CreateVueComponent): Any = component

/**
 * Always returns the name, unlike Vue, which looks up a registered component; mount then treats
 * the string as an element tag.
 */
fun resolveComponent(name: String): Any = name

fun _nCS(vararg styles: UTSArray<out Any?>): Map<String, Map<String, Map<String, Any>>> {
    val out = Map<String, Map<String, Map<String, Any>>>()
    @Suppress("UNCHECKED_CAST")
    for (a in styles) for (m in a) if (m is kotlin.collections.Map<*, *>) out.putAll(m as kotlin.collections.Map<String, Map<String, Map<String, Any>>>)
    return out
}

fun <V> _pS(style: Map<String, V>): Map<String, Map<String, V>> = Map<String, Map<String, V>>().also { it.put("", style) }

fun _nP(options: kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>): Map<String, Map<String, Any>> {
    val out = Map<String, Map<String, Any>>()
    @Suppress("UNCHECKED_CAST")
    for ((k, v) in options) out.put(k, Map<String, Any>().also { it.putAll(v as kotlin.collections.Map<String, Any>) })
    return out
}

// The renderer.
object Renderer {
    // Runs after a page's setup and before its first render (the framework fires the page's onLoad here).
    var onPageSetup: ((ComponentInternalInstance) -> Unit)? = null

    private inline fun <T> untracked(block: () -> T): T = Reactivity.withEffect(null, block)

    fun mount(v: VNode, parentEl: UniElement, parentIns: ComponentInternalInstance?, page: Any?): Unit = untracked {
        when {
            v.type is CreateVueComponent -> mountComponent(v, parentEl, parentIns, page)
            v.type === Fragment -> v.kids.forEach { mount(it, parentEl, parentIns, page) }
            v.type === TextType -> v.el = UniElement("#text").also { it.text = v.children as String }
            v.type is String -> {
                val tag = v.type
                val el = when (tag) {
                    "image" -> UniImageElement()
                    "native-view" -> UniNativeViewElement()
                    "progress" -> io.dcloud.uniapp.framework.UniProgressElement()
                    else -> UniElement(tag)
                }
                el.page = parentEl.page
                v.el = el
                applyProps(el, null, v)
                v.kids.forEach { mount(it, el, parentIns, page) }
                relink(el, v.kids)
                setRef(v, el)
                if (el is UniNativeViewElement) Reactivity.queuePost {
                    val h = el.listeners["init"]
                    if (h != null) callHandler(h, UniNativeViewInitEvent("init", UniNativeViewInitEventDetail(el)))
                }
            }
            else -> {}
        }
    }

    fun unmount(v: VNode): Unit = untracked {
        val c = v.component
        when {
            c != null -> {
                c.isUnmounted = true
                c.effect?.stop()
                c.effects.forEach { it.stop() }
                c.job?.let { Reactivity.dequeue(it) }
                c.subTree?.let { unmount(it) }
                setRef(v, null)
                c.callHook("unmounted")
            }
            v.type is String || v.type === Fragment -> {
                v.kids.forEach { unmount(it) }
                if (v.type is String) setRef(v, null)
            }
            else -> {}
        }
    }

    fun patch(old: VNode?, v: VNode, parentEl: UniElement, parentIns: ComponentInternalInstance?, page: Any?): Unit = untracked {
        if (old == null || old.type != v.type || old.key != v.key) {
            if (old != null) unmount(old)
            mount(v, parentEl, parentIns, page)
            return@untracked
        }
        when {
            v.type is CreateVueComponent -> {
                val c = old.component!!
                v.component = c
                c.vnode = v
                c.parentEl = parentEl
                c.updateProps(v)
                c.job?.let { Reactivity.dequeue(it) }
                update(c, false)
                setRef(v, c.proxy)
            }
            v.type === Fragment -> patchChildren(old.kids, v.kids, parentEl, parentIns, page)
            v.type === TextType -> v.el = old.el!!.also { it.text = v.children as String }
            v.type is String -> {
                val el = old.el!!
                v.el = el
                applyProps(el, old, v)
                patchChildren(old.kids, v.kids, el, parentIns, page)
                relink(el, v.kids)
                setRef(v, el)
            }
            else -> {}
        }
    }

    private fun patchChildren(old: List<VNode>, new: List<VNode>, el: UniElement, parentIns: ComponentInternalInstance?, page: Any?) {
        val used = BooleanArray(old.size)
        val byKey = HashMap<Any, Int>()
        old.forEachIndexed { i, o -> if (o.key != null) byKey.putIfAbsent(o.key, i) }
        new.forEachIndexed { i, n ->
            val j = if (n.key != null) byKey[n.key] ?: -1 else if (i < old.size && old[i].key == null) i else -1
            if (j >= 0 && !used[j] && old[j].type == n.type) {
                used[j] = true
                patch(old[j], n, el, parentIns, page)
            } else {
                mount(n, el, parentIns, page)
            }
        }
        old.forEachIndexed { i, o -> if (!used[i]) unmount(o) }
    }

    // Which vnodes make up an element's children is kept with the element.
    private val owners = java.util.WeakHashMap<UniElement, List<VNode>>()

    fun relink(el: UniElement, kids: List<VNode>) {
        owners[el] = kids
        val nodes = ArrayList<UniElement>()
        kids.forEach { it.hostNodes(nodes) }
        nodes.forEach { it.parentElement = el }
        if (nodes != el.children.toList()) {
            el.children.clear()
            nodes.forEach { el.children.push(it) }
        }
    }

    private fun setRef(v: VNode, value: Any?) {
        val r = v.props?.get("ref")
        if (r is Ref<*>) {
            @Suppress("UNCHECKED_CAST")
            (r as Ref<Any?>).value = value
        }
    }

    // Attributes, listeners ("onX"), class and style of an element; only the style keys the vnode sets
    // are touched, so a value set through style.setProperty stays until the vnode sets that key.
    private fun applyProps(el: UniElement, old: VNode?, v: VNode) {
        el.attributes.clear()
        el.listeners.clear()
        el.className = ""
        el.hidden = !v.show
        val oldStyle = styleMap(old?.props?.get("style"))
        val newStyle = styleMap(v.props?.get("style"))
        for (k in oldStyle.keys) if (!newStyle.containsKey(k)) el.style.setProperty(k, null)
        for ((k, s) in newStyle) if (oldStyle[k] != s) el.style.setProperty(k, s)
        for ((k, value) in v.props ?: return) {
            when {
                k == "key" || k == "ref" || k == "ref_key" || k == "style" -> {}
                k == "class" -> el.className = io.dcloud.uniapp.vue.shared._nC(value)
                k.length > 2 && k.startsWith("on") && k[2].isUpperCase() -> el.listeners[k.substring(2).lowercase()] = value
                else -> el.attributes[k] = value
            }
        }
    }

    // A style (map, object or "k: v; ..." text) as a map, normalized as the template's _nS does it.
    @Suppress("UNCHECKED_CAST")
    private fun styleMap(style: Any?): kotlin.collections.Map<String, Any?> =
        io.dcloud.uniapp.vue.shared._nS(listOf(style)) as kotlin.collections.Map<String, Any?>

    private fun mountComponent(v: VNode, parentEl: UniElement, parentIns: ComponentInternalInstance?, page: Any?) {
        val def = v.type as CreateVueComponent
        val c = ComponentInternalInstance(def, v, page)
        v.component = c
        c.parentEl = parentEl
        c.updateProps(v)
        val prev = ComponentInternalInstance.current
        ComponentInternalInstance.current = c
        try {
            val proxy = def.factory(c, null)
            c.proxy = proxy
            c.render = def.options.setup?.invoke(proxy) as? Function<*>
        } catch (e: Exception) {
            report("setup of " + def.clazz.simpleName, e)
        } finally {
            ComponentInternalInstance.current = prev
        }
        if (parentIns == null) onPageSetup?.invoke(c)
        c.job = Reactivity.Job(false) { if (c.isMounted) update(c, true) }
        c.effect = ReactiveEffect({ renderTree(c) }) { Reactivity.queueJob(c.job!!) }
        val tree = c.effect!!.run() as VNode
        mount(tree, parentEl, c, page)
        c.subTree = tree
        c.isMounted = true
        setRef(v, c.proxy)
        Reactivity.queuePost { if (!c.isUnmounted) c.callHook("mounted") }
    }

    // Runs the component's render again and patches its subtree; the element it sits in is relinked by the
    // caller (a parent's patch) or here when the component updates on its own.
    fun update(c: ComponentInternalInstance, relinkParent: Boolean) {
        if (c.isUnmounted) return
        val tree = c.effect!!.run() as VNode
        val el = c.parentEl!!
        patch(c.subTree, tree, el, c, c.page)
        c.subTree = tree
        if (relinkParent) owners[el]?.let { relink(el, it) }
    }

    private fun renderTree(c: ComponentInternalInstance): VNode {
        val prev = ComponentInternalInstance.current
        ComponentInternalInstance.current = c
        val out = try {
            callByArity(c.render)
        } catch (e: Exception) {
            report("render of " + c.def.clazz.simpleName, e)
            null
        } finally {
            ComponentInternalInstance.current = prev
        }
        val tree = when (out) {
            is VNode -> out
            null -> VNode(CommentType, null, "")
            else -> VNode(Fragment, null, out)
        }
        if (!c.vnode.show) tree.show = false
        val attrs = c.attrs
        if (attrs.isNotEmpty() && c.def.options.inheritAttrs && (tree.type is String || tree.type is CreateVueComponent)) {
            val merged = LinkedHashMap<String, Any?>(tree.props ?: emptyMap())
            for ((k, a) in attrs) {
                val b = merged[k]
                merged[k] = when {
                    b == null -> a
                    k == "class" -> "$b $a"
                    k == "style" -> LinkedHashMap(styleMap(b)).also { it.putAll(styleMap(a)) }
                    k.startsWith("on") -> listOf(b, a).flatMap { if (it is List<*>) it else listOf(it) }
                    else -> a
                }
            }
            tree.props = merged
        }
        return tree
    }
}
