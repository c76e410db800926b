// Plain stand-in for the uni-app x runtime's navigation and lifecycle option classes
// (io.dcloud.uniapp.framework.extapi).
package io.dcloud.uniapp.framework.extapi

class OnLaunchOptions
class OnShowOptions

class OpenDialogPageSuccess(val errMsg: String = "openDialogPage:ok") {
    override fun toString() = errMsg
}
class OpenDialogPageFail(val errMsg: String) {
    override fun toString() = errMsg
}
class OpenDialogPageOptions(val url: String, val success: ((OpenDialogPageSuccess) -> Unit)? = null, val fail: ((OpenDialogPageFail) -> Unit)? = null)

class NavigateToOptions(val url: String, val success: ((Any?) -> Unit)? = null, val fail: ((Any?) -> Unit)? = null)
class RedirectToOptions(val url: String, val success: ((Any?) -> Unit)? = null, val fail: ((Any?) -> Unit)? = null)
class ReLaunchOptions(val url: String, val success: ((Any?) -> Unit)? = null, val fail: ((Any?) -> Unit)? = null)
/**
 * Only a delta here, unlike the runtime's navigateBack options, which also carry success, fail and
 * complete callbacks.
 */
class NavigateBackOptions(val delta: Number? = null)
