/*
 * Describes a remote file save request: a required url, an optional saveName, and optional success
 * and fail callbacks that each take a string.
 */
package uts.sdk.modules.pmCommon

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SaveRemoteFileOptions (
    @JsonNotNull
	open var url: String,
	/**
	 * 可不传
	 */
	open var saveName: String? = null,
	open var success: ((res: String) -> Unit)? = null,
	open var fail: ((err: String) -> Unit)? = null
) : UTSObject() {
}
