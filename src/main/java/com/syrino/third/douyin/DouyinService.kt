/*
 * Drives Douyin authorization. Init configures the SDK once, and login builds an authorization
 * request that names DouYinEntryActivity as the reply target and stores the callback. The entry
 * activity feeds the reply back through handleIntent and the event handler. The handler turns an
 * authorization response into success with the auth code, cancel on error code -2, or failure,
 * then clears the stored callback so each login reports at most once. The API, the init flag and
 * the pending callback are plain fields on the singleton.
 */
package com.syrino.third.douyin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.syrino.third.IThirdCallback

/**
 * 抖音服务
 * 使用抖音开放平台 SDK
 */
class DouyinService private constructor() {

    companion object {
        val instance: DouyinService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DouyinService() }
    }

    private var douyinOpenApi: DouYinOpenApi? = null
    private var isInitialized = false
    private var callback: IThirdCallback? = null

    /**
     * 初始化抖音SDK
     * @param context Context
     * @param clientKey 抖音 Client Key
     */
    fun init(context: Context, clientKey: String) {
        // Repeat calls return at once, so a second clientKey has no effect.
        if (isInitialized) return
        
        // 初始化抖音开放平台 SDK
        DouYinOpenApiFactory.initConfig(
            DouYinOpenSDKConfig.Builder()
                .context(context.applicationContext)
                .clientKey(clientKey)
                .autoStartTracker(true)
                .build()
        )
        
        isInitialized = true
    }

    /**
     * 抖音登录（授权）
     * @param activity Activity 实例
     * @param callback 回调
     */
    fun login(activity: Activity, callback: IThirdCallback) {
        // The API is created from the first login's activity and reused for later logins and for
        // handleIntent.
        if (douyinOpenApi == null) {
            douyinOpenApi = DouYinOpenApiFactory.create(activity)
        }

        val request = Authorization.Request()
        request.scope = "user_info" // 授权用户信息
        request.state = "none"
        request.callerLocalEntry = "com.syrino.third.douyin.DouYinEntryActivity"

        // A newer login replaces any pending callback, so the earlier caller is never notified.
        this.callback = callback

        douyinOpenApi?.authorize(request)
    }

    /**
     * 处理抖音回调事件
     * 需要在 DouYinEntryActivity 中调用
     */
    fun handleIntent(intent: Intent?, handler: IApiEventHandler) {
        // Before login has created the API the intent is reported as an error intent, so the
        // entry activity still closes.
        douyinOpenApi?.handleIntent(intent, handler) ?: handler.onErrorIntent(intent)
    }

    /**
     * 抖音事件处理器
     */
    private val eventHandler = object : IApiEventHandler {
        override fun onReq(baseReq: BaseReq?) {
            // 请求回调
        }

        override fun onResp(baseResp: BaseResp?) {
            // With no pending login the response is dropped.
            val currentCallback = callback ?: return
            
            if (baseResp is Authorization.Response) {
                if (baseResp.isSuccess) {
                    // 授权成功
                    val authCode = baseResp.authCode
                    // A null auth code is reported as an empty string, so the key is always
                    // present.
                    currentCallback.onSuccess(mapOf(
                        "authCode" to (authCode ?: "")
                    ))
                } else if (baseResp.errorCode == -2) {
                    // 用户取消
                    currentCallback.onCancel()
                } else {
                    // 授权失败
                    val errorCode = baseResp.errorCode
                    val errorMsg = baseResp.errorMsg
                    currentCallback.onFailed(errorCode, errorMsg ?: "授权失败")
                }
            }
            
            // Cleared for every response, so a later reply cannot reach this caller a second time.
            callback = null
        }

        override fun onErrorIntent(intent: Intent?) {
            // 错误的 Intent
            val currentCallback = callback
            if (currentCallback != null) {
                // Fails the pending login with code -1 and clears it; without a pending login
                // nothing happens.
                currentCallback.onFailed(-1, "抖音登录失败")
                callback = null
            }
        }
    }

    /**
     * 获取事件处理器（供回调 Activity 使用）
     */
    fun getEventHandler(): IApiEventHandler = eventHandler
}
