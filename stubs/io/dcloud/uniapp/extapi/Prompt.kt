// Plain stand-in for the uni-app x runtime's toast, loading, modal and action sheet APIs: each is
// shown through HostUI, where the user answers it.
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

fun showToast(options: ShowToastOptions) {
    HostUI.toasts.add(options.title)
}

fun showLoading(options: ShowLoadingOptions) {
    HostUI.loading = options.title
}

fun hideLoading() {
    HostUI.loading = null
}

fun showModal(options: ShowModalOptions) {
    HostUI.modal = options
}

fun showActionSheet(options: ShowActionSheetOptions) {
    HostUI.actionSheet = options
}
