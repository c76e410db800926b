/*
 * Hands an Alipay payment to AlipayService and delivers its outcome to one stored
 * UTSAlipayCallback. purchase saves the callback first. The IThirdCallback it passes on forwards
 * each outcome to onSuccess, onFailed or onCancel. Each of these calls the matching function if it
 * is set, then clears the saved callback, so any later report finds nothing to call.
 */
package com.syrino.uts.alipay

import android.app.Activity
import com.syrino.third.IThirdCallback
import com.syrino.third.alipay.AlipayService
import io.dcloud.uts.UTSJSONObject

internal object UTSAlipayService {

    /**
     * The one pending request. Calling purchase again before a result arrives replaces it, and the
     * earlier callback is never called.
     */
    private var mCallback: UTSAlipayCallback? = null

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

    fun purchase(activity: Activity, orderInfo: String, callback: UTSAlipayCallback) {
        // This is set before pay, so a result reported during the pay call still finds the
        // callback.
        mCallback = callback
        AlipayService.instance.pay(activity, orderInfo, object : IThirdCallback {
            override fun onSuccess(data: Map<String, Any>?) {
                // The payment result data is not forwarded.
                UTSAlipayService.onSuccess(null)
            }

            override fun onFailed(code: Int, msg: String) {
                UTSAlipayService.onFailed(code, msg)
            }

            override fun onCancel() {
                UTSAlipayService.onCancel()
            }
        })
    }

}
