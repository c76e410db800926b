/*
 * Runs a Douyin login for a uni-app Android plugin: douyinAuth calls dyLogin, which either reuses
 * a stored, unexpired access token or runs the SDK authorization, trades the returned code for a
 * token over HTTP, and then fetches the user profile. Every step reads and writes the module-level
 * appInfo and accessInfo, so douyinLaunch must set the app id and key first, and each step relies
 * on what the step before it wrote. Failures never reject a promise; they set code, message and
 * describe on accessInfo and resolve an empty value, which makes the later steps return early. The
 * token and its expiry are saved as JSON in local storage under accessKey.
 */
package uts.sdk.modules.pmDouyin

import com.syrino.uts.douyin.UTSDouyinCallback
import com.syrino.uts.douyin.UTSDouyinService
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

// 调试信息
var debugMsg: (msg: String)->Unit = fun(_: String){};
// 应用信息
val appInfo: DYAppInfo = DYAppInfo(appId = "", appKey = "");
// （本地存储）密钥信息键名
val accessKey = "app.douyin.auth.token";
// （本地存储）密钥信息
val accessInfo: DYAccessInfo = DYAccessInfo(code = 0, message = "", describe = "", authCode = "", userInfo = null, accessToken = null, accessExpired = 0);

// 初始化
val douyinLaunch = fun(option: DouyinLaunchOption){
    // 更新抖音应用
    appInfo.appId = option.appId;
    // appKey is later sent as client_secret in the token exchange, so both fields must be set
    // before any auth call.
    appInfo.appKey = option.appKey;
    // 调试信息
    debugMsg(" [LAUNCH] [${option.appId}]");
}
// 重新激活
val douyinForground = fun(){
    // 调试信息
    debugMsg(" [RELAUNCH]");
    // 激活抖音应用
    setTimeout(fun(){
        // Activation runs on a timer one second after douyinForground is called, not during the
        // call.
        UTSDouyinService.activate();
    }, 1000);
};
// 登录授权
val douyinAuth = fun(option: DouyinAuthOption){
    // 调试信息
    debugMsg(" [AUTH] [${option.appId}]");
    // 安排登录操作
    dyLogin().then(fun(info: DYAccessInfo){
        // 调试信息
        debugMsg(" [AUTH] [${option.appId}] ${jsonString(info)}");
        // 返回授权结果
        option.complete?.invoke(DouyinResult(code = info.code, message = info.message, thirdId = info.userInfo?.union_id ?: "", nickName = info.userInfo?.nickname ?: "", authCode = null, thirdHeadImageUrl = info.userInfo?.avatar ?: ""));
    });
};

// JSON解析
fun jsonParse(source: String?): UTSJSONObject {
    // 数据处理
    val text: String = source ?: "";
    // JSON处理
    var jso: UTSJSONObject = UTSJSONObject();
    // A null or empty source skips parsing, and a parse error or a null parse result also leaves
    // the empty object, so callers get an empty UTSJSONObject rather than null.
    if(text.length > 0){
        try {
            val tmp: UTSJSONObject? = JSON.parseObject(text);
            if(tmp != null) jso = tmp;
        } catch (e: Throwable) {
            jso = UTSJSONObject();
        }
    }
    return  jso;
};
// JSON转换
fun jsonString(o: Any?): String {
    // 数据处理
    if(o == null) return "";
    // JSON处理
    return try { JSON.stringify(o) } catch (e: Throwable) { "" };
};
// JSON解析
inline fun <reified T> jsonAnything(o: Any?): T? {
    // 数据处理
    if(o == null) return null;
    // 数据解析
    val jso = jsonParse(if(UTSAndroid.`typeof`(o) == "string") o as String else jsonString(o));
    // 结果返回
    return try { JSON.parse<T>(jso.toJSONObject().toJSONString()); } catch(e: Throwable) { null };
};

// 加载密钥
fun dyAccessLoad(){
    // 本地加载
    val data = getStorageSync(accessKey) as String;
    // The stored value is cast to String; an empty value means nothing was saved and leaves
    // accessInfo untouched.
    if(data.length <= 0) return;
    // 结构转换
    val json = jsonAnything<DYAccessInfo>(data);
    if(json == null) return;
    // 属性赋值
    accessInfo.accessToken = json.accessToken;
    // Only the token and its expiry are restored; authCode and userInfo keep their in-memory
    // values.
    accessInfo.accessExpired = json.accessExpired;
};
// 保存密钥
fun dyAccessSave(){
    // The whole accessInfo is written, including userInfo and messages, though dyAccessLoad reads
    // back only the token and expiry.
    setStorageSync(accessKey, JSON.stringify(accessInfo));
};
// 检查密钥：通过返回true，无法通过返回false
fun dyAccessCheck(): Boolean {
    // 加载本地密钥
    dyAccessLoad();
    // 校验密钥
    val time: Number = Math.floor(Date.now() / 1000);
    // Both sides are in seconds: with now at 12,345,678 ms, time is 12,345, and a token with
    // accessExpired 12,345 still passes.
    if (accessInfo.accessToken != null && accessInfo.accessExpired >= time) {
        accessInfo.code = 0;
        accessInfo.message = "";
        accessInfo.describe = "";
        return true;
    }
    // 删除密钥
    accessInfo.code = 0;
    accessInfo.message = "";
    accessInfo.describe = "";
    accessInfo.authCode = "";
    accessInfo.userInfo = null;
    accessInfo.accessToken = null;
    accessInfo.accessExpired = 0;
    dyAccessSave();
    // 结果函数
    return false;
};
// 请求密钥
fun dyAccessRequest(): UTSPromise<Unit> {
    // 数据检查
    return wrapUTSPromise {
        // 响应结构
        class DYResponse(
            var data: DYToken? = null,
            var message: String? = null
        ) : UTSObject()
        // With no auth code, for example after a cancelled authorization, no request is made and
        // accessToken stays null, which makes dyUserInfoRequest skip too.
        if(accessInfo.authCode.length <= 0) return@wrapUTSPromise;
        // 请求参数
        val headers: UTSJSONObject = object: UTSJSONObject() {
            var content_type: String = "application/x-www-form-urlencoded"
        };
        // Values are copied into locals first because the anonymous objects below initialise their
        // properties from them.
        val appId: String = appInfo.appId;
        val appKey: String = appInfo.appKey;
        val authCode: String = accessInfo.authCode;
        val forms: UTSJSONObject = object: UTSJSONObject() {
            var grant_type: String = "authorization_code";
            var client_key: String = appId;
            var client_secret: String = appKey;
            var code: String = authCode;
        };
        // 请求操作
        val response: DYToken? = UTSPromise<DYToken?>(fun(doResolve: (value: DYToken?)->Unit, doReject: (error: Any?)->Unit){
            // 网络请求
            val options = RequestOptions<Any>(
                url = "https://open.douyin.com/oauth/access_token/",
                data = forms,
                header = headers,
                method = "POST",
                dataType = "text",
                success = fun(res: RequestSuccess<Any>){
                    // JSON解析
                    val response = jsonAnything<DYResponse>(res.data);
                    // 数据判断
                    if(response == null || response.data == null){
                        // A body that does not parse into DYResponse with a data field records an
                        // error but still resolves null, so no token is stored.
                        accessInfo.code = -1;
                        accessInfo.message = "登录凭证解析失败";
                    }
                    // 处理异步
                    doResolve(response?.data);
                },
                fail = fun(res: RequestFail){
                    // A transport failure is reported as a failed login.
                    accessInfo.code = -1;
                    accessInfo.message = "获取登录凭证失败";
                    accessInfo.describe = res.errMsg;
                    // 处理异步
                    doResolve(null);
                }
            );
            // The token types give the listener Any as the result type; since dataType is text,
            // res.data reaches jsonAnything, which accepts either a string or an object.
            val type = object : TypeToken<Any>() {}.type;
            val className = object : TypeToken<Any>() {}.rawType.name;
            NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, className));
        }).await();
        // 记录密钥
        accessInfo.accessToken = response;
        // A null result leaves accessToken null and skips saving, so storage keeps the state
        // cleared by dyAccessCheck.
        if(accessInfo.accessToken != null){
            val time: Number = Math.floor(Date.now() / 1000);
            // expires_in is in seconds and is added to the current time in seconds. A missing
            // expires_in adds 5 seconds.
            val expire: Number = accessInfo.accessToken!!.expires_in ?: 5;
            // With time 1,000 and expires_in 7,200, accessExpired becomes 8,200, and dyAccessCheck
            // accepts the token until the clock passes 8,200 seconds.
            accessInfo.accessExpired = time + expire;
            // 保存密钥
            dyAccessSave();
        }
    };
};
// 请求用户信息
fun dyUserInfoRequest(): UTSPromise<Unit> {
    // 数据检查
    return wrapUTSPromise {
        // 响应结构
        class DYResponse(
            var log_id: String? = null,
            var err_no: Number? = null,
            var err_msg: String? = null,
            var data: DYUserInfo? = null
        ) : UTSObject()
        // If the token lacks open_id or access_token, for example after a failed exchange, no
        // request is made and userInfo keeps its old value.
        val openId: String = accessInfo.accessToken?.open_id ?: "";
        val accessToken: String = accessInfo.accessToken?.access_token ?: "";
        if(openId.length <= 0 || accessToken.length <= 0) return@wrapUTSPromise;
        // 请求参数
        val headers: UTSJSONObject = object: UTSJSONObject() {
            var content_type: String = "application/json"
        };
        // Unlike the token request, which passes the object itself, this body is serialised to a
        // JSON string before sending.
        val body: String = jsonString(object: UTSJSONObject() {
            var open_id: String = openId;
            var access_token: String = accessToken;
        });
        // 请求操作
        val userInfo = UTSPromise<DYUserInfo?>(fun(doResolve: (value: DYUserInfo?)->Unit, doReject: (error: Any?)->Unit){
            // 网络请求
            val options = RequestOptions<Any>(
                url = "https://open.douyin.com/oauth/userinfo/",
                data = body,
                header = headers,
                method = "POST",
                dataType = "text",
                success = fun(res: RequestSuccess<Any>){
                    // JSON解析
                    val response = jsonAnything<DYResponse>(res.data);
                    // 数据判断
                    if(response == null){
                        // Three response failures (unparsable body, non-zero err_no, missing data)
                        // each drop authCode and token and save, so the next dyAccessCheck fails
                        // and forces a new authorization.
                        accessInfo.code = -1;
                        accessInfo.message = "解析用户信息失败";
                        accessInfo.authCode = "";
                        accessInfo.accessToken = null;
                        accessInfo.accessExpired = 0;
                        dyAccessSave();
                    }else if(!numberEquals(response.err_no, 0)){
                        // The server's err_no becomes the error code; a null err_no also lands
                        // here because it does not equal 0, and falls back to -1.
                        accessInfo.code = response.err_no ?: -1;
                        accessInfo.message = response.err_msg ?: "获取用户信息失败";
                        accessInfo.authCode = "";
                        accessInfo.accessToken = null;
                        accessInfo.accessExpired = 0;
                        dyAccessSave();
                    }else if(response.data == null){
                        accessInfo.code = -1;
                        accessInfo.message = "解析用户信息失败";
                        accessInfo.authCode = "";
                        accessInfo.accessToken = null;
                        accessInfo.accessExpired = 0;
                        dyAccessSave();
                    };
                    // 处理异步
                    doResolve(response?.data);
                },
                fail = fun(res: RequestFail){
                    // A transport failure records the error but, unlike the response failures,
                    // keeps the stored token.
                    accessInfo.code = -1;
                    accessInfo.message = "获取用户信息失败";
                    accessInfo.describe = res.errMsg;
                    // 处理异步
                    doResolve(null);
                }
            );
            val type = object : TypeToken<Any>() {}.type;
            val className = object : TypeToken<Any>() {}.rawType.name;
            NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, className));
        }).await();
        // 记录信息
        accessInfo.userInfo = userInfo;
    };
};
// 请求授权
fun dyAuthCode(): UTSPromise<Unit> {
    // 数据检查
    return wrapUTSPromise {
        // 授权操作
        val response = UTSPromise<String>(fun(doResolve: (value: String)->Unit, doReject: (error: Any?)->Unit){
            // Activity初始化
            val current = UTSAndroid.getUniActivity();
            // Without a current activity the SDK cannot start; an empty code is resolved so the
            // token and profile steps skip their requests.
            if (current == null) {
                accessInfo.code = -1;
                accessInfo.message = "";
                accessInfo.describe = "Activity is null";
                doResolve("");
                return;
            }
            // 更新密钥
            UTSDouyinService.init(current, appInfo.appId);
            // 开始登录
            UTSDouyinService.login(
                current,
                callback = UTSDouyinCallback(
                    success = fun(map: UTSJSONObject?){
                        // code数据
                        val auth = map?.get("authCode") as String?;
                        // code判断
                        if(auth?.length ?: 0 <= 0 ){
                            // A success callback without a usable authCode is recorded as an
                            // error, and an empty code is resolved.
                            accessInfo.code = -1;
                            accessInfo.message = "获取登录数据错误";
                        }
                        // 处理异步
                        doResolve(auth ?: "");
                    },
                    error = fun(errno: Number, msg: String){
                        // The SDK's error number and text are copied unchanged into accessInfo.
                        accessInfo.code = errno;
                        accessInfo.message = msg;
                        // 处理异步
                        doResolve("");
                    },
                    cancel = fun(){
                        // Cancellation uses -1 like the other local errors, so callers tell it
                        // apart only by message.
                        accessInfo.code = -1;
                        accessInfo.message = "用户已取消";
                        // 处理异步
                        doResolve("");
                    },
                )
            );
        }).await();
        // 记录代码
        accessInfo.authCode = response;
    };
};
// 请求登录
fun dyLogin(): UTSPromise<DYAccessInfo> {
    // 数据检查
    return wrapUTSPromise {
        // dyAccessCheck loads the stored token; if it is still valid, only the profile is fetched
        // again, since userInfo is never restored from storage.
        if(dyAccessCheck()){
            dyUserInfoRequest().await();
        }else{
            // 安排登录
            dyAuthCode().await();
            dyAccessRequest().await();
            dyUserInfoRequest().await();
        };
        // 返回结果
        accessInfo
    };
};
