/*
 * Genre option pairing a key and a value with display text, all required.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MusicGenre(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var value: String,
    @JsonNotNull
    open var text: String
) : UTSObject()
