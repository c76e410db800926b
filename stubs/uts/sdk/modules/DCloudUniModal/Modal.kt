// Plain stand-in for the uni-app x runtime's modal module types.
package uts.sdk.modules.DCloudUniModal

import io.dcloud.uts.UTSObject

/**
 * Unlike ShowModalOptions in uni-app x, this stub has no complete callback.
 */
open class ShowModalOptions(
    open var title: String? = null,
    open var content: String? = null,
    open var showCancel: Boolean? = null,
    open var cancelText: String? = null,
    open var confirmText: String? = null,
    open var confirmColor: String? = null,
    open var editable: Boolean? = null,
    open var placeholderText: String? = null,
    open var success: ((UniShowModalResult) -> Unit)? = null,
    open var fail: ((UniShowModalFail) -> Unit)? = null
) : UTSObject()

open class UniShowModalResult(open var confirm: Boolean, open var content: String?) : UTSObject()

open class UniShowModalFail(open var errCode: Number, open var errMsg: String) : UTSObject()
