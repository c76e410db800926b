/*
 * Holds a user's union id, nickname and head image link, each possibly null.
 */
package uts.sdk.modules.pmTencent

import io.dcloud.uts.UTSObject

open class QQUserInfo(
    open var unionid: String? = null,
    open var nickname: String? = null,
    open var headimgurl: String? = null
) : UTSObject()
