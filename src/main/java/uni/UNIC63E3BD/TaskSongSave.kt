/*
 * Saves a song's audio to device storage. It shows a masked loading overlay and fetches the song
 * through taskSongDetail. It then hands the audio URL and a built filename to saveRemoteFile and
 * reports the outcome with a toast. The promise resolves true only when a non-empty saved path
 * comes back.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.pmCommon.SaveRemoteFileOptions
import uts.sdk.modules.pmCommon.saveRemoteFile

val taskSongSave = fun(audioId: String): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend w@{
		showLoading(ShowLoadingOptions(title = "正在保存...", mask = true))
		val song = await(taskSongDetail(audioId))
		if (song == null) {
			hideLoading()
			showToast(ShowToastOptions(title="获取音乐数据失败！", position = "bottom"))
			return@w false
		}
		val audioUrl = song.audio?.mediaUrl ?: ""
		// With a null title and null format the name becomes "music.mp3". A null mediaUrl still
		// goes to saveRemoteFile, as an empty URL.
		val filename = (song.title ?: "music") + "." + (song.audio?.format ?: "mp3")
		// Both callbacks resolve and neither rejects, so a failed save becomes an empty path
		// instead of throwing at the await.
		val filepath = await(UTSPromise<String> {resolve, reject ->
			saveRemoteFile(SaveRemoteFileOptions(audioUrl, filename, {res ->
				debugLog("save success, path is", res)
				resolve(res)
			}, {error->
				debugLog("save failed, message is", error)
				resolve("")
			}))
		})
		hideLoading()
		if (filepath.length > 0)
			showToast(ShowToastOptions(title = "已保存到手机数据文件夹", icon = "success"))
		else
			showToast(ShowToastOptions(title = "保存到手机失败", icon = "error"))
		return@w filepath.length > 0
	})
}
