/*
 * Argument given to the verify callbacks of the pay and restore options, pairing a required id
 * with a jws string.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HuaweiVerifyOption(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var jws: String
) : UTSObject()
