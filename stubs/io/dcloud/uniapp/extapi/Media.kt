// Plain stand-in for the uni-app x runtime's file choosing and video info APIs: the user's pick
// comes from HostUI.picks, and the duration is read from the file (MediaDuration).
package io.dcloud.uniapp.extapi

import io.dcloud.uts.UTSArray
import java.io.File
import uts.sdk.modules.DCloudUniMedia.ChooseFileFail
import uts.sdk.modules.DCloudUniMedia.ChooseFileOptions
import uts.sdk.modules.DCloudUniMedia.ChooseFileSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseFileTempFile
import uts.sdk.modules.DCloudUniMedia.GetVideoInfoFail
import uts.sdk.modules.DCloudUniMedia.GetVideoInfoOptions
import uts.sdk.modules.DCloudUniMedia.GetVideoInfoSuccess
import uts.sdk.modules.DCloudUniNetwork.UniHttp

private val mediaMimeTypes = mapOf(
    "mp3" to "audio/mpeg", "wav" to "audio/wav", "m4a" to "audio/mp4", "aac" to "audio/aac", "ogg" to "audio/ogg",
    "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif", "webp" to "image/webp",
    "mp4" to "video/mp4"
)

fun chooseFile(options: ChooseFileOptions) {
    val files = UTSArray<ChooseFileTempFile>()
    // options.type and options.extension are not applied: every queued path is taken up to count.
    // uni-app's chooseFile lets the user pick only files of that type. options.complete is never
    // called here.
    while (files.size < (options.count ?: 100).toInt() && HostUI.picks.isNotEmpty()) {
        val file = File(HostUI.picks.removeFirst().removePrefix("file://"))
        val type = mediaMimeTypes[file.extension.lowercase()] ?: "application/octet-stream"
        files.push(ChooseFileTempFile(file.name, file.path, type, file.length()))
    }
    UniHttp.main.post {
        if (files.isEmpty()) options.fail?.invoke(ChooseFileFail(1, "chooseFile:fail cancel"))
        else options.success?.invoke(ChooseFileSuccess(files))
    }
}

fun getVideoInfo(options: GetVideoInfoOptions) {
    val file = File(options.path.removePrefix("file://"))
    val duration = if (file.isFile) MediaDuration.seconds(file) else null
    UniHttp.main.post {
        val result: Any = if (duration == null) GetVideoInfoFail(1, "getVideoInfo:fail cannot read " + options.path)
            else GetVideoInfoSuccess(duration, file.length())
        if (result is GetVideoInfoSuccess) options.success?.invoke(result) else options.fail?.invoke(result as GetVideoInfoFail)
        options.complete?.invoke(result)
    }
}
