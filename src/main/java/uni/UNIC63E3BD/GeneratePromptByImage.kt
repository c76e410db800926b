/*
 * Sends req to KPTask.generatePromptByImage and converts the payload into an
 * ApiGenerateImageResult. It returns null when the error field is not ok, when the payload is null
 * or when conversion fails. Object payloads are serialized to JSON and parsed with the cached Gson
 * instance.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken

suspend fun generatePromptByImage(req: ApiGenerateImageReq): ApiGenerateImageResult? {
  val res = await(apiRequestCmd(
    cmd = ApiRequestCmd(
      apiCmd = "KPTask.generatePromptByImage",
      vars = req
    )
  ))
  if (res.err != "ok") {
    return null
  }
  val data = res.res
  val type = object : TypeToken<ApiGenerateImageResult>() {}.type
  if (data == null) {
    return null
  }
  try {
    if (UTSArray.isArray(data)) {
        return UTSObject.toGenericType<ApiGenerateImageResult>(data, type);
    }
    if (UTSAndroid.`typeof`(data) == "boolean") {
        return UTSObject.toGenericType<ApiGenerateImageResult>(data, type);
    }
    // Data that is not a UTSJSONObject fails this cast and becomes null in the catch below.
    val json: String = (data as UTSJSONObject).toJSONObject().toJSONString();
    if ("String" == ApiGenerateImageResult::class.java.simpleName) {
        return json as ApiGenerateImageResult;
    }
    // Clearing this thread's globalError entry first means an entry left after the call belongs to
    // this parse.
    globalError.put(Thread.currentThread().name, null);
    try {
        return JSON.getCacheParseGson().fromJson<ApiGenerateImageResult>(json, object : TypeToken<ApiGenerateImageResult>() {}.type);
    }
    catch (e: Exception) {
        globalError.put(Thread.currentThread().name, e);
        return null;
    }
  }
  catch (e: Throwable) {
      // Callers cannot tell a conversion failure from a failed request, because both give null.
      debugLog("==> json data error", "" + e);
      return null;
  }
}
