/*
 * Holds the app id and app key given when this payment module launches.
 */
package uts.sdk.modules.pmAlipay

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AliLaunchOption(
    @JsonNotNull
    open var appId: String,
    @JsonNotNull
    open var appKey: String
) : UTSObject()
