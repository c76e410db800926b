// Plain stand-in for the device's screen as the uni-app x runtime's prompt, picker and share APIs
// use it: what they show is recorded here, and the host (or a test) answers through it.
package io.dcloud.uniapp.extapi

import java.util.concurrent.atomic.AtomicInteger
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetFail
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniShareWithSystem.ShareWithSystemOptions

object HostUI {
    /** Toast titles shown since the host last cleared the list. */
    val toasts: MutableList<String> = mutableListOf()
    /** The loading title, null while no loading is shown. */
    var loading: String? = null
    /** The modal waiting for the user's answer. */
    var modal: ShowModalOptions? = null
    /** The action sheet waiting for the user's answer. */
    var actionSheet: ShowActionSheetOptions? = null
    /** Paths of the files the user picks next; an empty queue means the user cancels. */
    val picks: ArrayDeque<String> = ArrayDeque()
    /** System shares, in order. */
    val shares: MutableList<ShareWithSystemOptions> = mutableListOf()
    var exited: Boolean = false
    /** HTTP requests in flight, until their callbacks have run on the main looper. */
    val pendingIo: AtomicInteger = AtomicInteger()

    /** content is the text typed into an editable modal. */
    fun answerModal(confirm: Boolean, content: String? = null) {
        val options = modal ?: return
        modal = null
        options.success?.invoke(UniShowModalResult(confirm, if (options.editable == true) content ?: "" else null))
    }

    /** index is the tapped item, -1 cancels. */
    fun answerActionSheet(index: Int) {
        val options = actionSheet ?: return
        actionSheet = null
        if (index < 0) options.fail?.invoke(ShowActionSheetFail(1, "showActionSheet:fail cancel"))
        else options.success?.invoke(ShowActionSheetSuccess(index))
    }
}
