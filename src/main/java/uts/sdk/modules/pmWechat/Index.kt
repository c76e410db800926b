/*
 * Drives WeChat login and payment for a uni-app plugin through the mutable singletons appInfo,
 * accessInfo and paymentInfo, which all the functions below read and write. wechatLaunch must run
 * first: it stores the app id and key and initializes the WeChat service, and the token exchange
 * later sends that id and key. For login, wxLogin either reuses an unexpired token restored from
 * storage, or chains wxAuthCode, wxAccessRequest and wxUserInfoRequest. Failures are written into
 * code, message and describe fields instead of rejecting promises, so callers read the returned
 * object's code. wechatPay pulls the order out of the payment JSON and hands it to wxPay.
 */
package uts.sdk.modules.pmWechat

import com.syrino.uts.wechat.UTSWechatCallback
import com.syrino.uts.wechat.UTSWechatService
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions

/**
 * A no-op by default; because it is a var, it can be reassigned to receive the trace strings built
 * by the entry points.
 */
var debugMsg: (String) -> Unit = { msg ->
}

val appInfo = WXAppInfo("", "")

/**
 * Storage key under which the whole accessInfo object is saved as JSON and later read back.
 */
val accessKey: String = "app.wechat.auth.token"

/**
 * The same accessInfo object is returned by every wxLogin call, so its fields always hold the
 * latest step's result or error.
 */
val accessInfo = WXAccessInfo(0, "", "", "", null, null, 0)

val paymentInfo = WXPaymentInfo(0, "")

/**
 * Never throws: null, empty or unparsable text, or a null parse result, all yield a fresh empty
 * object.
 */
fun jsonParse(text: String?): UTSJSONObject {
    val source = text ?: ""
    val obj = UTSJSONObject()
    if (source.length > 0) {
        try { val json = JSON.parseObject(source); if (json != null) { return json } else { return obj } } catch (err: Throwable) { return obj }
    }
    return obj
}

/**
 * Returns "" for null input or when stringify throws, so callers always get a String.
 */
fun jsonString(data: Any?): String {
    if (data == null) {
        return ""
    }
    try { return JSON.stringify(data) } catch (err: Throwable) { return "" }
}

/**
 * Converts by a JSON round trip: string input is parsed directly, and other values are stringified
 * first. For example, a text body holding access_token becomes a WXToken. Any failure gives null.
 */
inline fun <reified T> jsonAnything(data: Any?): T? {
    if (data == null) {
        return null
    }
    val obj = if (UTSAndroid.`typeof`(data) == "string") {
        jsonParse(data as String)
    } else {
        jsonParse(jsonString(data))
    }
    try { return JSON.parse<T>(obj.toJSONObject().toJSONString()) } catch (err: Throwable) { return null }
}

/**
 * 微信授权令牌加载
 */
fun wxAccessLoad() {
    val json = getStorageSync(accessKey) as String
    // Only non-empty stored text is parsed, and only accessToken and accessExpired are copied
    // back; the other fields keep their in-memory values.
    if (json.length > 0) {
        val obj = if ((UTSAndroid.`typeof`(json) == "string")) {
            jsonParse(json)
        } else {
            jsonParse(jsonString(json))
        }
        (try { JSON.parse<WXAccessInfo>(obj.toJSONObject().toJSONString()) } catch (err: Throwable) { null })?.also { data ->
            accessInfo.accessToken = data.accessToken
            accessInfo.accessExpired = data.accessExpired
        }
    }
}

/**
 * 微信授权令牌保存
 */
fun wxAccessSave() {
    // Serializes the whole object, including authCode and userInfo, although wxAccessLoad restores
    // only the token and its expiry.
    setStorageSync(accessKey, JSON.stringify(accessInfo))
}

/**
 * 微信授权令牌检查
 */
fun wxAccessCheck(): Boolean {
    wxAccessLoad()
    // Date.now is in milliseconds, so 12345678 becomes 12345 seconds, the unit used by
    // accessExpired.
    val now = Math.floor(Date.now() / 1000)
    // A stored token is valid while its expiry is not yet past; error fields are cleared so an
    // earlier failure is not reported again.
    if ((accessInfo.accessToken != null && accessInfo.accessExpired >= now)) {
        accessInfo.code = 0
        accessInfo.message = ""
        accessInfo.describe = ""
        return true
    }
    // Otherwise everything is reset and the cleared state is persisted, so the next load finds no
    // token.
    accessInfo.code = 0
    accessInfo.message = ""
    accessInfo.describe = ""
    accessInfo.authCode = ""
    accessInfo.userInfo = null
    accessInfo.accessToken = null
    accessInfo.accessExpired = 0
    wxAccessSave()
    return false
}

/**
 * 微信授权令牌请求
 */
fun wxAccessRequest(): UTSPromise<Unit> {
    return wrapUTSPromise {
        // No auth code (for example after a cancelled login) skips the exchange and leaves
        // accessToken unchanged.
        if (accessInfo.authCode.length <= 0) {
            return@wrapUTSPromise
        }
        // The promise only resolves, with null on failure, so await never throws here; the details
        // go into accessInfo.
        accessInfo.accessToken = await(UTSPromise<WXToken?>(fun(resolve, reject){
        
        	val options = RequestOptions<Any>(
        		url = "https://api.weixin.qq.com/sns/oauth2/access_token",
        		data = object : UTSJSONObject() {
        			var grant_type = "authorization_code"
        			var appid = appInfo.appId
        			var secret = appInfo.appKey
        			var code = accessInfo.authCode
        		},
        		method = "GET",
        		dataType = "text",
        		success = fun(res){
        			var result = res.data;
        			// A body without access_token counts as failure; the raw body is kept in
        			// describe.
        			var token = jsonAnything<WXToken>(result)
        			if (token?.access_token == null){
        				accessInfo.code = -1
        				accessInfo.message = "获取登录凭证失败"
        				accessInfo.describe = jsonString(result)
        				token = null
        			}
        			resolve(token)
        		},
        		fail = fun(error){
        			accessInfo.code = -1
        			accessInfo.message = "获取登录凭证失败"
        			accessInfo.describe = error.errMsg
        			resolve(null)
        		},
        	)
        	val type = object : TypeToken<Any>() {}.type
        	val name = object : TypeToken<Any>() {}.rawType.name
        	NetworkManager.getInstance().request(options, RequestNetworkListener(options, type, name))
        	return;
        
        }))
        if (accessInfo.accessToken != null){
            val now = Math.floor(Date.now() / 1000)
            // Expiry is now plus expires_in seconds, or 5 if missing: now 1000 with expires_in
            // 7200 gives 8200.
            accessInfo.accessExpired = (now + ((accessInfo.accessToken as WXToken).expires_in ?: 5))
            wxAccessSave()
        }
    }
}

/**
 * 微信用户信息请求
 */
fun wxUserInfoRequest(): UTSPromise<Unit> {
    return wrapUTSPromise {
        val openId = accessInfo.accessToken?.openid ?: ""
        val accessToken = accessInfo.accessToken?.access_token ?: ""
        // Both openid and access token are required; otherwise userInfo is left as it was.
        if (openId.length <= 0 || accessToken.length <= 0) {
            return@wrapUTSPromise
        }
        accessInfo.userInfo = await(UTSPromise<WXUserInfo?>(fun(resolve, reject){
        	val options = RequestOptions<Any>(
        		url = "https://api.weixin.qq.com/sns/userinfo",
        		data = object : UTSJSONObject() {
        			var openid = openId
        			var access_token = accessToken
        		},
        		method = "GET",
        		dataType = "text",
        		success = fun(res){
        			var result = res.data;
        			var info = jsonAnything<WXUserInfo>(result)
        			// A response without nickname is treated as failure and yields null userInfo.
        			if (info?.nickname == null){
        				accessInfo.code = -1
        				accessInfo.message = "获取用户信息失败"
        				accessInfo.describe = jsonString(result)
        				info = null
        			}
        			resolve(info)
        		},
        		fail = fun(error){
        			accessInfo.code = -1
        			accessInfo.message = "获取用户信息失败"
        			accessInfo.describe = error.errMsg
        			resolve(null)
        		},
        	)
        	val type = object : TypeToken<Any>() {}.type
        	val name = object : TypeToken<Any>() {}.rawType.name
        	NetworkManager.getInstance().request(options, RequestNetworkListener(options, type, name))
        	return;
        }))
    }
}

/**
 * 微信授权代码请求
 */
fun wxAuthCode(): UTSPromise<Unit> {
    return wrapUTSPromise {
        accessInfo.authCode = await(UTSPromise<String>(fun(resolve, reject){
        
        	// The three callbacks are success, error(code, message) and cancel; each resolves, and
        	// failures resolve "", which makes wxAccessRequest skip.
        	UTSWechatService.login(UTSWechatCallback(
        
        		fun(result){
        			var data = (result?.get("code") as String?) ?: ""
        			if (data.length <= 0){
        				accessInfo.code = -1
        				accessInfo.message = "获取登录数据错误"
        				accessInfo.describe = JSON.stringify(result)
        			}
        			resolve(data)
        		},
        
        		fun(code, message){
        			accessInfo.code = code
        			accessInfo.message = message
        			resolve("")
        		},
        
        		fun(){
        			accessInfo.code = -1
        			accessInfo.message = "用户已取消"
        			resolve("")
        		}
        
        	))
        	return;
        
        }))
    }
}

/**
 * 微信登录认证
 */
fun wxLogin(): UTSPromise<WXAccessInfo> {
    return wrapUTSPromise {
        // The cached path skips the auth code and token exchange but still refreshes the user
        // info.
        if (wxAccessCheck()) { 
           await(wxUserInfoRequest())
           return@wrapUTSPromise accessInfo
        }
        // The order is required, since each step consumes the previous step's field; a failed step
        // makes the later ones return early.
        await(wxAuthCode())
        await(wxAccessRequest())
        await(wxUserInfoRequest())
        return@wrapUTSPromise accessInfo
    }
}

/**
 * 微信支付
 */
fun wxPay(data: String): UTSPromise<WXPaymentInfo> {
    return wrapUTSPromise {
        return@wrapUTSPromise await(UTSPromise<WXPaymentInfo>(fun(resolve, reject){
        
        	// All outcomes resolve with the shared paymentInfo, so a later payment overwrites the
        	// object an earlier caller received.
        	UTSWechatService.purchase(data, UTSWechatCallback(
        
        		fun(result){
        			paymentInfo.code = 0
        			paymentInfo.message = "支付成功，积分已添加"
        			resolve(paymentInfo)
        		},
        
        		fun(code, message){
        			paymentInfo.code = code
        			paymentInfo.message = message
        			resolve(paymentInfo)
        		},
        
        		fun(){
        			paymentInfo.code = -1
        			paymentInfo.message = "用户已取消"
        			resolve(paymentInfo)
        		}
        
        	))
        	return;
        
        }))
    }
}

/**
 * 微信启动
 */
val wechatLaunch: (WechatLaunchOption) -> Unit = { option ->
    debugMsg("==> [LAUNCH] " + option.appId)
    appInfo.appId = option.appId
    appInfo.appKey = option.appKey
    UTSAndroid.getAppContext()?.let {
        // The service is initialized only when an app context is available.
        UTSWechatService.init(it, appInfo.appId)
    }
}

/**
 * 微信前台
 */
val wechatForeground: () -> Unit = {
    debugMsg(" [RELAUNCH] ")
    setTimeout(fun(){
        // Activation runs after a 1000 ms delay.
        UTSWechatService.activate()
    }, 1000)
}

/**
 * 微信支付
 */
val wechatPay: (WechatPayOption) -> Unit = { option ->
    debugMsg(" [PAY] [" + option.appId + "] " + option.data)
    var payment = JSON.parse(option.data) as UTSJSONObject
    wxPay(jsonString(payment.get("order"))).then(fun(info: WXPaymentInfo){
        // The payment code and message are forwarded to the optional complete callback.
        debugMsg(" [PAY] [" + option.appId + "] " + jsonString(info))
        option.complete?.let { complete ->
            complete(WechatResult(info.code, info.message))
        }
    })
}

/**
 * 微信登录
 */
val wechatAuth: (WechatAuthOption) -> Unit = { option ->
    debugMsg(" [AUTH] [" + option.appId + "]")
    wxLogin().then(fun(info: WXAccessInfo){
        debugMsg(" [AUTH] [" + option.appId + "] " + info.code + " " + info.message)
        // unionid, nickname and avatar come from userInfo and are null when the user info request
        // failed.
        option.complete?.let { complete ->
            complete(WechatResult(info.code, info.message, thirdId = info.userInfo?.unionid, nickName = info.userInfo?.nickname, thirdHeadImageUrl = info.userInfo?.headimgurl))
        }
    })
}
