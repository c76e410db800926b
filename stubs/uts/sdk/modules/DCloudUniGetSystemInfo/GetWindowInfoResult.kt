// Plain stand-in for the uni-app x runtime's window info result.
package uts.sdk.modules.DCloudUniGetSystemInfo

import io.dcloud.uts.UTSObject

open class GetWindowInfoResult(
    open var screenWidth: Number,
    open var screenHeight: Number,
    open var statusBarHeight: Number,
    open var safeAreaInsets: SafeAreaInsets
) : UTSObject()

open class SafeAreaInsets(open var bottom: Number) : UTSObject()
