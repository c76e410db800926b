/*
 * Option object for huaweiAuth, holding only an optional callback that receives a HuaweiResult.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.UTSObject

open class HuaweiAuthOption(
    open var complete: ((res: HuaweiResult) -> Unit)? = null
) : UTSObject()
