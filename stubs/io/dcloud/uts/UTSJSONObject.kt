// Plain stand-in for the uni-app x runtime's io.dcloud.uts: UTSJSONObject, UTSObject, the covariant Map and
// the object/map helpers. Written from the project's callers.
package io.dcloud.uts

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/** A field that a typed JSON parse requires: a missing or null value makes the parse throw. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

/** Base of the app's typed data classes; JSON.stringify/parse read and write their fields. */
open class UTSObject {
    companion object {
        /** Converts a parsed value (UTSJSONObject, UTSArray, Boolean, ...) to `type` through JSON. */
        @Suppress("UNCHECKED_CAST")
        fun <T> toGenericType(source: Any?, type: Type): T = JSON.convert(source, type) as T
    }
}

/** The declared Kotlin fields of a UTSJSONObject subclass, by name; they count as its keys. */
private val jsonFields = object : ClassValue<Map<String, Field>>() {
    override fun computeValue(c: Class<*>): Map<String, Field> {
        val r = if (c == UTSJSONObject::class.java || c.superclass == null) Map<String, Field>() else computeValue(c.superclass)
        for (f in c.declaredFields) {
            if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic || f.name.contains('$')) continue
            f.isAccessible = true
            r[f.name] = f
        }
        return r
    }
}

internal fun utsJsonFields(c: Class<*>): kotlin.collections.Map<String, Field> = jsonFields.get(c)

/** A JS object: ordered keys, the subclass's declared fields first. Equal only to itself. */
open class UTSJSONObject() {
    @Transient private var utsEntries: LinkedHashMap<String, Any?>? = null

    constructor(map: kotlin.collections.Map<String, Any?>?) : this() {
        map?.forEach { (k, v) -> utsMap()[k] = v }
    }

    internal fun utsMap(): LinkedHashMap<String, Any?> = utsEntries ?: LinkedHashMap<String, Any?>().also { utsEntries = it }

    /** Every key with its value: fields, then the other entries. */
    internal fun utsKeyValues(): LinkedHashMap<String, Any?> {
        val r = LinkedHashMap<String, Any?>()
        jsonFields.get(javaClass).forEach { (k, f) -> r[k] = f.get(this) }
        utsEntries?.let { r.putAll(it) }
        return r
    }

    operator fun get(key: String): Any? {
        UTSReactiveHooks.track?.invoke(this, key)
        val f = jsonFields.get(javaClass)[key]
        return if (f != null) f.get(this) else utsEntries?.get(key)
    }

    operator fun set(key: String, value: Any?) {
        val f = jsonFields.get(javaClass)[key]
        if (f != null) f.set(this, value) else utsMap()[key] = value
        UTSReactiveHooks.trigger?.invoke(this, key)
    }

    fun getString(key: String, def: String? = null): String? = get(key) as? String ?: def

    fun toJSONObject(): UTSJSONObject = this

    fun toJSONString(): String = JSON.stringify(this)

    companion object {
        fun keys(obj: UTSJSONObject): UTSArray<String> = UTSArray(*obj.utsKeyValues().keys.toTypedArray())

        /** Copies each source's keys onto target, later sources winning. */
        fun assign(target: UTSJSONObject, vararg sources: UTSJSONObject?): UTSJSONObject {
            sources.forEach { s -> s?.utsKeyValues()?.forEach { (k, v) -> target[k] = v } }
            return target
        }
    }
}

/** A JS Map: insertion-ordered, covariant in V so one value fits both `Map<.., Any>` and `Map<.., Any?>`. */
open class Map<K, out V>() : LinkedHashMap<K, @UnsafeVariance V>() {
    fun has(key: K): Boolean = containsKey(key)

    fun delete(key: K): Boolean {
        val had = containsKey(key)
        remove(key)
        return had
    }

    /** Value first, then key, as in JS. */
    fun forEach(callbackfn: (value: V, key: K) -> Unit) {
        entries.toList().forEach { callbackfn(it.value, it.key) }
    }
}

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().also { it.putAll(pairs) }
fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> = _uM(*pairs)
fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().also { o -> pairs.forEach { o[it.first] = it.second } }

/** The last JSON parse error per thread name (null after a good parse). */
val globalError: MutableMap<String, Throwable?> = java.util.Collections.synchronizedMap(LinkedHashMap())
