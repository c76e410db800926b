/*
 * Launch options for this module: an app id and an app key, both non-null.
 */
package uts.sdk.modules.pmDouyin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DouyinLaunchOption(
    @JsonNotNull
    open var appId: String,
    @JsonNotNull
    open var appKey: String
) : UTSObject()
