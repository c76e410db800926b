/*
 * Holds an open id, an access token and an expiry value, each optional.
 */
package uts.sdk.modules.pmTencent

import io.dcloud.uts.UTSObject

open class QQToken(
    open var open_id: String? = null,
    open var access_token: String? = null,
    open var expires_in: Number? = null
) : UTSObject()
