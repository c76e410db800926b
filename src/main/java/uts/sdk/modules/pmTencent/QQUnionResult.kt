/*
 * Wraps a single union id, which is null until it is set.
 */
package uts.sdk.modules.pmTencent

import io.dcloud.uts.UTSObject

open class QQUnionResult(
    open var unionid: String? = null
) : UTSObject()
