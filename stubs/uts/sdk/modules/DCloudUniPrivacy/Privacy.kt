// Plain stand-in for the uni-app x runtime's privacy module types.
package uts.sdk.modules.DCloudUniPrivacy

import io.dcloud.uts.UTSObject

open class GetPrivacySettingOptions(
    open var success: ((GetPrivacySettingSuccessResult) -> Unit)? = null
) : UTSObject()

open class GetPrivacySettingSuccessResult(open var needAuthorization: Boolean) : UTSObject()

open class PrivacyChangeResult(open var needAuthorization: Boolean) : UTSObject()
