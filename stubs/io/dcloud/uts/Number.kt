// Plain stand-in for the uni-app x runtime's io.dcloud.uts: JS-like Number arithmetic on kotlin.Number,
// parseInt/parseFloat, Math, Date. Written from the project's callers.
package io.dcloud.uts

import android.os.SystemClock
import java.math.BigDecimal
import kotlin.math.abs

/** A JS number as a kotlin.Number: integral values become Int (or Long), the rest stay Double. */
internal fun jsNumber(d: Double): Number {
    if (d.isNaN() || d.isInfinite() || d != kotlin.math.floor(d) || (d == 0.0 && 1 / d < 0)) return d
    if (d >= Int.MIN_VALUE && d <= Int.MAX_VALUE) return d.toInt()
    return if (abs(d) <= 9007199254740992.0) d.toLong() else d
}

/** The text JS prints for a number: 7, 0.5, 1e-7, NaN. */
internal fun jsNumberString(n: Number): String {
    if (n is Int || n is Long || n is Short || n is Byte) return n.toString()
    val d = n.toDouble()
    return when {
        d.isNaN() -> "NaN"
        d.isInfinite() -> if (d > 0) "Infinity" else "-Infinity"
        d == kotlin.math.floor(d) && abs(d) < 1e21 -> BigDecimal(d).toPlainString()
        abs(d) >= 1e-6 && abs(d) < 1e21 -> BigDecimal(d.toString()).stripTrailingZeros().toPlainString()
        else -> d.toString().replace(".0E", "E").replace("E-", "e-").replace("E", "e+")
    }
}

/** JS ToInt32. */
private fun toInt32(n: Number): Int = if (n is Double || n is Float) n.toDouble().let { if (it.isNaN() || it.isInfinite()) 0 else it.toLong().toInt() } else n.toLong().toInt()

operator fun Number.plus(other: Number): Number = jsNumber(toDouble() + other.toDouble())
operator fun Number.minus(other: Number): Number = jsNumber(toDouble() - other.toDouble())
operator fun Number.times(other: Number): Number = jsNumber(toDouble() * other.toDouble())
operator fun Number.div(other: Number): Number = jsNumber(toDouble() / other.toDouble())
operator fun Number.rem(other: Number): Number = jsNumber(toDouble() % other.toDouble())
operator fun Number.inc(): Number = jsNumber(toDouble() + 1)
operator fun Number.dec(): Number = jsNumber(toDouble() - 1)
operator fun Number.compareTo(other: Number): Int {
    val a = toDouble()
    val b = other.toDouble()
    return if (a < b) -1 else if (a > b) 1 else 0
}
infix fun Number.and(other: Number): Number = toInt32(this) and toInt32(other)
infix fun Number.ushr(other: Number): Number = jsNumber(((toInt32(this) ushr (toInt32(other) and 31)).toLong() and 0xFFFFFFFFL).toDouble())

/** `plus(a, b)` called as a plain function. */
@JvmName("plusFn")
fun plus(a: Number, b: Number): Number = a + b

/** `n.toString(10)`; on a non-number it is the plain text. */
fun Any?.toString(radix: Number): String {
    if (this !is Number) return this.toString()
    val r = radix.toInt()
    if (r == 10) return jsNumberString(this)
    val d = toDouble()
    return if (d == kotlin.math.floor(d) && abs(d) < 9.2e18) java.lang.Long.toString(d.toLong(), r) else jsNumberString(this)
}

fun Any?.toString_number_nullable(radix: Number?): String = toString(radix ?: 10)

fun numberEquals(a: Any?, b: Any?): Boolean = if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

fun isNaN(value: Number?): Boolean = value != null && value.toDouble().isNaN()

object UTSNumber {
    fun isNaN(value: Number?): Boolean = io.dcloud.uts.isNaN(value)
}

/** JS parseInt: leading blanks, a sign, then the digits that fit the radix (16 takes a 0x prefix); NaN when none. */
fun parseInt(s: String?, radix: Number? = null): Number {
    var t = (s ?: "").trim()
    var sign = 1
    if (t.startsWith("-") || t.startsWith("+")) {
        if (t[0] == '-') sign = -1
        t = t.substring(1)
    }
    var r = radix?.toInt() ?: 0
    if ((r == 0 || r == 16) && (t.startsWith("0x") || t.startsWith("0X"))) {
        t = t.substring(2)
        r = 16
    }
    if (r == 0) r = 10
    if (r < 2 || r > 36) return Double.NaN
    val digits = t.takeWhile { Character.digit(it, r) >= 0 }
    if (digits.isEmpty()) return Double.NaN
    return jsNumber(sign * digits.fold(0.0) { acc, c -> acc * r + Character.digit(c, r) })
}

private val floatPrefix = Regex("^[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)")

/** JS parseFloat: the longest number at the start of the text; NaN when none. */
fun parseFloat(s: String?): Number {
    val m = floatPrefix.find((s ?: "").trim()) ?: return Double.NaN
    return jsNumber(m.value.replace("Infinity", "1e999").toDouble())
}

object Math {
    fun floor(x: Number): Number = jsNumber(kotlin.math.floor(x.toDouble()))
    fun ceil(x: Number): Number = jsNumber(kotlin.math.ceil(x.toDouble()))
    fun abs(x: Number): Number = jsNumber(kotlin.math.abs(x.toDouble()))
    fun random(): Number = java.lang.Math.random()
    fun max(vararg values: Number): Number = jsNumber(values.fold(Double.NEGATIVE_INFINITY) { m, v -> kotlin.math.max(m, v.toDouble()) })
}

/** Only `Date.now()` is used. Time moves with the main looper's clock (Robolectric drives it). */
class Date {
    companion object {
        private val epochAtStart = System.currentTimeMillis() - SystemClock.uptimeMillis()
        fun now(): Number = epochAtStart + SystemClock.uptimeMillis()
    }
}
