/*
 * Reports a third-party operation as cancelled, failed with a code and message, or succeeded.
 */
package com.syrino.third

interface IThirdCallback {
    fun onCancel()
    fun onFailed(code: Int, msg: String)
    fun onSuccess(data: Map<String, Any>?)
}
