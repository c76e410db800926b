/*
 * Plain, non-reactive record of key, text and value strings, each marked JsonNotNull.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MusicModal (
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var text: String,
    @JsonNotNull
    open var value: String,
) : UTSObject()
