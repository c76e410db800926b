/*
 * Holds optional success, error and cancel handlers that UTSWechatService invokes for one pending
 * request.
 */
package com.syrino.uts.wechat

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class UTSWechatCallback(var success:((UTSJSONObject) -> Unit)? = null,var error:((code: Int, msg: String) -> Unit)? = null,var cancel:(()->Unit)? = null): UTSObject() {}
