// Plain stand-in for the uni-app x runtime's HTTP layer: java.net.HttpURLConnection on background
// threads, every callback posted to the main looper, HostUI.pendingIo counting the requests in
// flight, and hosts named in the system property uni.hostMap rewritten to a local base URL.
package uts.sdk.modules.DCloudUniNetwork

import android.os.Handler
import android.os.Looper
import io.dcloud.uniapp.extapi.HostUI
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.util.concurrent.Executors

internal class UniHttpTask : RequestTask {
    @Volatile var aborted = false
    @Volatile var conn: HttpURLConnection? = null
    private val listeners = LinkedHashMap<Int, (RequestTaskOnChunkReceivedListenerResult) -> Unit>()
    private var nextId = 0

    override fun abort() {
        aborted = true
        conn?.disconnect()
    }

    override fun onChunkReceived(listener: (RequestTaskOnChunkReceivedListenerResult) -> Unit): Number {
        listeners[++nextId] = listener
        return nextId
    }

    override fun offChunkReceived(id: Number) {
        listeners.remove(id.toInt())
    }

    fun chunk(bytes: ByteArray) {
        if (!aborted) listeners.values.toList().forEach { it(RequestTaskOnChunkReceivedListenerResult(bytes)) }
    }
}

internal object UniHttp {
    val main = Handler(Looper.getMainLooper())
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "uni-http").apply { isDaemon = true } }
    private const val NETWORK_ERROR = 600003

    /** "host1=http://127.0.0.1:PORT,host2=..." in uni.hostMap sends host1's URLs to that base, path and query kept. */
    fun mapUrl(url: String): String {
        // Rewrites any host listed in the uni.hostMap system property to a local base URL, which
        // the uni-app x runtime does not do.
        val map = System.getProperty("uni.hostMap") ?: return url
        val uri = try { URI(url) } catch (e: Exception) { return url }
        for (entry in map.split(",")) {
            val eq = entry.indexOf('=')
            if (eq > 0 && entry.substring(0, eq).trim() == uri.host) {
                return entry.substring(eq + 1).trim().trimEnd('/') + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
            }
        }
        return url
    }

    /** Runs work on a background thread and done on the main looper; pendingIo counts it until done has run. */
    fun <R> background(work: () -> R, done: (Result<R>) -> Unit) {
        HostUI.pendingIo.incrementAndGet()
        pool.execute {
            val result = runCatching(work)
            main.post {
                try { done(result) } finally { HostUI.pendingIo.decrementAndGet() }
            }
        }
    }

    /** The keys and values of a data object (a UTSJSONObject, a map or a typed object), as strings. */
    fun fields(data: Any?): List<Pair<String, String>> {
        if (data == null || data is String) return emptyList()
        val json = JSON.cacheParseGson.toJsonTree(data)
        if (!json.isJsonObject) return emptyList()
        return json.asJsonObject.entrySet().filter { !it.value.isJsonNull }
            .map { it.key to (if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()) }
    }

    private fun urlEncode(pairs: List<Pair<String, String>>): String =
        pairs.joinToString("&") { URLEncoder.encode(it.first, "UTF-8") + "=" + URLEncoder.encode(it.second, "UTF-8") }

    /** Header keys written as Kotlin names ("content_type") are sent with dashes ("content-type"). */
    private fun headers(header: UTSJSONObject?): List<Pair<String, String>> = fields(header).map { it.first.replace('_', '-') to it.second }

    private fun open(url: String, method: String, headers: List<Pair<String, String>>): HttpURLConnection {
        val conn = URL(mapUrl(url)).openConnection() as HttpURLConnection
        conn.requestMethod = method
        // Both timeouts are fixed at 60000 ms. uni.request in uni-app x takes a timeout option
        // with that default, and this stub has no field for it.
        conn.connectTimeout = 60000
        conn.readTimeout = 60000
        for ((k, v) in headers) conn.setRequestProperty(k, v)
        return conn
    }

    private fun body(conn: HttpURLConnection): InputStream =
        if (conn.responseCode >= 400) conn.errorStream ?: ByteArrayInputStream(ByteArray(0)) else conn.inputStream

    fun cacheDir(name: String): File =
        File(UTSAndroid.getAppContext()?.cacheDir ?: File(System.getProperty("java.io.tmpdir")), name).apply { mkdirs() }

    /** Downloads url into file (on the calling background thread) and gives the HTTP status. */
    fun fetch(url: String, file: File): Int {
        val conn = open(url, "GET", emptyList())
        val status = conn.responseCode
        body(conn).use { input -> file.outputStream().use { input.copyTo(it) } }
        conn.disconnect()
        return status
    }

    fun <T> request(options: RequestOptions<T>, listener: RequestNetworkListener<T>): RequestTask {
        val task = UniHttpTask()
        val method = (options.method ?: "GET").uppercase()
        val headers = headers(options.header).toMutableList()
        val data = options.data
        var url = options.url
        var payload: ByteArray? = null
        if (method == "GET" || method == "HEAD") {
            val query = if (data is String) data else urlEncode(fields(data))
            if (query.isNotEmpty()) url += (if (url.contains('?')) "&" else "?") + query
        } else if (data != null) {
            val type = headers.firstOrNull { it.first.equals("content-type", true) }?.second
            payload = when {
                data is String -> data.toByteArray()
                data is ByteArray -> data
                type != null && type.contains("x-www-form-urlencoded") -> urlEncode(fields(data)).toByteArray()
                else -> {
                    if (type == null) headers.add("Content-Type" to "application/json")
                    JSON.stringify(data).toByteArray()
                }
            }
        }
        background({
            val conn = open(url, method, headers)
            task.conn = conn
            if (payload != null) {
                conn.doOutput = true
                conn.outputStream.use { it.write(payload) }
            }
            val status = conn.responseCode
            val out = ByteArrayOutputStream()
            body(conn).use { input ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    if (options.enableChunked == true) {
                        val chunk = buf.copyOf(n)
                        main.post { task.chunk(chunk) }
                    }
                }
            }
            conn.disconnect()
            status to out.toByteArray()
        }) { result ->
            val response = result.getOrNull()
            if (response == null || task.aborted) {
                val fail = RequestFail(NETWORK_ERROR, if (task.aborted) "request:fail abort" else "request:fail " + result.exceptionOrNull())
                options.fail?.invoke(fail)
                options.complete?.invoke(fail)
                return@background
            }
            val text = String(response.second, Charsets.UTF_8)
            val value: Any? = if (listener.type == String::class.java || (options.dataType ?: "json") != "json") text
                else (try { JSON.parse(text) } catch (e: Throwable) { null }) ?: text
            @Suppress("UNCHECKED_CAST")
            val success = RequestSuccess(value as T?, response.first)
            options.success?.invoke(success)
            options.complete?.invoke(success)
        }
        return task
    }

    /**
     * Returns nothing. uni.uploadFile in uni-app x returns an UploadTask that can abort the upload
     * or report its progress.
     */
    fun upload(options: UploadFileOptions) {
        val boundary = "----UniFormBoundary" + System.nanoTime()
        val files = options.files?.map { (it.name ?: "file") to (it.uri ?: "") }
            ?: listOf((options.name ?: "file") to (options.filePath ?: ""))
        val form = fields(options.formData)
        val headers = headers(options.header) + ("Content-Type" to "multipart/form-data; boundary=$boundary")
        background({
            val conn = open(options.url, "POST", headers)
            conn.doOutput = true
            conn.outputStream.use { out ->
                fun line(s: String) = out.write((s + "\r\n").toByteArray())
                for ((k, v) in form) {
                    line("--$boundary"); line("Content-Disposition: form-data; name=\"$k\""); line(""); line(v)
                }
                for ((name, path) in files) {
                    val file = File(path.removePrefix("file://"))
                    line("--$boundary")
                    line("Content-Disposition: form-data; name=\"$name\"; filename=\"${file.name}\"")
                    line("Content-Type: " + (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"))
                    line("")
                    out.write(file.readBytes())
                    line("")
                }
                line("--$boundary--")
            }
            val status = conn.responseCode
            val text = body(conn).use { String(it.readBytes(), Charsets.UTF_8) }
            conn.disconnect()
            status to text
        }) { result ->
            val response = result.getOrNull()
            if (response == null) {
                val fail = UploadFileFail(NETWORK_ERROR, "uploadFile:fail " + result.exceptionOrNull())
                options.fail?.invoke(fail)
                options.complete?.invoke(fail)
            } else {
                val success = UploadFileSuccess(response.second, response.first)
                options.success?.invoke(success)
                options.complete?.invoke(success)
            }
        }
    }

    /**
     * Returns nothing and never calls a complete callback. uni.downloadFile in uni-app x returns a
     * DownloadTask and calls complete after success or fail.
     */
    fun download(options: DownloadFileOptions) {
        background({
            val name = (try { URI(options.url).path } catch (e: Exception) { null })?.substringAfterLast('/')?.ifEmpty { null } ?: "download"
            val file = File.createTempFile("download", "-$name", cacheDir("uni-download"))
            fetch(options.url, file) to file.absolutePath
        }) { result ->
            val response = result.getOrNull()
            if (response == null) options.fail?.invoke(DownloadFileFail(NETWORK_ERROR, "downloadFile:fail " + result.exceptionOrNull()))
            else options.success?.invoke(DownloadFileSuccess(response.second, response.first))
        }
    }
}
