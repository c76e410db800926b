/*
 * Sends the request as KPTask.generateByImage, awaits the reply and turns its res payload into
 * ApiGenerateImageResult. It returns null when err is not "ok", when res is null, or when
 * conversion throws, which is logged.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken

suspend fun generateByImageResult(req: ApiGenerateImageReq): ApiGenerateImageResult? {
	val response = await(
		apiRequestCmd(
			ApiRequestCmd("KPTask.generateByImage", req)
		)
	);
	if (response.err != "ok") {
		return null;
	}
	val res = response.res;
    val typeToken = object : TypeToken<ApiGenerateImageResult>() {}
	if (res == null) {
		return null;
	}
    try {
		// Arrays and booleans are converted through the captured generic type; objects are
		// serialised to a JSON string and parsed back.
		if (UTSArray.isArray(res)) {
			 return UTSObject.toGenericType<ApiGenerateImageResult>(res, typeToken.type);
        } else if (UTSAndroid.`typeof`(res) == "boolean") {
			 return UTSObject.toGenericType<ApiGenerateImageResult>(res, typeToken.type);
        } else {
			val jsonStr = (res as UTSJSONObject).toJSONObject().toJSONString()
			return JSON.parse<ApiGenerateImageResult>(jsonStr)
        }
    } catch (e: Throwable) {
		debugLog("==> json data error", "${e}"); // 解析API响应数据失败
    }
	return null;
}
