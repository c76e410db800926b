/*
 * Bundles a required appId and appKey with an optional complete callback that receives a
 * DouyinResult.
 */
package uts.sdk.modules.pmDouyin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DouyinAuthOption (
    @JsonNotNull
    open var appId: String,
    @JsonNotNull
    open var appKey: String,
    open var complete: ((res: DouyinResult)-> Unit)? = null
) : UTSObject() {
}
