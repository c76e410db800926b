// Plain stand-in for the uni-app x runtime's io.dcloud.uts: JSON on the served Gson. Untyped parses give
// UTSJSONObject/UTSArray/Number/String/Boolean; typed parses fill the app's classes, honour @JsonNotNull and
// turn `Any?` fields into UTSJSONObject/UTSArray. Written from the project's callers.
package io.dcloud.uts

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.dcloud.uts.gson.reflect.TypeToken
import java.io.StringReader
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type

object JSON {
    @get:JvmName("cacheParseGsonProp")
    val cacheParseGson: Gson = GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .setObjectToNumberStrategy { jsNumber(it.nextDouble()) }
        .setNumberToNumberStrategy { jsNumber(it.nextDouble()) }
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes) = f.name.contains('$') || f.name.startsWith("__v_")
            override fun shouldSkipClass(c: Class<*>) = false
        })
        .registerTypeAdapterFactory(UtsAdapters)
        .create()

    fun getCacheParseGson(): Gson = cacheParseGson

    /** Strict JSON text to UTSJSONObject/UTSArray/Number/String/Boolean/null; bad text throws. */
    fun parse(text: String): Any? {
        val reader = JsonReader(StringReader(text))
        reader.strictness = Strictness.STRICT
        val tree = cacheParseGson.getAdapter(JsonElement::class.java).read(reader)
        if (reader.peek() != JsonToken.END_DOCUMENT) throw JsonSyntaxException("text after the JSON value")
        return utsValue(tree)
    }

    @JvmName("parseType")
    inline fun <reified T> parse(text: String): T? = parseAs(text, object : TypeToken<T>() {}.type) as T?

    @PublishedApi
    internal fun parseAs(text: String, type: Type): Any? = if (type == Any::class.java) parse(text) else cacheParseGson.fromJson(text, type)

    /** The object, or null when the text is not a JSON object. */
    fun parseObject(text: String): UTSJSONObject? = try { parse(text) as? UTSJSONObject } catch (e: Exception) { null }

    fun stringify(value: Any?): String = cacheParseGson.toJson(value)

    internal fun convert(source: Any?, type: Type): Any? {
        val tree = cacheParseGson.toJsonTree(source)
        return if (type == Any::class.java) utsValue(tree) else cacheParseGson.fromJson(tree, type)
    }
}

internal fun utsValue(e: JsonElement?): Any? = when {
    e == null || e.isJsonNull -> null
    e.isJsonObject -> UTSJSONObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.utsMap()[k] = utsValue(v) } }
    e.isJsonArray -> UTSArray<Any?>().also { a -> e.asJsonArray.forEach { a.add(utsValue(it)) } }
    e.asJsonPrimitive.isBoolean -> e.asBoolean
    e.asJsonPrimitive.isNumber -> jsNumber(e.asDouble)
    else -> e.asString
}

/** Gson's own maps and lists (what it makes for `Any` fields) as UTSJSONObject/UTSArray; anything else as is. */
private fun utsOf(x: Any?): Any? = when {
    x is LinkedTreeMap<*, *> -> UTSJSONObject().also { o -> x.forEach { (k, v) -> o.utsMap()[k.toString()] = utsOf(v) } }
    x != null && x.javaClass == ArrayList::class.java -> UTSArray<Any?>().also { a -> (x as List<*>).forEach { a.add(utsOf(it)) } }
    else -> x
}

private fun isJdkClass(c: Class<*>) = listOf("java.", "javax.", "kotlin.", "android.", "com.google.").any { c.name.startsWith(it) }

/** The instance fields of an app class and its app superclasses. */
internal val appFields = object : ClassValue<List<Field>>() {
    override fun computeValue(c: Class<*>): List<Field> =
        generateSequence(c) { it.superclass }.takeWhile { !isJdkClass(it) }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }
            .onEach { it.isAccessible = true }.toList()
}

/** A reactive wrapper's raw object (`__v_raw`), written in its place. */
private val rawGetter = object : ClassValue<Method?>() {
    override fun computeValue(c: Class<*>): Method? = c.methods.firstOrNull { it.name == "get__v_raw" && it.parameterCount == 0 }
}

private fun checkJsonNotNull(c: Class<*>, obj: JsonObject) {
    for (f in appFields.get(c)) {
        if (!f.isAnnotationPresent(JsonNotNull::class.java)) continue
        val e = obj.get(f.name)
        if (e == null || e.isJsonNull) throw JsonParseException("${c.name}.${f.name} is missing or null")
    }
}

/** Turns Gson's maps and lists left in `Any` fields (or UTSArray items) into UTSJSONObject/UTSArray. */
private fun fixAny(v: Any?) {
    if (v is UTSArray<*>) {
        @Suppress("UNCHECKED_CAST") val a = v as UTSArray<Any?>
        for (i in a.indices) utsOf(a[i]).let { if (it !== a[i]) a[i] = it }
    } else if (v != null) {
        for (f in appFields.get(v.javaClass)) {
            val x = f.get(v)
            val c = utsOf(x)
            if (c !== x && f.type.isInstance(c)) f.set(v, c)
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun writeAny(gson: Gson, out: JsonWriter, x: Any?) {
    if (x == null) out.nullValue() else (gson.getAdapter(x.javaClass) as TypeAdapter<Any>).write(out, x)
}

private object UtsAdapters : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: com.google.gson.reflect.TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        val elements = gson.getAdapter(JsonElement::class.java)
        return when {
            raw == Number::class.java || (raw.isPrimitive && raw != Boolean::class.javaPrimitiveType && raw != Char::class.javaPrimitiveType) ||
                (Number::class.java.isAssignableFrom(raw) && raw.name.startsWith("java.lang.")) ->
                NumberAdapter(if (raw == Number::class.java) null else gson.getDelegateAdapter(this, type) as TypeAdapter<Any>)
            UTSJSONObject::class.java.isAssignableFrom(raw) ->
                JsonObjectAdapter(gson, raw, elements, if (raw == UTSJSONObject::class.java) null else gson.getDelegateAdapter(this, type) as TypeAdapter<Any>)
            raw.isPrimitive || raw.isArray || raw.isInterface || raw.isEnum || isJdkClass(raw) -> null
            else -> AppAdapter(gson, raw, elements, gson.getDelegateAdapter(this, type) as TypeAdapter<Any>)
        } as TypeAdapter<T>?
    }
}

/** Numbers read as JS numbers (for `Number` fields) and written as JS prints them (2, not 2.0); NaN is null. */
private class NumberAdapter(val delegate: TypeAdapter<Any>?) : TypeAdapter<Any>() {
    override fun write(out: JsonWriter, value: Any?) {
        val d = (value as Number?)?.toDouble()
        if (d == null || d.isNaN() || d.isInfinite()) out.nullValue() else out.value(if (value is Double || value is Float) jsNumber(d) else value)
    }

    override fun read(reader: JsonReader): Any? = when {
        delegate != null -> delegate.read(reader)
        reader.peek() == JsonToken.NULL -> reader.nextNull().let { null }
        else -> jsNumber(reader.nextDouble())
    }
}

/** The app's classes (and UTSArray): Gson's own adapter, plus @JsonNotNull, `Any` fields and reactive wrappers. */
private class AppAdapter(val gson: Gson, val raw: Class<*>, val elements: TypeAdapter<JsonElement>, val delegate: TypeAdapter<Any>) : TypeAdapter<Any>() {
    override fun write(out: JsonWriter, value: Any?) {
        val inner = if (value == null) null else rawGetter.get(value.javaClass)?.invoke(value)
        if (inner != null && inner !== value) writeAny(gson, out, inner) else delegate.write(out, value)
    }

    override fun read(reader: JsonReader): Any? {
        val tree = elements.read(reader)
        if (tree.isJsonNull) return null
        if (tree.isJsonObject) checkJsonNotNull(raw, tree.asJsonObject)
        return delegate.fromJsonTree(tree).also { fixAny(it) }
    }
}

/** UTSJSONObject and its subclasses: every key (fields and entries) both ways; functions are left out. */
private class JsonObjectAdapter(val gson: Gson, val raw: Class<*>, val elements: TypeAdapter<JsonElement>, val delegate: TypeAdapter<Any>?) : TypeAdapter<Any>() {
    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) return out.nullValue().let { }
        out.beginObject()
        for ((k, x) in (value as UTSJSONObject).utsKeyValues()) {
            if (x is Function<*>) continue
            out.name(k)
            writeAny(gson, out, x)
        }
        out.endObject()
    }

    override fun read(reader: JsonReader): Any? {
        val tree = elements.read(reader)
        if (tree.isJsonNull) return null
        if (!tree.isJsonObject) throw JsonParseException("expected a JSON object for ${raw.name}")
        checkJsonNotNull(raw, tree.asJsonObject)
        val o = (delegate?.fromJsonTree(tree)?.also { fixAny(it) } ?: UTSJSONObject()) as UTSJSONObject
        val fields = utsJsonFields(raw)
        for ((k, e) in tree.asJsonObject.entrySet()) if (k !in fields) o.utsMap()[k] = utsValue(e)
        return o
    }
}
