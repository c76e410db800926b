/*
 * Receives the Douyin SDK's reply intents and hands them to DouyinService, which decodes them and
 * calls back into this activity. Responses and error intents are then passed on to the service's
 * event handler, and the activity closes.
 */
package com.syrino.third.douyin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp

/**
 * 抖音登录回调 Activity
 */
class DouYinEntryActivity : Activity(), IApiEventHandler {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 处理回调事件
        DouyinService.instance.handleIntent(intent, this)
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 处理回调事件
        DouyinService.instance.handleIntent(intent, this)
    }
    
    /**
     * Requests are passed on without finishing, so the activity stays open.
     */
    override fun onReq(req: BaseReq?) {
        // 请求回调
        DouyinService.instance.getEventHandler().onReq(req)
    }
    
    override fun onResp(resp: BaseResp?) {
        // 响应回调
        DouyinService.instance.getEventHandler().onResp(resp)
        // The activity only passes the reply on, so it closes once the response has been
        // forwarded.
        finish()
    }
    
    override fun onErrorIntent(intent: Intent?) {
        // 错误回调
        DouyinService.instance.getEventHandler().onErrorIntent(intent)
        finish()
    }
}
