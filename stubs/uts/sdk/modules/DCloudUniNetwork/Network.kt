// Plain stand-in for the uni-app x runtime's network module: option and result types, and
// NetworkManager, which does the request over real HTTP (UniHttp.kt).
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type

open class RequestOptions<T>(
    open var url: String,
    open var data: Any? = null,
    open var header: UTSJSONObject? = null,
    open var method: String? = null,
    /** "json" (the default) parses the response body; any other value keeps the text. */
    open var dataType: String? = null,
    open var enableChunked: Boolean? = null,
    open var success: ((RequestSuccess<T>) -> Unit)? = null,
    open var fail: ((RequestFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
) : UTSObject()

/** Called as `RequestOptions(...)` without a type argument. */
fun RequestOptions(
    url: String,
    data: Any? = null,
    header: UTSJSONObject? = null,
    method: String? = null,
    dataType: String? = null,
    enableChunked: Boolean? = null,
    success: ((RequestSuccess<Any>) -> Unit)? = null,
    fail: ((RequestFail) -> Unit)? = null,
    complete: ((Any) -> Unit)? = null
): RequestOptions<Any> = RequestOptions<Any>(url, data, header, method, dataType, enableChunked, success, fail, complete)

open class RequestSuccess<T>(open var data: T?, open var statusCode: Number) : UTSObject()

open class RequestFail(open var errCode: Number, open var errMsg: String) : UTSObject() {
    override fun toString(): String = "{\"errCode\":$errCode,\"errMsg\":\"$errMsg\"}"
}

/** Carries the type the response data is converted to: String keeps the text. */
open class RequestNetworkListener<T>(open var options: RequestOptions<T>, open var type: Type, open var clazzName: String)

interface RequestTask {
    fun abort()
    fun onChunkReceived(listener: (RequestTaskOnChunkReceivedListenerResult) -> Unit): Number
    fun offChunkReceived(id: Number)
}

/** data holds the bytes of one chunk of the response body. */
open class RequestTaskOnChunkReceivedListenerResult(open var data: ByteArray) : UTSObject()

class NetworkManager {
    fun <T> request(options: RequestOptions<T>, listener: RequestNetworkListener<T>): RequestTask? = UniHttp.request(options, listener)

    companion object {
        private val instance = NetworkManager()
        fun getInstance(): NetworkManager = instance
    }
}

open class UploadFileOptionFiles(open var name: String? = null, open var uri: String? = null) : UTSObject()

open class UploadFileOptions(
    open var url: String,
    open var filePath: String? = null,
    open var name: String? = null,
    open var files: UTSArray<UploadFileOptionFiles>? = null,
    open var header: UTSJSONObject? = null,
    open var formData: Any? = null,
    open var success: ((UploadFileSuccess) -> Unit)? = null,
    open var fail: ((UploadFileFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
) : UTSObject()

open class UploadFileSuccess(open var data: String, open var statusCode: Number) : UTSObject()

open class UploadFileFail(open var errCode: Number, open var errMsg: String) : UTSObject() {
    override fun toString(): String = "{\"errCode\":$errCode,\"errMsg\":\"$errMsg\"}"
}

open class DownloadFileOptions(
    open var url: String,
    open var success: ((DownloadFileSuccess) -> Unit)? = null,
    open var fail: ((DownloadFileFail) -> Unit)? = null
) : UTSObject()

open class DownloadFileSuccess(open var tempFilePath: String, open var statusCode: Number) : UTSObject()

open class DownloadFileFail(open var errCode: Number, open var errMsg: String) : UTSObject()
