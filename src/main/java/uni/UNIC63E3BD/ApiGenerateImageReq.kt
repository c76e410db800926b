/*
 * Request body with a required imageSign and an optional imageToMusicCreation flag.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiGenerateImageReq(
    @JsonNotNull
    open var imageSign: String,
    open var imageToMusicCreation: Boolean? = null
) : UTSObject()
