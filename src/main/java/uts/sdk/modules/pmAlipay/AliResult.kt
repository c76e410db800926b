/*
 * Carries the numeric outcome code and message passed to a payment's complete callback.
 */
package uts.sdk.modules.pmAlipay

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AliResult(
    @JsonNotNull
    open var code: Number,

    @JsonNotNull
    open var message: String

) : UTSObject()
