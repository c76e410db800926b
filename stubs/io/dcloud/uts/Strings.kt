// Plain stand-in for the uni-app x runtime's io.dcloud.uts: JS string helpers, UTSRegExp, URI coding,
// TextEncoder/TextDecoder and typed arrays. Written from the project's callers.
package io.dcloud.uts

import java.net.URLDecoder
import java.net.URLEncoder

class UTSRegExp(pattern: String, flags: String) {
    internal val global = flags.contains('g')
    internal val regex = Regex(pattern, setOfNotNull(
        if (flags.contains('i')) RegexOption.IGNORE_CASE else null,
        if (flags.contains('m')) RegexOption.MULTILINE else null,
    ))
}

/** JS index rules (strings and arrays): a negative index counts from the end; the result is clamped to 0..length. */
internal fun clampIndex(i: Number?, length: Int, def: Int): Int {
    if (i == null) return def
    val n = i.toDouble().toInt() // NaN is 0, as in JS
    return if (n < 0) maxOf(length + n, 0) else minOf(n, length)
}

fun String.split(separator: String): UTSArray<String> =
    if (separator.isEmpty()) UTSArray(*map { it.toString() }.toTypedArray()) else UTSArray(*split(separator, ignoreCase = false).toTypedArray())

fun String.split(separator: UTSRegExp): UTSArray<String> = UTSArray(*separator.regex.split(this).toTypedArray())

fun String.slice(begin: Number = 0, end: Number? = null): String {
    val a = clampIndex(begin, length, 0)
    val b = clampIndex(end, length, length)
    return if (a < b) subSequence(a, b).toString() else ""
}

/** JS substring: negative and NaN count as 0, and the two ends may come in either order. */
fun String.substring(startIndex: Number, endIndex: Number? = null): String {
    val a = startIndex.toDouble().let { if (it.isNaN()) 0 else it.coerceIn(0.0, length.toDouble()).toInt() }
    val b = endIndex?.toDouble()?.let { if (it.isNaN()) 0 else it.coerceIn(0.0, length.toDouble()).toInt() } ?: length
    return subSequence(minOf(a, b), maxOf(a, b)).toString()
}

fun String.charAt(index: Number): String {
    val i = index.toInt()
    return if (i in indices) this[i].toString() else ""
}

fun String.charCodeAt(index: Number): Number? {
    val i = index.toInt()
    return if (i in indices) this[i].code else null
}

fun String.includes(search: String, position: Number? = null): Boolean = indexOf(search, position?.toInt() ?: 0) >= 0

fun String.indexOf(search: String, position: Number? = null): Number = indexOf(search, (position?.toInt() ?: 0).coerceAtLeast(0), false)

fun String.lastIndexOf(search: String, position: Number? = null): Number = lastIndexOf(search, position?.toInt() ?: length, false)

/** Without the g flag only the first match is replaced, as in JS. */
fun String.replace(pattern: UTSRegExp, replacement: String): String =
    if (pattern.global) pattern.regex.replace(this, replacement) else pattern.regex.replaceFirst(this, replacement)

fun String.toLowerCase(): String = lowercase()

/** Escapes everything but A-Z a-z 0-9 - _ . ! ~ * ' ( ), like JS. */
fun encodeURIComponent(s: String): String? = URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("%21", "!")
    .replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")

/** Null for a malformed escape. */
fun decodeURIComponent(s: String): String? =
    try { URLDecoder.decode(s.replace("+", "%2B"), "UTF-8") } catch (e: IllegalArgumentException) { null }

/** Bytes 0..255; storing a number keeps its low 8 bits, as in JS. */
class Uint8Array internal constructor(internal val bytes: ByteArray) {
    constructor(length: Number) : this(ByteArray(length.toInt()))
    /** Each element is a number, or a one-element array holding one (JS converts `[x]` to x). */
    constructor(array: UTSArray<*>) : this(ByteArray(array.size)) {
        array.forEachIndexed { i, e -> set(i, (if (e is Array<*> && e.size == 1) e[0] else e) as? Number ?: 0) }
    }
    val length: Int get() = bytes.size
    operator fun get(index: Number): Number = bytes[index.toInt()].toInt() and 0xFF
    operator fun set(index: Number, value: Number) {
        val i = index.toInt()
        if (i in bytes.indices) bytes[i] = (value and 255).toByte()
    }
    fun fill(value: Number): Uint8Array {
        bytes.fill((value and 255).toByte())
        return this
    }
}

/** Unsigned 32-bit words. */
class Uint32Array(length: Number) {
    private val words = IntArray(length.toInt())
    val length: Int get() = words.size
    operator fun get(index: Number): Number = jsNumber((words[index.toInt()].toLong() and 0xFFFFFFFFL).toDouble())
    operator fun set(index: Number, value: Number) {
        val i = index.toInt()
        if (i in words.indices) words[i] = value.and(-1).toInt()
    }
}

class TextEncoder {
    fun encode(input: String): Uint8Array = Uint8Array(input.toByteArray(Charsets.UTF_8))
}

class TextDecoder(label: String = "utf-8") {
    private val charset = java.nio.charset.Charset.forName(label)
    fun decode(input: ByteArray): String = String(input, charset)
}
