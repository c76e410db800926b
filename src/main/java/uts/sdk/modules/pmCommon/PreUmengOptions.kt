/*
 * Holds the same four fields as InitUmengOptions: two required strings, plus channel and debug,
 * which are nullable and default to null.
 */
package uts.sdk.modules.pmCommon

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PreUmengOptions (
    @JsonNotNull
	open var appId: String,
    @JsonNotNull
	open var appKey: String,
	open var channel: String? = null,
    open var debug: Boolean? = null
) : UTSObject() {
}
