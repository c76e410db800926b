/*
 * Builds, signs and sends API commands and file uploads, and turns every reply into an
 * ApiResponse. apiRequestCmd fills a form body from apiState, signs it and posts it. apiResponse,
 * and the upload success handler, check the status, decrypt with apiState.secret and parse the
 * envelope. Every failure step maps through apiFailure to an err-carrying response, and neither
 * promise calls reject, so callers test err instead of catching. initServerTime sets the clock
 * offset that later timestamps add.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptionFiles
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.pmCommon.decrypt

fun apiBaseUrl(): String {
    // Any env other than "dev" uses the production URL.
    return if (apiState.env == "dev") apiState.dev else apiState.prod
}

/**
 * A failure shape made locally (no response, bad status, empty or unparsable data) as an ApiResponse.
 */
fun apiFailure(failure: UTSJSONObject): ApiResponse {
    return UTSObject.toGenericType<ApiResponse>(failure, ApiResponseTypeToken().getType())
}

/**
 * The reply text is decrypted with apiState.secret (decrypt hands plain text back unchanged), then
 * parsed as the {err, errUserMsg, res, ext, _timestamp} envelope.
 */
fun apiResponse(res: RequestSuccess<String>): ApiResponse {
    // Only status 200 counts as an answer; any other code becomes a status failure that carries
    // the response.
    if (!numberEquals(res.statusCode, 200)) {
        return apiFailure(ApiRequestStatusFailure(res))
    }
    val data = res.data ?: ""
    if (data.length <= 0) {
        return apiFailure(EmptyDataResult())
    }
    val text = decrypt(data, apiState.secret)
    // An empty result after decrypting is reported apart from an empty body.
    if (text.length <= 0) {
        return apiFailure(DecryptEmptyResult())
    }
    // The loose parse only separates text that is not JSON at all from text that fails the typed
    // parse below.
    val json = try { JSON.parseObject(text) } catch (e: Throwable) { null }
    if (json == null) {
        return apiFailure(JsonParseFailure())
    }
    // The thread's entry in globalError is cleared before the typed parse and set to the exception
    // if it fails, so it holds the outcome of that thread's last parse.
    globalError.put(Thread.currentThread().getName(), null)
    try {
        return JSON.cacheParseGson.fromJson<ApiResponse>(text, ApiResponseJsonTypeToken().getType())
    } catch (e: Exception) {
        globalError.put(Thread.currentThread().getName(), e)
        return apiFailure(ApiRequestParseFailure(e))
    }
}

/**
 * One command as a form POST to the API base URL: cmd, data (Base64 of its JSON), the device fields,
 * the session (user, token) unless anonymous, a timestamp on the server's clock, and last sign, the
 * MD5 of everything before it followed by apiState.secret. Failures come back as err values.
 */
fun apiRequestCmd(cmd: ApiRequestCmd): UTSPromise<ApiResponse> {
    return wrapUTSPromise(suspend w@{
        val body = ApiRequestCmdData(cmd)
        // A command without data is sent as the encoding of an empty object.
        body["data"] = Base64Engine().encode(jsonString(cmd.data ?: UTSJSONObject()))
        body["key"] = apiState.key
        body["user"] = if (cmd.anonymous == true) "" else apiState.user
        body["token"] = if (cmd.anonymous == true) "" else apiState.token
        // The offset moves the timestamp onto the server's clock: with the device 1500 ms behind,
        // apiState.server is 1500 and each timestamp is Date.now() + 1500, in decimal.
        body["timestamp"] = (Date.now() + apiState.server).toString(10)
        body["name"] = apiState.name
        body["channel"] = apiState.channel
        body["version"] = apiState.version
        body["build"] = apiState.build
        body["model"] = apiState.model
        body["sys"] = apiState.sys
        body["sysVersion"] = apiState.sysVersion
        body["language"] = apiState.language
        body["country"] = apiState.country
        val params = URLSearchParams(body)
        // The sign covers params exactly as serialized here, so adding or removing a field above
        // changes the signed text.
        params.append("sign", Md5().update(params.toString() + apiState.secret).hex())
        return@w await(UTSPromise<ApiResponse>(fun(resolve: (value: ApiResponse) -> Unit, reject: (error: Any?) -> Unit) {
            val options = RequestOptions<String>(
                url = apiBaseUrl(),
                data = params.toString(),
                header = FormRequestHeaders(),
                method = "POST",
                dataType = "text",
                success = fun(res: RequestSuccess<String>) {
                    resolve(apiResponse(res))
                },
                fail = fun(res: RequestFail) {
                    // A transport failure resolves like any other failure, with no response data.
                    resolve(apiFailure(ApiRequestNoResponse(res)))
                }
            )
            NetworkManager.getInstance().request<String>(options, RequestNetworkListener<String>(options, RequestStringTypeToken().getType(), RequestStringTypeToken().getRawType().getName()))
        }))
    })
}

/**
 * Sends files (or filePath) with the form fields to url, or to the API base URL. The reply is
 * decrypted like a command's; one without err (a storage service's own answer) becomes res.
 */
val apiUpload = fun(upload: ApiUpload): UTSPromise<ApiResponse> {
    return wrapUTSPromise(suspend w@{
        return@w await(UTSPromise<ApiResponse>(fun(resolve: (value: ApiResponse) -> Unit, reject: (error: Any?) -> Unit) {
            uploadFile(UploadFileOptions(
                url = upload.url ?: apiBaseUrl(),
                filePath = upload.filePath,
                name = "file",
                files = upload.files,
                formData = upload.formData,
                success = fun(res: UploadFileSuccess) {
                    if (!numberEquals(res.statusCode, 200)) {
                        resolve(apiFailure(ApiUploadStatusFailure(res)))
                        return
                    }
                    // An empty result after decrypting is reported as empty upload data.
                    val text = decrypt(res.data, apiState.secret)
                    if (text.length <= 0) {
                        resolve(apiFailure(ApiUploadEmptyData()))
                        return
                    }
                    val json = try { JSON.parseObject(text) } catch (e: Throwable) { null }
                    if (json == null) {
                        resolve(apiFailure(ApiUploadJsonParseFailure()))
                        return
                    }
                    try {
                        resolve(UTSObject.toGenericType<ApiResponse>(if (json["err"] == null) ApiUploadOk(json) else json, ApiUploadResponseType().getType()))
                    } catch (e: Throwable) {
                        // A reply that parsed as JSON but cannot become an ApiResponse, in either
                        // shape, resolves as an upload parse failure.
                        resolve(apiFailure(ApiUploadParseFailure(e)))
                    }
                },
                fail = fun(res: UploadFileFail) {
                    resolve(apiFailure(ApiUploadNoResponse(res)))
                }
            ))
        }))
    })
}

val apiImageUpload = fun(file: UploadFileOptionFiles): UTSPromise<ApiImageUploadResult> {
    return wrapUTSPromise(suspend w@{
        return@w apiImageUploadFlow(file)
    })
}

val apiAudioUpload = fun(file: UploadFileOptionFiles): UTSPromise<ApiAudioUploadResult> {
    return wrapUTSPromise(suspend w@{
        return@w apiAudioUploadFlow(file)
    })
}

/**
 * apiState.server becomes the server's clock less this device's, from the _timestamp of a "time" reply.
 */
val initServerTime = fun() {
    apiRequestCmd(ApiRequestCmd("time")).then(fun(response: ApiResponse) {
        // A reply without _timestamp leaves the offset unchanged. The offset is taken when the
        // reply arrives, so travel time counts toward it: server 5000 at device 4200 gives 800.
        val time = response._timestamp ?: return
        apiState.server = time - Date.now()
    })
}

/**
 * null, empty, unparsable text, or text for which parseObject returns null all give an empty
 * object.
 */
fun jsonParse(text: String?): UTSJSONObject {
    val source = text ?: ""
    if (source.length > 0) {
        try {
            return JSON.parseObject(source) ?: UTSJSONObject()
        } catch (e: Throwable) {
        }
    }
    return UTSJSONObject()
}

/**
 * null, or a value that cannot be stringified, gives "".
 */
fun jsonString(data: Any?): String {
    if (data == null) {
        return ""
    }
    try {
        return JSON.stringify(data)
    } catch (e: Throwable) {
        return ""
    }
}

inline fun <reified T> jsonData(data: Any?): T? {
    if (data == null) {
        return null
    }
    // Strings are parsed as JSON, and other values are stringified and then parsed, so both paths
    // pass through an object. JSON that is not an object therefore becomes an empty object before
    // conversion to T.
    val obj = if (UTSAndroid.`typeof`(data) == "string") jsonParse(data as String) else jsonParse(jsonString(data))
    try {
        return JSON.parse<T>(obj.toJSONObject().toJSONString())
    } catch (e: Throwable) {
        return null
    }
}
