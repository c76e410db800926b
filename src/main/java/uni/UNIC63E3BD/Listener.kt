/*
 * Holds a handler for T values and a once flag that defaults to false.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Listener<T> (
    @JsonNotNull
    var handler: (T) -> Any?,
    @JsonNotNull
    var once: Boolean = false
) : UTSObject()
