// Stand-in for the Douyin open SDK's API (see douyin/DouYinOpenApiFactory.kt).
package com.bytedance.sdk.open.douyin.api

import android.content.Intent
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler

interface DouYinOpenApi {
    fun authorize(request: Authorization.Request): Boolean
    fun handleIntent(intent: Intent?, handler: IApiEventHandler): Boolean
}
