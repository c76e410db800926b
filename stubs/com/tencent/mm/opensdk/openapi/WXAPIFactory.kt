// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) and the WeChat app behind it. The served SDK's
// classes fail the JVM's bytecode verifier, and its login and pay answer only through the WeChat app, so this
// plain stand-in answers as that app would: sendReq starts the entry activity <package>.wxapi.WXEntryActivity
// (login) or <package>.wxapi.WXPayEntryActivity (pay) with the answer in the intent, and handleIntent hands it
// to the activity's handler. A login answers a one-time auth code, which the server stand-in (as
// api.weixin.qq.com) turns into a token and a user. Pay is billing, so it always answers unpaid.
// Host and tests: set WXAPIFactory.nextLoginCancels = true and the next login is cancelled by the user.
// Tests only: set WXAPIFactory.nextPaymentPaid = true and the next payment is paid.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import java.util.UUID

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq?)
    fun onResp(resp: BaseResp?)
}

interface IWXAPI {
    val isWXAppInstalled: Boolean
    fun registerApp(appId: String): Boolean
    fun sendReq(req: BaseReq): Boolean
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean
}

object WXAPIFactory {
    @JvmField @Volatile var nextLoginCancels = false
    @JvmField @Volatile var nextPaymentPaid = false

    @JvmStatic
    fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI = WXApp(context, appId)
}

private class WXApp(val context: Context, var appId: String) : IWXAPI {
    override val isWXAppInstalled = true

    override fun registerApp(appId: String): Boolean {
        this.appId = appId
        return true
    }

    override fun sendReq(req: BaseReq): Boolean {
        val answer = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when (req) {
            is SendAuth.Req -> {
                answer.setClassName(context, context.packageName + ".wxapi.WXEntryActivity")
                answer.putExtra(TYPE, ConstantsAPI.COMMAND_SENDAUTH)
                if (WXAPIFactory.nextLoginCancels) {
                    WXAPIFactory.nextLoginCancels = false
                    answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)
                } else {
                    answer.putExtra(CODE, "wx" + UUID.randomUUID().toString().replace("-", ""))
                }
            }
            is PayReq -> {
                answer.setClassName(context, context.packageName + ".wxapi.WXPayEntryActivity")
                answer.putExtra(TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                if (WXAPIFactory.nextPaymentPaid) {
                    WXAPIFactory.nextPaymentPaid = false
                } else {
                    answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM).putExtra(ERR_STR, "支付未完成")
                }
            }
            else -> return false
        }
        context.startActivity(answer)
        return true
    }

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean {
        val type = intent?.getIntExtra(TYPE, 0) ?: 0
        if (type == 0) return false
        val resp = if (type == ConstantsAPI.COMMAND_SENDAUTH) SendAuth.Resp().apply { code = intent!!.getStringExtra(CODE) } else BaseResp(type)
        resp.errCode = intent!!.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK)
        resp.errStr = intent.getStringExtra(ERR_STR)
        handler.onResp(resp)
        return true
    }

    companion object {
        const val TYPE = "wx_type"
        const val ERR_CODE = "wx_err_code"
        const val ERR_STR = "wx_err_str"
        const val CODE = "wx_code"
    }
}
