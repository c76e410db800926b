// Plain stand-in for the uni-app x runtime's system share API: the share is recorded in
// HostUI.shares and answered as done.
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniNetwork.UniHttp
import uts.sdk.modules.DCloudUniShareWithSystem.ShareWithSystemOptions
import uts.sdk.modules.DCloudUniShareWithSystem.ShareWithSystemSuccess

fun shareWithSystem(options: ShareWithSystemOptions) {
    HostUI.shares.add(options)
    UniHttp.main.post { options.success?.invoke(ShareWithSystemSuccess("shareWithSystem:ok")) }
}
