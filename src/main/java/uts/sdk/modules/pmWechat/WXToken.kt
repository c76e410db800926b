/*
 * Holds an access token, an open id and an expiry value, each optional.
 */
package uts.sdk.modules.pmWechat

import io.dcloud.uts.UTSObject

open class WXToken(
    open var access_token: String? = null,
    open var openid: String? = null,
    open var expires_in: Number? = null
) : UTSObject()
