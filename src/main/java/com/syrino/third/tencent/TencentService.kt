/*
 * Wraps the QQ SDK in a lazily created process-wide singleton that holds one Tencent instance and
 * one pending callback. init must run before login. The public login stores the caller's callback
 * and opens QQAuthActivity, which calls the second login overload to start the SDK flow. The SDK's
 * activity result is routed through onActivityResult into a shared listener, which reports the
 * outcome and clears the callback.
 */
package com.syrino.third.tencent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.syrino.third.IThirdCallback
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

class TencentService private constructor() {
    private var tencent: Tencent? = null
    /**
     * Only one request is tracked: a second login before the first finishes replaces it, and only
     * the latest caller is notified.
     */
    private var callback: IThirdCallback? = null

    // 登录与onActivityResult共用同一个监听器
    private val loginListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            if (response == null) {
                callback?.onFailed(-1, "QQ登录返回为空")
                return
            }

            // The cast assumes the SDK delivers a JSONObject; any other type throws
            // ClassCastException here.
            val jsonResponse = response as JSONObject
            val map = HashMap<String, Any>()
            val keys = jsonResponse.keys()
            // Copies the top-level keys only, so nested values stay JSON objects. For example,
            // {"openid":"x","ret":0} becomes openid to "x" and ret to 0.
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = jsonResponse.get(key)
            }

            callback?.onSuccess(map)
            // Cleared after each final event, so a later or repeated result finds no callback and
            // is dropped.
            callback = null
        }

        override fun onError(e: UiError?) {
            callback?.onFailed(e?.errorCode ?: -1, e?.errorMessage ?: "QQ登录错误")
            callback = null
        }

        override fun onCancel() {
            callback?.onCancel()
            callback = null
        }

        override fun onWarning(code: Int) {
        }
    }
    
    companion object {
        val instance: TencentService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TencentService()
        }
    }
    
    fun init(context: Context, appId: String) {
        // A null instance yields a null appId, so the first call always creates one. Calling again
        // with the same id does nothing.
        if (tencent?.appId != appId) {
            Tencent.setIsPermissionGranted(true, Build.MODEL)
            tencent = Tencent.createInstance(appId, context.applicationContext)
        }
    }
    
    fun login(activity: Activity, callback: IThirdCallback) {
        // Fails fast with code -1 when init has not run yet.
        if (tencent == null) {
            callback.onFailed(-1, "QQ SDK未初始化")
            return
        }
        this.callback = callback
        val intent = Intent(activity, QQAuthActivity::class.java)
        activity.startActivity(intent)
    }
    
    // 从QQAuthActivity调用
    fun login(activity: QQAuthActivity) {
        // Relies on init having created the instance, which the public login checks before it
        // opens this activity.
        tencent!!.login(activity, "all", loginListener)
    }
    
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Sends the result into the same listener so the stored callback is resolved.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
    }
}
