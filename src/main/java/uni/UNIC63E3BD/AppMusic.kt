package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions

/**
 * A catalogue song is shared and saved as the user's own: the song command (taskSong) answers any
 * song by its audio id.
 */
val musicQueryShare = taskSongShare
val musicQuerySave = taskSongSave

/** Downloads the song's audio to a temporary file, whose path it answers; "" when that fails. */
val musicDownload = fun(song: MusicSong): UTSPromise<String> {
    return UTSPromise<String>(fun(resolve: (value: String) -> Unit, reject: (error: Any?) -> Unit) {
        downloadFile(DownloadFileOptions(url = song.audio?.mediaUrl ?: song.streamUrl ?: "", success = fun(res) {
            resolve(if (numberEquals(res.statusCode, 200)) res.tempFilePath else "")
        }, fail = fun(res) {
            debugLog("==> music download failed", res.errMsg)
            resolve("")
        }))
    })
}
