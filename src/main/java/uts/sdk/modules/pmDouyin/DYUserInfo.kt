/*
 * Holds a user's union id, nickname and avatar, each of which may be null.
 */
package uts.sdk.modules.pmDouyin

import io.dcloud.uts.UTSObject

open class DYUserInfo(
    open var union_id: String? = null,
    open var nickname: String? = null,
    open var avatar: String? = null
) : UTSObject()
