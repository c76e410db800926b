/*
 * Holds optional success, error and cancel functions that the service object calls for one
 * request.
 */
package com.syrino.uts.douyin

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

internal open class UTSDouyinCallback(
    open var success: (((UTSJSONObject) -> Unit)?) = null,
    open var error: (((code: Int, msg: String) -> Unit)?) = null,
    open var cancel: ((() -> Unit)?) = null
) : UTSObject()
