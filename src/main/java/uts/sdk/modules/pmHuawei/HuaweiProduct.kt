/*
 * One entry of HuaweiLaunchOption.products, pairing a required string id with a numeric type.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HuaweiProduct(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var type: Number
) : UTSObject()
