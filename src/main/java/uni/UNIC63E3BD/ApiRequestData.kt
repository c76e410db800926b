/*
 * Command envelope: a cmd name plus its payload as a UTSJSONObject, both required.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ApiRequestData(
    @JsonNotNull
    open var cmd: String,
    @JsonNotNull
    open var data: UTSJSONObject
) : UTSObject()
