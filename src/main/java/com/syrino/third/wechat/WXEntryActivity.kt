/*
 * Receives intents returned by the WeChat app and passes them to the shared IWXAPI from
 * WechatService. It then closes at once. Responses go to WechatService.handleResponse, which
 * resolves the pending login or pay callback.
 */
package com.syrino.third.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If WechatService.init has not run, wxApi is null and the intent is dropped, but the
        // activity still finishes.
        WechatService.instance.wxApi?.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updating the stored intent keeps getIntent in step with the newest delivery.
        setIntent(intent)
        WechatService.instance.wxApi?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        WechatService.instance.handleResponse(resp)
    }
}
