/*
 * Bridges WechatService.instance to script-side callers by keeping one pending UTSWechatCallback
 * at a time. login and purchase store the caller's handlers in mCallback, then pass an
 * IThirdCallback whose three methods forward to onSuccess, onFailed and onCancel. Each of those
 * invokes the matching handler, if set, and then clears mCallback.
 */
package com.syrino.uts.wechat

import android.content.Context
import com.syrino.third.IThirdCallback
import com.syrino.third.wechat.WechatService
import io.dcloud.uts.UTSJSONObject

object UTSWechatService {
    /**
     * Shared by login and purchase, so a second request started before the first reports replaces
     * the first caller's handlers.
     */
    private var mCallback: UTSWechatCallback? = null

    fun onSuccess(data: Map<String, Any>?) {
        val obj = UTSJSONObject(data);
        mCallback?.success?.invoke(obj)
        mCallback = null
    }

    fun onFailed(code: Int, msg: String) {
        mCallback?.error?.invoke(code, msg)
        mCallback = null
    }

    fun onCancel() {
        mCallback?.cancel?.invoke()
        mCallback = null
    }

    /**
     * Ends the pending request exactly as onCancel does, reporting it to the caller as cancelled.
     */
    fun activate() {
        mCallback?.cancel?.invoke()
        mCallback = null
    }

    fun init(context: Context, appId: String) {
        WechatService.instance.init(context, appId)
    }

    fun login(callback: UTSWechatCallback) {
        this.mCallback = callback;
        WechatService.instance.login(object : IThirdCallback {
            override fun onSuccess(data: Map<String, Any>?) {
                this@UTSWechatService.onSuccess(data)
            }

            override fun onFailed(code: Int, msg: String) {
                this@UTSWechatService.onFailed(code, msg)
            }

            override fun onCancel() {
                this@UTSWechatService.onCancel()
            }

        })
    }

    fun purchase(datas: String, callback: UTSWechatCallback) {
        this.mCallback = callback;
        WechatService.instance.pay(datas, object : IThirdCallback {
            override fun onSuccess(data: Map<String, Any>?) {
                this@UTSWechatService.onSuccess(data)
            }

            override fun onFailed(code: Int, msg: String) {
                this@UTSWechatService.onFailed(code, msg)
            }

            override fun onCancel() {
                this@UTSWechatService.onCancel()
            }

        })
    }
}
