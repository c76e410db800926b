// Plain stand-in for the uni-app x runtime's action sheet module types.
package uts.sdk.modules.DCloudUniActionSheet

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ShowActionSheetOptions(
    open var itemList: UTSArray<String>,
    open var success: ((ShowActionSheetSuccess) -> Unit)? = null,
    open var fail: ((ShowActionSheetFail) -> Unit)? = null
) : UTSObject()

open class ShowActionSheetSuccess(open var tapIndex: Number) : UTSObject()

open class ShowActionSheetFail(open var errCode: Number, open var errMsg: String) : UTSObject()
