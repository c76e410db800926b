/*
 * Wraps DouyinService setup and login and delivers the login outcome to one stored
 * UTSDouyinCallback. login saves the callback, and the IThirdCallback it passes on forwards each
 * outcome to onSuccess, onFailed or onCancel. Each of these calls the matching function if set,
 * then clears the saved callback.
 */
package com.syrino.uts.douyin

import android.app.Activity
import com.syrino.third.IThirdCallback
import com.syrino.third.douyin.DouyinService
import io.dcloud.uts.UTSJSONObject

internal object UTSDouyinService {
    /**
     * The one pending login. A second login before a result replaces it without calling it.
     */
    private var mCallback: UTSDouyinCallback? = null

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

    fun init(activity: Activity, clientKey: String) {
        // Only the application context is handed over, never the activity itself.
        DouyinService.instance.init(activity.applicationContext, clientKey)
    }

    fun login(activity: Activity, callback: UTSDouyinCallback) {
        mCallback = callback
        DouyinService.instance.login(activity, object : IThirdCallback {
            override fun onSuccess(data: Map<String, Any>?) {
              // Unlike the Alipay wrapper, the result data is passed through to the success
              // function.
              UTSDouyinService.onSuccess(data)
            }
            override fun onFailed(code: Int, msg: String) {
              UTSDouyinService.onFailed(code, msg)
            }
            override fun onCancel() {
              UTSDouyinService.onCancel()
            }
        })
    }
}
