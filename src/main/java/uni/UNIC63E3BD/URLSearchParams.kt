/*
 * Stores query-string style name/value pairs, where each name keeps an ordered list of its values.
 * The constructor fills the store only through append. It accepts a query string, another
 * instance, an array of name/value tuples, or a JSON object. Every mutating method (append,
 * delete, set and sort) invokes the optional _onChange hook afterwards. The readers keys, values,
 * entries, forEach and toString walk the names in the map's iteration order and expand each name's
 * value list in turn.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.charAt
import io.dcloud.uts.compareTo
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.indexOf
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.split
import io.dcloud.uts.substring

open class URLSearchParams(_init: Any) {
    /**
     * Maps each name to all of its values in insertion order; append keeps the list non-empty when
     * it creates a name.
     */
    open var _entries: Map<String, UTSArray<String>> = Map()
    /**
     * This is still null while the constructor runs, so building from input never triggers the
     * hook.
     */
    open var _onChange: (() -> Unit)? = null
    init{
        _entries = Map<String, UTSArray<String>>()
        var _init = _init
        if (UTSAndroid.`typeof`(_init) == "string") {
            // A leading '?' is not part of the query
            if ((_init as String).charAt(0) == "?") {
                _init = (_init as String).substring(1)
            }
            // For example, "a=1&&b&c=x%3Dy" splits into four pieces; the empty piece is skipped,
            // leaving a:["1"], b:[""] and c:["x=y"].
            val pairs = (_init as String).split("&")
            run {
                var i: Number = 0
                val _len = pairs.length
                while(i < _len){
                    val str = pairs[i]
                    if (str == "") {
                        i++
                        continue
                    }
                    // Only the first '=' separates name from value, so "k=a=b" gives the value
                    // "a=b". Decoded results are asserted non-null.
                    val index = str.indexOf("=")
                    if (numberEquals(index, -1)) {
                        append(decodeURIComponent(str)!!, "")
                    } else {
                        val key = decodeURIComponent(str.substring(0, index))!!
                        val value = decodeURIComponent(str.substring(index + 1))!!
                        append(key, value)
                    }
                    i++
                }
            }
        } else if (_init is URLSearchParams) {
            // Copies value by value through append, so the new instance gets its own lists rather
            // than sharing the source's. The source's _onChange is not carried over.
            val that = _init._entries
            val iterator = _init.keys()
            run {
                var i: Number = 0
                val _len = iterator.length
                while(i < _len){
                    val key = iterator[i]
                    val values = that.get(key)
                    if (values != null) {
                        run {
                            var i: Number = 0
                            val _len = values.length
                            while(i < _len){
                                val value = values[i]
                                append(key, value)
                                i++
                            }
                        }
                    }
                    i++
                }
            }
        } else if (UTSArray.isArray(_init)) {
            // Each entry must be a [name, value] tuple
            val tuples = _init as UTSArray<UTSArray<String>>
            run {
                var i: Number = 0
                while(i < tuples.length){
                    val next = tuples[i]
                    // A tuple with fewer than two items is rejected; any items after the second
                    // are ignored.
                    if (UTSArray.isArray(next) == false || next.length < 2) {
                        throw UTSError("Invalid tuple entry")
                    }
                    this.append(next[0], next[1])
                    i++
                }
            }
        } else {
            // Any other input is treated as a JSON object, and each of its values must cast to
            // String.
            val obj = _init as UTSJSONObject
            val iterator = UTSJSONObject.keys(obj)
            run {
                var i: Number = 0
                while(i < iterator.length){
                    val key = iterator[i]
                    append(key, obj[key] as String)
                    i++
                }
            }
        }
    }
    /**
     * Builds a fresh array of distinct names, so callers can loop over it while the store changes.
     */
    open fun keys(): UTSArray<String> {
        val names = UTSArray<String>()
        _entries.forEach { _, key ->
            names.push(key)
        }
        return names
    }
    /**
     * A repeated name adds to its existing list. For example, appending a=1 and then a=2 gives
     * a:["1","2"].
     */
    open fun append(name: String, value: String) {
        val values = _entries.get(name)
        if (values !== null) {
            values.push(value)
        } else {
            _entries.set(name, _uA(value))
        }
        if (_onChange !== null) {
            _onChange?.invoke()
        }
    }
    /**
     * Removes every value for the name. The hook fires even when the name was absent.
     */
    open fun delete(name: String) {
        _entries.delete(name)
        if (_onChange !== null) {
            _onChange?.invoke()
        }
    }
    /**
     * Returns only the first stored value, or null when the name is unknown.
     */
    open fun get(name: String): String? {
        val values = _entries.get(name)
        return if (values !== null && values.length > 0) {
            values[0]
        } else {
            null
        }
    }
    /**
     * slice(0) returns a copy, so changing the result leaves the store untouched; an unknown name
     * gives an empty array.
     */
    open fun getAll(name: String): UTSArray<String> {
        return _entries.get(name)?.slice(0) ?: UTSArray()
    }
    open fun has(name: String): Boolean {
        return _entries.has(name)
    }
    /**
     * Replaces all existing values for the name with the single given value.
     */
    open fun set(name: String, value: String) {
        _entries.set(name, _uA(value))
        if (_onChange !== null) {
            _onChange?.invoke()
        }
    }
    /**
     * Flattens the store into [name, value] pairs, orders the pairs by name, and then rebuilds the
     * map. For example, b=1, a=2, b=3 becomes the names a then b.
     */
    open fun sort() {
        val entries = UTSArray<UTSArray<String>>()
        val keysIter = keys()
        run {
            var i: Number = 0
            val _len = keysIter.length
            while(i < _len){
                val key = keysIter[i]
                val values = _entries.get(key)
                if (values !== null) {
                    run {
                        var i: Number = 0
                        val _len = values.length
                        while(i < _len){
                            val value = values[i]
                            entries.push(_uA(key, value))
                            i++
                        }
                    }
                }
                i++
            }
        }
        // Compares only the names; pairs with equal names compare as 0.
        entries.sort { a: UTSArray<String>, b: UTSArray<String> ->
            if (a.get(0) < b.get(0)) {
                -1
            } else {
                if (a.get(0) > b.get(0)) {
                    1
                } else {
                    0
                }
            }
        }
        // The rebuild writes to _entries directly instead of calling append, so the hook fires
        // once at the end rather than once per pair.
        _entries.clear()
        run {
            var i: Number = 0
            val _len = entries.length
            while(i < _len){
                val entry = entries.get(i)
                val name = entry[0] as String
                val value = entry[1] as String
                val field = _entries.get(name)
                if (field !== null) {
                    field.push(value)
                } else {
                    _entries.set(name, _uA(value))
                }
                i++
            }
        }
        if (_onChange !== null) {
            _onChange?.invoke()
        }
    }
    /**
     * Iterates over a snapshot of the names and of each list's length. Names or values added by
     * the callback are not visited in this pass. A name the callback deletes is skipped through
     * the null check.
     */
    open fun forEach(callback: (value: String, key: String, parent: URLSearchParams) -> Unit) {
        val iterator = keys()
        run {
            var i: Number = 0
            val _len = iterator.length
            while(i < _len){
                val name = iterator[i]
                val values = _entries.get(name)
                if (values !== null) {
                    run {
                        var i: Number = 0
                        val _len = values.length
                        while(i < _len){
                            val value = values[i]
                            callback(value, name, this)
                            i++
                        }
                    }
                }
                i++
            }
        }
    }
    /**
     * Encodes each name and value separately and joins the pairs with '&', with no leading '?'.
     * For example, a:["1","x y"] gives "a=1&a=x%20y", and an empty store gives "".
     */
    open override fun toString(): String {
        val searchArr = UTSArray<String>()
        val iterator = keys()
        run {
            var i: Number = 0
            val _len = iterator.length
            while(i < _len){
                val name = iterator[i]

                val values = _entries.get(name)
                if (values !== null) {
                    run {
                        var i: Number = 0
                        val _len = values.length
                        while(i < _len){
                            val value = values[i]
                            searchArr.push(encodeURIComponent(name) + "=" + encodeURIComponent(value))
                            i++
                        }
                    }
                }
                i++
            }
        }
        return searchArr.join("&")
    }
    /**
     * Counts distinct names, not pairs, so a name with three values counts once.
     */
    open val size: Number
        get() = _entries.size
    /**
     * Returns every value flattened in name order, with each name's values kept in insertion
     * order.
     */
    open fun values(): UTSArray<String> {
        val result = UTSArray<String>()
        val iterator = keys()
        run {
            var i: Number = 0
            val _len = iterator.length
            while(i < _len){
                val name = iterator[i]

                val values = _entries.get(name)
                if (values !== null) {
                    run {
                        var j: Number = 0
                        val _len = values.length
                        while(j < _len){
                            val value = values[j]
                            result.push(value)
                            j++
                        }
                    }
                }
                i++
            }
        }
        return result
    }
    /**
     * Returns one new two-item array per value, so a name with two values produces two pairs.
     */
    open fun entries(): UTSArray<UTSArray<String>> {
        val result = UTSArray<UTSArray<String>>()
        val iterator = keys()
        run {
            var i: Number = 0
            val _len = iterator.length
            while(i < _len){
                val name = iterator[i]

                val values = _entries.get(name)
                if (values !== null) {
                    run {
                        var j: Number = 0
                        val _len = values.length
                        while(j < _len){
                            val value = values[j]
                            result.push(_uA(name, value))
                            j++
                        }
                    }
                }
                i++
            }
        }
        return result
    }
}
