/*
 * Handles payment results returned by the WeChat app in the same way as the login entry activity.
 * It passes the intent to WechatService's shared IWXAPI and finishes immediately. Parsed responses
 * reach handleResponse, which sorts them by type.
 */
package com.syrino.third.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付结果回调Activity
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatService.instance.wxApi?.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WechatService.instance.wxApi?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Forwards every response; handleResponse acts only on pay or auth types.
        WechatService.instance.handleResponse(resp)
    }
}
