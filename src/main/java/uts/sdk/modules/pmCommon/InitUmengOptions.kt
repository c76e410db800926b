/*
 * Carries init options: appId and appKey are required and annotated @JsonNotNull, while channel
 * and debug default to null.
 */
package uts.sdk.modules.pmCommon

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class InitUmengOptions (
    @JsonNotNull
	open var appId: String,
    @JsonNotNull
	open var appKey: String,
	open var channel: String? = null,
    open var debug: Boolean? = null
) : UTSObject() {
}
