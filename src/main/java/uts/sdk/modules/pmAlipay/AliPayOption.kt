/*
 * Holds the arguments for an Alipay payment. data carries a JSON order string, and complete
 * receives the AliResult.
 */
package uts.sdk.modules.pmAlipay

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AliPayOption(

    @JsonNotNull
    open var appId: String,

    @JsonNotNull
    open var appKey: String,

    @JsonNotNull
    open var data: String,

    open var complete: ((result: AliResult) -> Unit)? = null

) : UTSObject()
