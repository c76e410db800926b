/*
 * Option object for huaweiActive, holding only an optional result callback.
 */
package uts.sdk.modules.pmHuawei

import io.dcloud.uts.UTSObject

open class HuaweiActiveOption(
    open var complete: ((res: HuaweiResult) -> Unit)? = null
) : UTSObject()
