/*
 * Options for huaweiRestore: a required verify callback that receives an id and jws pair, and an
 * optional complete callback.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

open class HuaweiRestoreOption(
    @JsonNotNull
    open var verify: (res: HuaweiVerifyOption) -> UTSPromise<Boolean?>,
    open var complete: ((res: HuaweiResult) -> Unit)? = null
) : UTSObject()
