// Plain stand-in for the uni-app x runtime's template helpers (io.dcloud.uniapp.vue.shared): truthiness,
// class and style normalizing and the display string of an interpolated value.
package io.dcloud.uniapp.vue.shared

import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

/**
 * Template value helpers: JS-style truthiness (0, NaN, empty string and null are false), class and
 * style normalizing into strings and maps, and interpolation display text.
 */
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is Number -> value.toDouble() != 0.0 && !value.toDouble().isNaN()
    is String -> value.isNotEmpty()
    else -> true
}

fun _nC(value: Any?): String = when (value) {
    null -> ""
    is String -> value.trim()
    is List<*> -> value.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is UTSJSONObject -> UTSJSONObject.keys(value).filter { isTrue(value[it]) }.joinToString(" ")
    is kotlin.collections.Map<*, *> -> value.filter { isTrue(it.value) }.keys.joinToString(" ")
    else -> value.toString()
}

fun _nS(value: Any?): Any = when (value) {
    null -> ""
    is List<*> -> Map<String, Any?>().also { out ->
        for (v in value) {
            when (val n = _nS(v)) {
                is kotlin.collections.Map<*, *> -> n.forEach { (k, x) -> out.put(k.toString(), x) }
                is String -> n.split(";").forEach { p -> p.indexOf(':').takeIf { it > 0 }?.let { out.put(p.substring(0, it).trim(), p.substring(it + 1).trim()) } }
            }
        }
    }
    is UTSJSONObject -> Map<String, Any?>().also { out -> UTSJSONObject.keys(value).forEach { out.put(it, value[it]) } }
    else -> value
}

fun _tD(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is Number -> value.toString(10)
    is UTSArray<*>, is UTSJSONObject -> JSON.stringify(value)
    else -> value.toString()
}
