// Plain stand-in for the uni-app x runtime's io.dcloud.uts: UTSArray (a java.util.ArrayList with the JS array
// members the project calls) and the array helpers. Written from the project's callers.
package io.dcloud.uts

/**
 * The reactivity layer installs these: UTSArray calls track(this, "length") on reads and trigger(this, "length")
 * on writes; UTSJSONObject calls track(this, key) in get and trigger(this, key) in set.
 */
object UTSReactiveHooks {
    @JvmField var track: ((target: Any, key: String) -> Unit)? = null
    @JvmField var trigger: ((target: Any, key: String) -> Unit)? = null
}

/** A JS array: equal only to itself, like JS arrays. */
open class UTSArray<E>() : ArrayList<E>() {
    constructor(vararg items: E) : this() {
        super.addAll(items.asList())
    }

    private fun read() = UTSReactiveHooks.track?.invoke(this, "length")
    private fun changed() = UTSReactiveHooks.trigger?.invoke(this, "length")

    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = System.identityHashCode(this)

    override val size: Int get() { read(); return super.size }
    override fun get(index: Int): E { read(); return super.get(index) }
    override fun iterator(): MutableIterator<E> { read(); return super.iterator() }
    override fun set(index: Int, element: E): E = super.set(index, element).also { changed() }
    override fun add(element: E): Boolean = super.add(element).also { changed() }
    override fun add(index: Int, element: E) { super.add(index, element); changed() }
    override fun addAll(elements: Collection<E>): Boolean = super.addAll(elements).also { changed() }
    override fun removeAt(index: Int): E = super.removeAt(index).also { changed() }
    override fun remove(element: E): Boolean = super.remove(element).also { changed() }
    override fun clear() { super.clear(); changed() }

    val length: Int get() = size

    operator fun get(index: Number): E = get(index.toInt())
    operator fun set(index: Number, value: E) { set(index.toInt(), value) }

    fun push(vararg items: E): Int {
        addAll(items.asList())
        return size
    }

    fun filter(predicate: (E) -> Boolean): UTSArray<E> = UTSArray<E>().also { r -> forEach { if (predicate(it)) r.add(it) } }
    fun <R> map(transform: (E) -> R): UTSArray<R> = UTSArray<R>().also { r -> forEach { r.add(transform(it)) } }
    fun find(predicate: (E) -> Boolean): E? = firstOrNull(predicate)
    fun findIndex(predicate: (E) -> Boolean): Int = indexOfFirst(predicate)
    fun forEach(action: (E) -> Unit) { for (e in this) action(e) }
    fun includes(e: E): Boolean { read(); return contains(e) }

    /** Always a new array: this one's items, then each other array's. */
    fun concat(vararg others: UTSArray<out E>): UTSArray<E> = UTSArray<E>().also { r ->
        r.addAll(this)
        others.forEach { r.addAll(it) }
    }

    /** Null items print as "", numbers as JS prints them. */
    fun join(separator: String = ","): String = joinToString(separator) { if (it == null) "" else if (it is Number) jsNumberString(it) else it.toString() }

    fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        val n = size
        val a = clampIndex(start, n, 0)
        val b = clampIndex(end, n, n)
        return UTSArray<E>().also { if (a < b) it.addAll(subList(a, b)) }
    }

    /** Removes deleteCount items at start and puts items there; returns the removed ones. */
    fun splice(start: Number, deleteCount: Number, vararg items: E): UTSArray<E> {
        val n = size
        val a = clampIndex(start, n, 0)
        val count = deleteCount.toInt().coerceIn(0, n - a)
        val removed = UTSArray<E>()
        val part = subList(a, a + count)
        removed.addAll(part)
        part.clear()
        super.addAll(a, items.asList())
        changed()
        return removed
    }

    /** Stable sort by a JS comparator (negative, 0, positive). */
    fun sort(compareFn: (a: E, b: E) -> Number): UTSArray<E> {
        super.sort { a, b -> compareFn(a, b).toDouble().let { if (it < 0) -1 else if (it > 0) 1 else 0 } }
        changed()
        return this
    }

    companion object {
        fun isArray(x: Any?): Boolean = x is UTSArray<*>
    }
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(*items)
fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray(*items)

/** A for-loop over an array's items. */
fun <T> resolveUTSValueIterator(value: UTSArray<T>): Iterable<T> = value
