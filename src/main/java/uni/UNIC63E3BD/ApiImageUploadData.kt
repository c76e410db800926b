/*
 * Holds a single sign string, marked @JsonNotNull so it must be present.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiImageUploadData(
    @JsonNotNull
    open var sign: String
) : UTSObject()
