/*
 * Holds an open id, an access token and an expiry value, each optional.
 */
package uts.sdk.modules.pmDouyin

import io.dcloud.uts.UTSObject

open class DYToken(
    open var open_id: String? = null,
    open var access_token: String? = null,
    open var expires_in: Number? = null
) : UTSObject()
