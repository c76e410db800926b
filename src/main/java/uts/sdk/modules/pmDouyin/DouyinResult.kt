/*
 * Reports an auth result: code and message are required, while authCode, thirdId and the profile
 * strings such as nickName, email and sex default to null.
 */
package uts.sdk.modules.pmDouyin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DouyinResult  (
    @JsonNotNull
	open var code: Number,
    @JsonNotNull
	open var message: String,
	open var authCode: String? = null,
	open var thirdId: String? = null,
	open var nickName : String? = null,
	open var email : String? = null,
	open var sex : String? = null,
	open var selfDescription : String? = null,
	open var thirdHeadImageUrl : String? = null
) : UTSObject() {
}
