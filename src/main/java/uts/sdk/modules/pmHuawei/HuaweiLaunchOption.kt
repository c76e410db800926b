/*
 * Options for huaweiLaunch: a required list of HuaweiProduct entries plus an optional complete
 * callback.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class HuaweiLaunchOption(
    @JsonNotNull
    open var products: UTSArray<HuaweiProduct>,
    open var complete: ((res: HuaweiResult) -> Unit)? = null
) : UTSObject()
