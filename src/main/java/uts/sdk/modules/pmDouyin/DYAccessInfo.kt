/*
 * Holds an authorization outcome: code, message, describe, authCode and accessExpired are
 * required, while userInfo and accessToken are nullable and default to null.
 */
package uts.sdk.modules.pmDouyin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DYAccessInfo (
    @JsonNotNull
	open var code: Number,
    @JsonNotNull
	open var message: String,
    @JsonNotNull
	open var describe: String,
    @JsonNotNull
	open var authCode: String,
	open var userInfo: DYUserInfo? = null,
	open var accessToken: DYToken? = null,
    @JsonNotNull
	open var accessExpired: Number
) : UTSObject()
