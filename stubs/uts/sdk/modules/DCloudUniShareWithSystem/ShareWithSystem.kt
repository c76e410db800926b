// Plain stand-in for the uni-app x runtime's system share module types.
package uts.sdk.modules.DCloudUniShareWithSystem

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Unlike the uni-app x type, this stub has no complete callback.
 */
open class ShareWithSystemOptions(
    open var type: String? = null,
    open var summary: String? = null,
    open var audioPaths: UTSArray<String>? = null,
    open var success: ((ShareWithSystemSuccess) -> Unit)? = null,
    open var fail: ((ShareWithSystemFail) -> Unit)? = null
) : UTSObject()

open class ShareWithSystemSuccess(open var errMsg: String) : UTSObject()

open class ShareWithSystemFail(open var errCode: Number, open var errMsg: String) : UTSObject()
