/*
 * Launch options for this module: an app id and an app key, both non-null.
 */
package uts.sdk.modules.pmTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TencentLaunchOption(
    @JsonNotNull
    open var appId: String,
    @JsonNotNull
    open var appKey: String
) : UTSObject()
