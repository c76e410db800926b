/*
 * Runs a QQ login for the host app and hands the result to a caller's callback. tencentLaunch
 * stores the app id and key in shared module state, and tencentAuth starts qqLogin. qqLogin first
 * looks for a stored token that has not expired, and asks the native service for a new token when
 * there is none. It then fetches the profile and union id from graph.qq.com. Each step writes its
 * status code, message and user data into the one shared accessInfo object. The JSON helpers turn
 * text, UTSJSONObject and typed classes into each other, and they return an empty value or null
 * instead of throwing.
 */
package uts.sdk.modules.pmTencent

import com.syrino.uts.tencent.UTSTencentCallback
import com.syrino.uts.tencent.UTSTencentService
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
import io.dcloud.uts.globalError
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

/**
 * Does nothing by default. It is a var so a caller can replace it to receive the module's log
 * lines.
 */
var debugMsg: (msg: String) -> Unit = { msg: String ->
};
/**
 * Filled in by tencentLaunch. The login steps read the app id from here, and the network steps
 * return early while it is empty.
 */
val appInfo: QQAppInfo = QQAppInfo("", "");
val accessKey: String = "app.qq.auth.token";
/**
 * The single shared login state. Each step changes it in place, and qqLogin resolves with this
 * same instance.
 */
val accessInfo : QQAccessInfo = QQAccessInfo(0, "", "", "", null, null, 0);

val tencentLaunch = fun (option: TencentLaunchOption) {
	debugMsg("==> [LAUNCH] " + option.appId);
	appInfo.appId = option.appId;
	appInfo.appKey = option.appKey;
};

val tencentForground = fun () {
	debugMsg("==> [RELAUNCH]");
	// The native activate call runs one second after the foreground event, not straight away.
	setTimeout(fun (){
		UTSTencentService.activate();
	}, 1000)
};

val tencentAuth = fun (option: TencentAuthOption) {
	debugMsg(" [AUTH] [${option.appId}]");
	// No rejection handler is attached. Status comes from the code and message in info, and
	// missing user fields become empty strings.
	qqLogin().then(fun (info: QQAccessInfo){
		debugMsg(" [AUTH] [${option.appId}] ${jsonString(info)}");
		val complete = option.complete;
		if(complete != null){
			complete(TencentResult(
				code = info.code,
				message = info.message,
				thirdId = info.userInfo?.unionid ?: "",
				nickName = info.userInfo?.nickname ?: "",
				thirdHeadImageUrl = info.userInfo?.headimgurl ?: ""
			));
		}
	});
};

/**
 * Returns an empty object when the input is null, empty or unparseable, or when parsing gives
 * null.
 */
fun jsonParse(_text: String?): UTSJSONObject{
	val text = _text ?: "";
	val empty = UTSJSONObject();
	if(text.length > 0){
		val parsed = try{
			JSON.parseObject(text);
		}catch(e: Throwable) {
			null;
		};
		if(parsed != null){
			return parsed;
		}
	}
	return empty;
}

/**
 * Returns an empty string when the input is null or cannot be serialized.
 */
fun jsonString(s: Any?): String{
	if(s == null) return "";
	val result = try{
		JSON.stringify(s);
	}catch(e: Throwable){
		null;
	};
	return result ?: "";
}

/**
 * Strings are parsed directly, and other values are serialized first, so both kinds go through
 * jsonParse and come out as normalized JSON text. Null input gives null.
 */
inline fun <reified T> jsonAnything(_s: Any?): T? {
	if(_s == null) return null;
	val obj = if(UTSAndroid.`typeof`(_s) == "string"){
		jsonParse(_s as String);
	}else{
		jsonParse(jsonString(_s));
	}
	// Round-trip through JSON text, then let Gson build T; parse errors are recorded per thread
	val result = try{
		val json = obj.toJSONObject().toJSONString();
		// When T is String, the normalized JSON text itself is returned and Gson is not used.
		if(T::class.java.simpleName == "String"){
			return json as T;
		}
		// Clears this thread's entry first, so a caller does not see an error left over from an
		// earlier parse.
		globalError.put(Thread.currentThread().name, null);
		try{
			JSON.cacheParseGson.fromJson<T>(json, object : TypeToken<T>(){}.type);
		}catch(e: Exception){
			globalError.put(Thread.currentThread().name, e);
			null;
		}
	}catch(e: Throwable){
		null;
	}
	return result;
}


/**
 * Only the token and its expiry are restored from storage. The code, message and userInfo keep
 * their values in memory.
 */
fun qqAccessLoad(){
	val _json = getStorageSync(accessKey);
	val json = (_json as String);
	if(json.length > 0){
		val r = jsonAnything<QQAccessInfo>(json);
		if(r != null){
			accessInfo.accessToken = r.accessToken;
			accessInfo.accessExpired = r.accessExpired;
		}
	}
}

fun qqAccessSave(){
	setStorageSync(accessKey, JSON.stringify(accessInfo));
}

fun qqAccessCheck(): Boolean{
	qqAccessLoad();
	// Current time in whole seconds, for example 1234567890 ms gives 1234567.
	val now: Number = Math.floor(Date.now() / 1000);
	// The token counts as valid while its stored expiry is at or after now. This branch resets the
	// status fields but keeps userInfo.
	if(accessInfo.accessToken != null && (accessInfo.accessExpired >= now)){
		accessInfo.code = 0;
		accessInfo.message = "";
		accessInfo.describe = "";
		return true;
	}else{
		// Clears every field and saves the cleared state, so the expired token is not loaded
		// again.
		accessInfo.code = 0;
		accessInfo.message = "";
		accessInfo.describe = "";
		accessInfo.authCode = "";
		accessInfo.userInfo = null;
		accessInfo.accessToken = null;
		accessInfo.accessExpired = 0;
		qqAccessSave();
		return false;
	}
}

/**
 * Does nothing unless the app id, open id and access token are all non-empty. A failed request
 * resolves with null instead of rejecting, so the steps after it still run.
 */
fun qqUserInfoRequest(): UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		val appId: String = appInfo.appId;
		val openId: String = accessInfo.accessToken?.open_id ?: "";
		val accessToken: String = accessInfo.accessToken?.access_token ?: "";
		if(appId.length<=0 || openId.length<=0 || accessToken.length<=0) return@w;
		val data = object: UTSJSONObject(){
			var openid:String = openId;
			var access_token:String = accessToken;
			var oauth_consumer_key:String = appId;
		}
		val result = UTSPromise<QQUserResult?>{ resolve,reject->
			val options = RequestOptions<Any>(
				url = "https://graph.qq.com/user/get_user_info",
				data = data,
				method = "GET",
				dataType = "text",
				success = fun (res: RequestSuccess<Any>) {
					resolve(jsonAnything<QQUserResult>(res.data));
				},
				fail = fun(fail: RequestFail) {
					resolve(null)
				}
			);
			val type = object : TypeToken<Any>(){}.type;
			val name = object : TypeToken<Any>(){}.rawType.name;
			NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, name));
		}.await();
		// A missing result or a missing ret counts as -1, so a failed request also sets code -2.
		// The profile fields are still written, as empty strings.
		if(!numberEquals(result?.ret ?: -1, 0)){
			accessInfo.code = -2;
			accessInfo.message = "获取用户信息错误";
			accessInfo.describe = jsonString(result);
		}
		val nickname = result?.nickname ?: "";
		val figureurl_qq_1 = result?.figureurl_qq_1 ?: "";
		val figureurl_qq_2 = result?.figureurl_qq_2 ?: "";
		val userInfo = accessInfo.userInfo;
		if(userInfo != null){
			userInfo.nickname = nickname;
			// Uses figureurl_qq_2 when it is non-empty, and falls back to figureurl_qq_1
			// otherwise.
			userInfo.headimgurl = if(figureurl_qq_2.length > 0) figureurl_qq_2 else figureurl_qq_1;
		} else {
			accessInfo.userInfo = QQUserInfo(
				nickname = nickname,
				headimgurl = if(figureurl_qq_2.length > 0) figureurl_qq_2 else figureurl_qq_1
			);
		}
	})
}

/**
 * Takes the same guards as the profile request, and adds unionid=1 and fmt=json to the query.
 */
fun qqUnionIdRequest(): UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		val appId : String = appInfo.appId;
		val openId : String = accessInfo.accessToken?.open_id ?: "";
		val accessToken : String = accessInfo.accessToken?.access_token ?: "";
		if(appId.length <=0 || openId.length<=0 || accessToken.length<=0) return@w;
		val data = object : UTSJSONObject(){
			var openid:String = openId;
			var access_token:String = accessToken;
			var oauth_consumer_key:String = appId;
			var unionid:Number = 1;
			var fmt:String = "json";
		}
		val result = UTSPromise<QQUnionResult?>{ resolve,reject-> 
			val options = RequestOptions<Any>(
				url = "https://graph.qq.com/oauth2.0/me",
				data = data,
				method = "GET",
				dataType = "text",
				success = fun (res: RequestSuccess<Any>){
					resolve(jsonAnything<QQUnionResult>(res.data));
				},
				fail = fun (fail: RequestFail){
					resolve(null)
				},
			);
			val type = object : TypeToken<Any>(){}.type;
			val name = object : TypeToken<Any>(){}.rawType.name;
			NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, type, name));
		}.await();
		val unionid = result?.unionid ?: "";
		// An empty union id sets code -1, and the empty value is still stored on userInfo.
		if(unionid.length <=0){
			accessInfo.code = -1;
			accessInfo.message = "获取用户UnionID错误";
			accessInfo.describe = jsonString(result);
		}
		val userInfo = accessInfo.userInfo;
		if(userInfo != null){
			userInfo.unionid = unionid;
		}else{
			accessInfo.userInfo = QQUserInfo(
				unionid = unionid
			);
		}
	})
}

/**
 * Has the native service log in. Every outcome resolves the promise (a token, a native error, or a
 * user cancel), so the await always finishes. A missing activity resolves null before init is
 * called.
 */
fun qqAuthCode(): UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		val info = accessInfo;
		val token = UTSPromise<QQToken?>(fun (resolve, reject){
			val activity = UTSAndroid.getUniActivity();
			if(activity == null){
				accessInfo.code = -1;
				accessInfo.message = "";
				accessInfo.describe = "Activity is null"
				resolve(null);
				return;
			}
			val appId = appInfo.appId;
			UTSTencentService.init(activity, appId);
			UTSTencentService.login(activity, UTSTencentCallback(fun (
				data: UTSJSONObject?
			){
				val openId = (data?.get("openid") as String?) ?: "";
				val accessToken = (data?.get("access_token") as String?) ?: "";
				val accessExpired = (data?.get("expires_in") as Number?) ?: 0;
				// A token with missing fields is still resolved, but the -1 code stops the save
				// further down.
				if(openId.length<=0 || accessToken.length<=0){
					accessInfo.code = -1;
					accessInfo.message = "获取";
					accessInfo.describe = JSON.stringify(data);
				}
				resolve(QQToken(openId, accessToken, accessExpired));
			}, fun (code: Number, message: String){
				accessInfo.code = code;
				accessInfo.message = message;
				resolve(null);
			}, fun (){
				accessInfo.code = -1;
				accessInfo.message = "用户已取消";
				resolve(null);
			}))
		}).await();
		// Assigned even when null. The later requests then see an empty open id and return early.
		info.accessToken = token;
		// A token that arrived whole is saved with its expiry, so the next check finds it until then.
		if(token != null && numberEquals(info.code, 0)){
			// The expiry is now in seconds plus expires_in. For example, 1000 plus 7200 gives
			// 8200.
			info.accessExpired = Math.floor(Date.now() / 1000) + (token.expires_in ?: 0);
			qqAccessSave();
		}
	})
}

/**
 * The union id is fetched in both branches. A failing step writes its own code and message and
 * does not reset earlier ones, so the code returned is the one written last.
 */
fun qqLogin(): UTSPromise<QQAccessInfo> {
	return wrapUTSPromise(suspend w@{
		if (qqAccessCheck() == true) {
			qqUserInfoRequest().await();
		}else{
			qqAuthCode().await();
			qqUserInfoRequest().await();
		}
		qqUnionIdRequest().await();
		return@w accessInfo;
	})
}
