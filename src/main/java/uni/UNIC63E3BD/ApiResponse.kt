/*
 * Response envelope in which only err is required; every other field, including untyped res and
 * ext, defaults to null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiResponse(
    @JsonNotNull
    open var err: String,
    open var errInfo: String? = null,
    open var errUserMsg: String? = null,
    open var res: Any? = null,
    open var ext: Any? = null,
    open var _logid: String? = null,
    open var _proc: Number? = null,
    open var _timestamp: Number? = null
) : UTSObject()
