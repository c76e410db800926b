/*
 * Uploads an audio file in two steps and returns a result holding either a sign or a failure
 * message. First it asks the server, with the command KPTask.getAudioUploadFormdata, for an upload
 * form containing a target URL and form fields. Then it uploads the file to that URL with those
 * fields and reads a sign from the reply. Every failed step sets the same message and returns
 * early, leaving the sign as it was constructed.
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
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptionFiles

internal suspend fun apiAudioUploadFlow(file: UploadFileOptionFiles): ApiAudioUploadResult {
	// Local holder for the first reply: formUrl is the upload target and formData holds the fields
	// sent along with the file.
	open class AudioUploadForm(
		formUrl: String? = null,
		formData: UTSJSONObject? = null,
	): UTSObject() {
		open var formUrl: String? = null
		open var formData: UTSJSONObject? = null
		init {
			this.formUrl = formUrl
			this.formData = formData
		}
	}
	// Keeps AudioUploadForm's full type at runtime so toGenericType and Gson know what to build.
	class AudioUploadFormTypeToken: TypeToken<AudioUploadForm>() {
	}
	var uploadSign:String =""
	val result: ApiAudioUploadResult = ApiAudioUploadResult("", "")
	// Any err value other than "ok" ends the flow before parsing is attempted.
	val response: ApiResponse = await(apiRequestCmd(ApiRequestCmd(cmd = "KPTask.getAudioUploadFormdata")))
	if (response.err != "ok") {
		
		result.message = "音频文件上传失败"
		return result
	}
	val formRes = response.res
	// Arrays are converted directly; otherwise the reply is serialized to a JSON string and parsed
	// by Gson. A Gson failure is stored in globalError under the thread name and yields null, and
	// any other throwable is logged and also yields null.
	val uploadForm = if (formRes != null) {
		try {
			if (UTSArray.isArray(formRes)) {
				UTSObject.toGenericType(formRes, AudioUploadFormTypeToken().getType()) as AudioUploadForm?
			} else {
				when (UTSAndroid.`typeof`(formRes)) {
					"boolean" -> UTSObject.toGenericType(formRes, AudioUploadFormTypeToken().getType()) as AudioUploadForm?
					else -> {
						var formJson:String = (formRes as UTSJSONObject).toJSONObject().toJSONString()
						when (AudioUploadForm::class.java.getSimpleName()) {
							"String" -> formJson as AudioUploadForm
							else -> {
								globalError.put(Thread.currentThread().getName(), null)
								try {
									JSON.cacheParseGson.fromJson<AudioUploadForm>(formJson, AudioUploadFormTypeToken().getType())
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
	
	// A null form, a null URL and an empty URL all become "", so one length check covers every
	// case.
	val formUrl = uploadForm?.formUrl ?: ""
	if (formUrl.length <= 0) {
		
		result.message = "音频文件上传失败"
		return result
	}
	
	// uploadForm is non-null here, because a null form already returned above; the file's uri is
	// sent as the file path.
	val uploadResponse: ApiResponse = await(apiUpload(ApiUpload(url = formUrl, formData = uploadForm?.formData, filePath = file.uri)))
	if (uploadResponse.err != "ok") {
		
		result.message = "音频文件上传失败"
		return result
	}
	val uploadRes = uploadResponse.res
	// Converts the upload reply with the same array, JSON-string and Gson steps as the form reply.
	val uploadData = if (uploadRes != null) {
		try {
			if (UTSArray.isArray(uploadRes)) {
				UTSObject.toGenericType(uploadRes, AudioUploadDataTypeToken().getType()) as ApiAudioUploadData?
			} else {
				when (UTSAndroid.`typeof`(uploadRes)) {
					"boolean" -> UTSObject.toGenericType(uploadRes, AudioUploadDataTypeToken().getType()) as ApiAudioUploadData?
					else -> {
						var dataJson:String = (uploadRes as UTSJSONObject).toJSONObject().toJSONString()
						when ("ApiAudioUploadData") {
							"String" -> dataJson as ApiAudioUploadData
							else -> {
								globalError.put(Thread.currentThread().getName(), null)
								try {
									JSON.cacheParseGson.fromJson<ApiAudioUploadData>(dataJson, AudioUploadDataJsonTypeToken().getType())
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
	// An empty sign, or upload data that failed to parse, counts as a failed upload.
	if (uploadSign.length <= 0) {
		result.message = "音频文件上传失败"
		return result
	}
	
	result.sign = uploadSign
	return result
}
