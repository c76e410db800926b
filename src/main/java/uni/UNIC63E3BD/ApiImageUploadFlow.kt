/*
 * Uploads one image in a single request and returns either the server's sign or a failure message.
 * The file goes in the files list, and ImageUploadParams is the form data. The reply is converted
 * to ApiImageUploadData, and a missing or empty sign counts as failure.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptionFiles

internal suspend fun apiImageUploadFlow(file: UploadFileOptionFiles): ApiImageUploadResult {
	var uploadSign:String =""
	val result: ApiImageUploadResult = ApiImageUploadResult("", "")
	
	// No url is passed here, only the form data and a one-element file list.
	val response: ApiResponse = await(apiUpload(ApiUpload(formData = ImageUploadParams(), files = _uA(
		file
	))))
	if (response.err != "ok") {
		
		result.message = "上传文件失败！"
		return result
	}
	val res = response.res
	// Arrays are converted directly; objects go through a JSON string and Gson, and any failure
	// yields null.
	val uploadData = if (res != null) {
		try {
			if (UTSArray.isArray(res)) {
				UTSObject.toGenericType(res, ImageUploadDataTypeToken().getType()) as ApiImageUploadData?
			} else {
				when (UTSAndroid.`typeof`(res)) {
					"boolean" -> UTSObject.toGenericType(res, ImageUploadDataTypeToken().getType()) as ApiImageUploadData?
					else -> {
						var dataJson:String = (res as UTSJSONObject).toJSONObject().toJSONString()
						when ("ApiImageUploadData") {
							"String" -> dataJson as ApiImageUploadData
							else -> {
								globalError.put(Thread.currentThread().getName(), null)
								try {
									JSON.cacheParseGson.fromJson<ApiImageUploadData>(dataJson, ImageUploadDataJsonTypeToken().getType())
								}
								catch (e: Exception) {
									globalError.put(Thread.currentThread().getName(), e)
									null
								}
							}
						}
					}
				}
			}
		} catch (e: Throwable) {
			debugLog("==> json data error", e.toString())
			null
		}
	} else {
		null
	}
	if (uploadData != null) {
		uploadSign = uploadData.sign
	}
	// Covers both a reply that failed to parse and an empty sign.
	if (uploadSign.length <= 0) {
		result.message = "上传文件失败！"
		return result
	}
	
	result.sign = uploadSign
	return result
}
