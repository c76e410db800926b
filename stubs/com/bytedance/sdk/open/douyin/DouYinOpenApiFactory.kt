// Stand-in for the Douyin open SDK (com.bytedance.sdk.open) and the Douyin app behind it: a sign-in service
// that answers only through the Douyin app, so this plain stand-in answers as that app would. authorize starts
// the caller's entry activity (the request's callerLocalEntry) with the answer in the intent, and handleIntent
// hands it to the activity's handler as an Authorization.Response. A grant carries a one-time auth code, which
// the server stand-in (as open.douyin.com) turns into a token and a user; a cancel is error code -2.
// Host and tests: set DouYinOpenApiFactory.nextLoginCancels = true and the next login is cancelled by the user.
package com.bytedance.sdk.open.douyin

import android.app.Activity
import android.content.Intent
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import java.util.UUID

object DouYinOpenApiFactory {
    @JvmField @Volatile var nextLoginCancels = false

    @JvmStatic
    fun initConfig(config: DouYinOpenSDKConfig): Boolean = true

    @JvmStatic
    fun create(activity: Activity): DouYinOpenApi? = DouYinApp(activity)
}

private class DouYinApp(activity: Activity) : DouYinOpenApi {
    private val context = activity.applicationContext

    override fun authorize(request: Authorization.Request): Boolean {
        val entry = request.callerLocalEntry ?: return false
        val answer = Intent().setClassName(context, entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(ERROR_CODE, 0)
        if (DouYinOpenApiFactory.nextLoginCancels) {
            DouYinOpenApiFactory.nextLoginCancels = false
            answer.putExtra(ERROR_CODE, -2).putExtra(ERROR_MSG, "用户取消授权")
        } else {
            answer.putExtra(AUTH_CODE, "dy" + UUID.randomUUID().toString().replace("-", ""))
        }
        context.startActivity(answer)
        return true
    }

    override fun handleIntent(intent: Intent?, handler: IApiEventHandler): Boolean {
        if (intent == null || !intent.hasExtra(ERROR_CODE)) {
            handler.onErrorIntent(intent)
            return false
        }
        handler.onResp(Authorization.Response().apply {
            errorCode = intent.getIntExtra(ERROR_CODE, -1)
            errorMsg = intent.getStringExtra(ERROR_MSG)
            authCode = intent.getStringExtra(AUTH_CODE)
        })
        return true
    }

    companion object {
        const val ERROR_CODE = "douyin_error_code"
        const val ERROR_MSG = "douyin_error_msg"
        const val AUTH_CODE = "douyin_auth_code"
    }
}
