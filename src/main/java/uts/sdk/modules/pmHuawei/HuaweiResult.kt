/*
 * Value handed to every complete callback; code and message are required, and user defaults to
 * null.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HuaweiResult(
    @JsonNotNull
    open var code: Number,
    @JsonNotNull
    open var message: String,
    open var user: HuaweiUser? = null
) : UTSObject()
