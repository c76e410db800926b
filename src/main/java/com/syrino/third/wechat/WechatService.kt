/*
 * Wraps the WeChat OpenSDK in a lazily created singleton that holds one IWXAPI, its appId and one
 * pending callback. init creates and registers the API. login and pay check that it exists and
 * that WeChat is installed, store the callback and send a request. The WeChat app replies through
 * the entry activities, which call handleResponse to report once and clear the callback.
 */
package com.syrino.third.wechat

import android.content.Context
import com.syrino.third.IThirdCallback
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WechatService private constructor() {
    private var api: IWXAPI? = null
    private var callback: IThirdCallback? = null
    var appId: String? = null
        private set

    companion object {
        val instance: WechatService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WechatService()
        }
    }

    fun init(context: Context, appId: String) {
        // The API is rebuilt when the appId changes or none exists yet; repeating the same id with
        // a live API does nothing.
        if (this.appId != appId || api == null) {
            this.appId = appId
            api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
            api?.registerApp(appId)
        }
    }

    val wxApi: IWXAPI?
        get() = api

    fun login(callback: IThirdCallback) {
        if (api == null) {
            callback.onFailed(-1, "微信未初始化")
            return
        }
        // Comparing with true makes a null result count as not installed.
        if (api?.isWXAppInstalled != true) {
            callback.onFailed(-1, "未安装微信")
            return
        }
        // Stored before sending so handleResponse can find it. A new login or pay call overwrites
        // any pending request.
        this.callback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        api?.sendReq(req)
    }

    /**
     * 发起微信支付
     * @param data 支付参数JSON字符串，包含以下字段：
     *   - extData: 扩展数据
     *   - partnerid: 商户号
     *   - prepayid: 预支付ID
     *   - noncestr: 随机字符串
     *   - timestamp: 时间戳
     *   - package: 扩展字段
     *   - sign: 签名
     */
    fun pay(data: String, callback: IThirdCallback) {
        if (api == null) {
            callback.onFailed(-1, "微信未初始化")
            return
        }
        if (api?.isWXAppInstalled != true) {
            callback.onFailed(-1, "未安装微信")
            return
        }
        this.callback = callback
        
        try {
            // Malformed JSON throws here and is reported by the catch below.
            val json = JSONObject(data)
            val req = PayReq()
            // The app id comes from init, not from the payment data.
            req.appId = appId                                               // 应用ID
            req.extData = json.optString("extData")                        // 扩展数据
            req.partnerId = json.optString("partnerid")                    // 商户号
            req.prepayId = json.optString("prepayid")                      // 预支付ID
            req.nonceStr = json.optString("noncestr")                      // 随机字符串
            // A missing timestamp gives an empty string, and toLong throws, which is reported as a
            // parameter error. "0017" becomes "17".
            req.timeStamp = (json.optString("timestamp").toLong()).toString()        // 时间戳
            req.packageValue = json.optString("package")
            req.sign = json.optString("sign")                              // 签名
            api?.sendReq(req)
        } catch (e: Exception) {
            callback.onFailed(-1, "支付参数错误: ${e.message}")
        }
    }

    fun handleResponse(resp: Any?) {
        // With no pending request the response is ignored.
        val cb = callback ?: return
        // SendAuth.Resp is itself a BaseResp, so it must be matched before the general branch.
        when (resp) {
            is SendAuth.Resp -> {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // Only the authorization code is returned; a null code becomes an empty
                        // string.
                        val result = mapOf("code" to (resp.code ?: ""))
                        cb.onSuccess(result)
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> cb.onCancel()
                    else -> cb.onFailed(resp.errCode, resp.errStr ?: "授权失败")
                }
            }
            is BaseResp -> {
                // 处理支付回调 type == 5 (COMMAND_PAY_BY_WX)
                if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> cb.onSuccess(null)
                        BaseResp.ErrCode.ERR_USER_CANCEL -> cb.onCancel()
                        else -> cb.onFailed(resp.errCode, resp.errStr ?: "支付失败")
                    }
                }
            }
        }
        // Cleared after any handled response, including types the when ignores, so one response
        // always ends the request.
        callback = null
    }
}
