/*
 * Wraps TencentService setup and login and delivers the login outcome to one stored
 * UTSTencentCallback. login saves the callback, and the IThirdCallback it passes on forwards each
 * outcome to onSuccess, onFailed or onCancel. Each of these calls the matching function if set,
 * then clears the saved callback, so a repeated report is ignored.
 */
package com.syrino.uts.tencent

import android.app.Activity
import com.syrino.third.IThirdCallback
import com.syrino.third.tencent.TencentService
import io.dcloud.uts.UTSJSONObject

internal object UTSTencentService {
    /**
     * The one pending login. A second login before a result replaces it without calling it.
     */
    private var mCallback: UTSTencentCallback? = null

    fun onSuccess(data: Map<String, Any>?) {
        val jsonObject = UTSJSONObject(data)
        mCallback?.success?.let { it(jsonObject) }
        mCallback = null
    }

    fun onFailed(code: Int, msg: String) {
        mCallback?.error?.let { it(code, msg) }
        mCallback = null
    }

    fun onCancel() {
        mCallback?.cancel?.let { it() }
        mCallback = null
    }

    // Reports a still pending request as cancelled.
    fun activate() {
        mCallback?.cancel?.let { it() }
        mCallback = null
    }

    fun init(activity: Activity, appId: String) {
        // Only the application context and appId are handed over, never the activity itself.
        TencentService.instance.init(
            activity.applicationContext,
            appId
        )
    }

    fun login(activity: Activity, callback: UTSTencentCallback) {
        mCallback = callback
        TencentService.instance.login(activity, object : IThirdCallback {
            override fun onSuccess(data: Map<String, Any>?) {
              // The result data reaches the success function as a UTSJSONObject.
              UTSTencentService.onSuccess(data)
            }
            override fun onFailed(code: Int, msg: String) {
              UTSTencentService.onFailed(code, msg)
            }
            override fun onCancel() {
              UTSTencentService.onCancel()
            }
        })
    }
}
