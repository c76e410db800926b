// Plain stand-in for the uni-app x runtime's app base info result.
package uts.sdk.modules.DCloudUniGetAppBaseInfo

import io.dcloud.uts.UTSObject

open class GetAppBaseInfoResult(
    open var appVersion: String?,
    open var appVersionCode: String?,
    open var language: String?,
    open var appLanguage: String?
) : UTSObject()
