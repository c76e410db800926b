/*
 * Options for huaweiPay: a required data string, a required verify callback returning a promise of
 * Boolean?, and an optional complete callback.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

open class HuaweiPayOption(
    @JsonNotNull
    open var data: String,
    @JsonNotNull
    open var verify: (res: HuaweiVerifyOption) -> UTSPromise<Boolean?>,
    open var complete: ((res: HuaweiResult) -> Unit)? = null
) : UTSObject()
