// Plain stand-in for the uni-app x runtime's prompt module types (toast and loading options).
package uts.sdk.modules.DCloudUniPrompt

import io.dcloud.uts.UTSObject

open class ShowToastOptions(
    open var title: String,
    open var icon: String? = null,
    open var position: String? = null,
    open var duration: Number? = null
) : UTSObject()

open class ShowLoadingOptions(
    open var title: String,
    open var mask: Boolean? = null
) : UTSObject()
