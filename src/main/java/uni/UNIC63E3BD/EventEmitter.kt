/*
 * Dispatches named events to handlers kept in a map from event name to a listener array. on and
 * once append to that array, off removes one matching handler, and emit runs the handlers and
 * drops once-listeners after their call. Any array that becomes empty is deleted from the map, so
 * a name with no handlers has no entry.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.dec
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

open class EventEmitter() {
    private var listeners: Map<String, UTSArray<Listener<*>>> = Map<String, UTSArray<Listener<*>>>()
    open fun <T> on(event: String, handler: (data: T) -> Any?): Unit {
        var array: UTSArray<Listener<*>>? = listeners.get(event)
        if (array == null) {
            array = UTSArray<Listener<*>>()
        }
        array.push(Listener(handler, false))
        listeners.set(event, array)
    }
    open fun <T> once(event: String, handler: (data: T) -> Any?): Unit {
        var array: UTSArray<Listener<*>>? = listeners.get(event)
        if (array == null) {
            array = UTSArray<Listener<*>>()
        }
        array.push(Listener(handler, true))
        listeners.set(event, array)
    }
    open fun off(event: String, handler: (data: Any?) -> Any?): Unit {
        var array = listeners.get(event)
        if (array != null) {
            // Only the first handler equal by == is removed, so off needs the same function object
            // that was registered; a new lambda with the same body will not match.
            var index = array.findIndex { v: Listener<*> -> return@findIndex v.handler == handler }
            if (index > -1) {
                array.splice(index, 1)
            }
            if (numberEquals(array.length, 0)) {
                listeners.delete(event)
            }
        }
    }
    open fun <T> emit(event: String, data: T): Unit {
        var array = listeners.get(event)
        if (array != null) {
            // Iterate backwards so once-listeners can be removed while looping
            var i = array.length - 1
            // With listeners [A once, B], i=1 runs B, then i=0 runs A and splices index 0; B
            // shifts down into a slot already visited, so nothing is skipped, and handlers run
            // newest first.
            while(i >= 0){
                val listener = array.get(i)
                val listenerHandler = listener.handler as (data: T) -> Any?;
                listenerHandler(data)
                if (listener.once) {
                    array.splice(i, 1)
                }
                i--
            }
            if (numberEquals(array.length, 0)) {
                listeners.delete(event)
            }
        }
    }
    open fun remove(event: String): Unit {
        listeners.delete(event)
    }
    open fun removeAll(): Unit {
        listeners.clear()
    }
}
