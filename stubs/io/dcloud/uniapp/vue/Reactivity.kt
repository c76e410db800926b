// Plain stand-in for the uni-app x runtime's reactivity (io.dcloud.uniapp.vue): reactive objects through
// their generated proxies, refs, computed values and watchers, with real dependency tracking. Effects that
// re-render or watch are queued and run when the main looper flushes the queue, never inside a setter.
package io.dcloud.uniapp.vue

import android.os.Handler
import android.os.Looper
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSReactiveHooks
import java.lang.ref.WeakReference
import java.util.IdentityHashMap
import java.util.TreeSet
import java.util.WeakHashMap

abstract class UTSReactiveObject {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
}

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    // A proxy takes writes unless it is read-only. While the proxy is still being built (the raw class's
    // constructor runs its setters before __v_raw is assigned) writes are dropped.
    fun __v_canSet(key: String): Boolean {
        return (__v_raw as Any?) != null && !__v_isReadonly
    }
}

// One effect: a function whose reactive reads are recorded, re-run (or scheduled) when one of them changes.
class ReactiveEffect(val fn: () -> Any?, val scheduler: (() -> Unit)? = null) {
    internal val deps = ArrayList<Reactivity.Dep>()
    var active = true

    fun run(): Any? {
        if (!active) return fn()
        cleanup()
        return Reactivity.withEffect(this, fn)
    }

    fun stop() {
        cleanup()
        active = false
    }

    private fun cleanup() {
        for (d in deps) {
            d.remove(this)
            if (d.isEmpty()) Reactivity.drop(d)
        }
        deps.clear()
    }

    internal fun notifyChanged() {
        if (!active) return
        if (scheduler != null) scheduler.invoke() else run()
    }
}

object Reactivity {
    internal var activeEffect: ReactiveEffect? = null

    // Runs block with effect recording its reactive reads (null: no effect records them).
    internal inline fun <T> withEffect(effect: ReactiveEffect?, block: () -> T): T {
        val prev = activeEffect
        activeEffect = effect
        try {
            return block()
        } finally {
            activeEffect = prev
        }
    }
    // The effects that read one key of one target object.
    class Dep(val target: Any, val key: String) : LinkedHashSet<ReactiveEffect>()
    private val targets = IdentityHashMap<Any, HashMap<String, Dep>>()
    private val proxies = WeakHashMap<UTSReactiveObject, WeakReference<UTSReactiveObject>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    init {
        UTSReactiveHooks.track = { target, key -> track(target, key) }
        UTSReactiveHooks.trigger = { target, key -> trigger(target, key) }
    }

    // Called once before the app starts so that the UTSArray/UTSJSONObject hooks are in place.
    fun install() {}

    private fun onMain(): Boolean = Looper.getMainLooper()?.thread === Thread.currentThread()

    fun track(target: Any, key: String) {
        val effect = activeEffect ?: return
        if (!onMain()) return
        val deps = targets.getOrPut(target) { HashMap() }.getOrPut(key) { Dep(target, key) }
        if (deps.add(effect)) effect.deps.add(deps)
    }

    internal fun drop(dep: Dep) {
        val byKey = targets[dep.target] ?: return
        if (byKey[dep.key] === dep) byKey.remove(dep.key)
        if (byKey.isEmpty()) targets.remove(dep.target)
    }

    fun trigger(target: Any, key: String) {
        if (!onMain()) {
            mainHandler.post { trigger(target, key) }
            return
        }
        val byKey = targets[target] ?: return
        val effects = LinkedHashSet<ReactiveEffect>()
        byKey[key]?.let { effects.addAll(it) }
        byKey["*"]?.let { effects.addAll(it) }
        for (e in effects) if (e !== activeEffect) e.notifyChanged()
    }

    // The shared proxy of a reactive object (deep access); other values are returned as they are.
    fun toReactive(value: Any?, readonly: Boolean = false): Any? {
        if (value !is UTSReactiveObject || value is IUTSReactive<*>) return value
        if (readonly) return value.__v_create(true, false, false)
        proxies[value]?.get()?.let { return it }
        val proxy = value.__v_create(false, false, false)
        proxies[value] = WeakReference(proxy)
        return proxy
    }

    fun raw(value: Any?): Any? = if (value is IUTSReactive<*>) value.__v_raw else value

    fun changed(a: Any?, b: Any?): Boolean {
        if (a is Number && b is Number) return a.toDouble() != b.toDouble()
        if (a is String || a is Boolean) return a != b
        return a !== b
    }

    // Reads every nested value so that a deep watcher depends on all of them.
    internal fun traverse(value: Any?, seen: MutableSet<Any> = java.util.Collections.newSetFromMap(IdentityHashMap())) {
        if (value == null || value is Number || value is String || value is Boolean || !seen.add(value)) return
        when (value) {
            is Ref<*> -> traverse(value.value, seen)
            is UTSArray<*> -> for (i in 0 until value.length) traverse(value[i], seen)
            is UTSJSONObject -> { track(value, "*"); for (k in UTSJSONObject.keys(value)) traverse(value[k], seen) }
            is kotlin.collections.Map<*, *> -> { track(value, "*"); for (v in value.values) traverse(v, seen) }
            is UTSReactiveObject -> {
                val r = raw(value)!!
                track(r, "*")
                for (f in io.dcloud.uts.appFields.get(r.javaClass)) traverse(toReactive(f.get(r)), seen)
            }
        }
    }

    // The queue of jobs run on the main looper: watcher callbacks first, then component renders in
    // creation order (parents before children), then the post-render callbacks (mounted hooks).
    class Job(val pre: Boolean, val run: () -> Unit) {
        val id = nextJobId++
    }
    private var nextJobId = 0
    private val queue = TreeSet<Job>(compareBy<Job>({ if (it.pre) 0 else 1 }, { it.id }))
    private val post = ArrayList<() -> Unit>()
    private var flushPosted = false
    private var flushing = false

    private fun scheduleFlush() {
        if (!flushPosted && !flushing) {
            flushPosted = true
            mainHandler.post { flush() }
        }
    }

    fun queueJob(job: Job) {
        queue.add(job)
        scheduleFlush()
    }

    fun dequeue(job: Job) {
        queue.remove(job)
    }

    fun queuePost(cb: () -> Unit) {
        post.add(cb)
        scheduleFlush()
    }

    fun flush() {
        flushPosted = false
        if (flushing) return
        flushing = true
        try {
            var guard = 0
            while (queue.isNotEmpty() || post.isNotEmpty()) {
                if (++guard > 100000) throw IllegalStateException("reactive updates do not settle")
                val job = queue.pollFirst()
                if (job != null) {
                    try {
                        job.run()
                    } catch (e: Exception) {
                        report("update", e)
                    }
                    continue
                }
                val cbs = ArrayList(post)
                post.clear()
                for (cb in cbs) try {
                    cb()
                } catch (e: Exception) {
                    report("hook", e)
                }
            }
        } finally {
            flushing = false
        }
    }
}

open class Ref<T>(private var _value: T) {
    open var value: T
        get() {
            Reactivity.track(this, "value")
            @Suppress("UNCHECKED_CAST")
            return Reactivity.toReactive(_value) as T
        }
        set(v) {
            val old = _value
            _value = Reactivity.raw(v) as T
            if (Reactivity.changed(old, _value)) Reactivity.trigger(this, "value")
        }

    override fun toString(): String = "Ref(" + _value + ")"
}

// Lazy and cached: the getter runs on the first read after one of its dependencies changed.
class ComputedRef<T>(getter: () -> T) : Ref<T>(null as T) {
    private var dirty = true
    private var cached: T? = null
    private val effect = ReactiveEffect(getter) {
        if (!dirty) {
            dirty = true
            Reactivity.trigger(this, "value")
        }
    }

    init {
        getCurrentInstance()?.takeIf { !it.isMounted }?.effects?.add(effect)
    }

    override var value: T
        get() {
            Reactivity.track(this, "value")
            if (dirty) {
                dirty = false
                @Suppress("UNCHECKED_CAST")
                cached = effect.run() as T
            }
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }
        set(v) {}
}

class WatchOptions(var deep: Boolean? = null, var immediate: Boolean? = null)

fun <T> ref(value: T): Ref<T> = Ref(Reactivity.raw(value) as T)

fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)

@Suppress("UNCHECKED_CAST")
fun <T> reactive(target: T): T = Reactivity.toReactive(target) as T

fun <T> unref(ref: Ref<T>): T = ref.value

fun <T> unref(value: T): T = if (value is Ref<*>) value.value as T else value

fun <T> trySetRefValue(ref: Ref<T>, value: T) {
    if (ref !is ComputedRef<*>) ref.value = value
}

@Suppress("UNCHECKED_CAST")
fun <T> toRaw(observed: T): T = Reactivity.raw(observed) as T

fun <T> _tRG(target: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T {
    if (!isReadonly) Reactivity.track(target, key)
    @Suppress("UNCHECKED_CAST")
    return if (isShallow) value else Reactivity.toReactive(value, isReadonly) as T
}

fun _tRS(target: Any, key: String, oldValue: Any?, newValue: Any?) {
    if (Reactivity.changed(Reactivity.raw(oldValue), Reactivity.raw(newValue))) Reactivity.trigger(target, key)
}

// Calls a callback of the app with as many of the arguments as it takes (Function0, Function1, ...).
@Suppress("UNCHECKED_CAST")
internal fun callByArity(fn: Any?, vararg args: Any?): Any? = when (fn) {
    is Function0<*> -> fn()
    is Function1<*, *> -> (fn as (Any?) -> Any?)(args.getOrNull(0))
    is Function2<*, *, *> -> (fn as (Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1))
    is Function3<*, *, *, *> -> (fn as (Any?, Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1), args.getOrNull(2))
    else -> null
}

fun watch(source: Any, cb: Function<*>, options: WatchOptions? = null) {
    val deep = options?.deep == true
    val getter: () -> Any? = when (source) {
        is Ref<*> -> { -> source.value }
        is Function0<*> -> { -> source.invoke() }
        else -> { -> source }
    }
    var oldValue: Any? = null
    lateinit var job: Reactivity.Job
    val effect = ReactiveEffect({ getter().also { if (deep || source !is Ref<*> && source !is Function0<*>) Reactivity.traverse(it) } }) {
        Reactivity.queueJob(job)
    }
    job = Reactivity.Job(true) {
        if (effect.active) {
            val newValue = effect.run()
            if (deep || Reactivity.changed(newValue, oldValue)) {
                val prev = oldValue
                oldValue = newValue
                callHandler(cb, newValue, prev)
            }
        }
    }
    oldValue = effect.run()
    if (options?.immediate == true) callHandler(cb, oldValue, null)
    getCurrentInstance()?.takeIf { !it.isMounted }?.effects?.add(effect)
}
