/*
 * Holds a return code, a nickname and two figure URL fields, all of them optional and null by
 * default.
 */
package uts.sdk.modules.pmTencent

import io.dcloud.uts.UTSObject

open class QQUserResult(
    open var ret: Number? = null,
    open var nickname: String? = null,
    open var figureurl_qq_1: String? = null,
    open var figureurl_qq_2: String? = null
) : UTSObject()
