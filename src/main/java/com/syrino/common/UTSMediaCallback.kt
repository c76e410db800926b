package com.syrino.common

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Exactly one of the three handlers is called for each pick.
 */
open class UTSMediaCallback(
    open var success: (paths: UTSArray<String>) -> Unit,
    open var error: (msg: String) -> Unit,
    open var cancel: () -> Unit
) : UTSObject()
