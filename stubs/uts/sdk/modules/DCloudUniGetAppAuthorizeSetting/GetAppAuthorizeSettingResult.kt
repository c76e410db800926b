// Plain stand-in for the uni-app x runtime's app authorize setting result.
package uts.sdk.modules.DCloudUniGetAppAuthorizeSetting

import io.dcloud.uts.UTSObject

/** Each value is "authorized" or "denied". */
open class GetAppAuthorizeSettingResult(open var albumAuthorized: String, open var cameraAuthorized: String) : UTSObject()
