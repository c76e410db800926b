// Plain stand-in for the uni-app x runtime's background audio error type.
package uts.sdk.modules.DCloudUniGetBackgroundAudioManager

import io.dcloud.uts.UTSObject

open class ICreateBackgroundAudioFail(open var errCode: Number, open var errMsg: String) : UTSObject()
