/*
 * Pairs a required sign with a required message, both marked @JsonNotNull.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiImageUploadResult(
    @JsonNotNull
    open var sign: String,
    @JsonNotNull
    open var message: String
) : UTSObject()
