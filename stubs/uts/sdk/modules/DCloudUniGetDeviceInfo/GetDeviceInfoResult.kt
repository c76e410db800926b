// Plain stand-in for the uni-app x runtime's device info result.
package uts.sdk.modules.DCloudUniGetDeviceInfo

import io.dcloud.uts.UTSObject

open class GetDeviceInfoResult(
    open var deviceModel: String?,
    open var osName: String?,
    open var osVersion: String?,
    open var osLanguage: String?
) : UTSObject()
