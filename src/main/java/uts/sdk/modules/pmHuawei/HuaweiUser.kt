/*
 * User profile attachable to HuaweiResult.user; every field is nullable and defaults to null, and
 * extraInfo holds a free-form UTSJSONObject.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class HuaweiUser(
    open var openID: String? = null,
    open var unionID: String? = null,
    open var nickName: String? = null,
    open var avatarUri: String? = null,
    open var email: String? = null,
    open var extraInfo: UTSJSONObject? = null
) : UTSObject()
