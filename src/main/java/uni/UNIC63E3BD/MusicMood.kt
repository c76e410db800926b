/*
 * Plain, non-reactive record of key, value and text strings, each marked JsonNotNull.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MusicMood (
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var value: String,
    @JsonNotNull
    open var text: String,
) : UTSObject()
