/*
 * Shares a song's audio through the system share sheet. It fetches the song with taskSongDetail,
 * gets a local file from musicDownload, and passes that path to shareWithSystem as an audio share.
 * Each early exit hides the loading overlay before its toast, so the overlay does not stay open.
 * The promise resolves to whether the share's success callback ran.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.shareWithSystem
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.toString
import io.dcloud.uts._uA
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShareWithSystem.ShareWithSystemOptions

val taskSongShare = fun(audioId: String): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend w@{
		showLoading(ShowLoadingOptions(title = "正在分享...", mask = true))
		val song = await(taskSongDetail(audioId))
		if (song == null) {
			hideLoading()
			showToast(ShowToastOptions(title="获取音乐数据失败！", position = "bottom"))
			return@w false
		}
		// An empty path from musicDownload counts as a data failure and shows the same toast as a
		// missing song.
		val filepath: String = await(musicDownload(song))
		if (filepath.isEmpty()) {
			hideLoading()
			showToast(ShowToastOptions(title="获取音乐数据失败！", position = "bottom"))
			return@w false
		}
		// Success and fail both resolve, so the await yields true or false rather than throwing.
		val success = await(UTSPromise<Boolean> {resolve, reject ->
			shareWithSystem(ShareWithSystemOptions(
				type = "audio",
				summary = song.title ?: "",
				audioPaths = _uA(filepath),
				success = {
					debugLog("Shared----------------------------success")
					resolve(true)
				},
				fail = {
					debugLog("Share failed, res.errCode =" + it.errCode.toString(10) + "---res.errMsg= " + it.errMsg)
					resolve(false)
				}
			))
		})
		hideLoading()
		if (success)
			showToast(ShowToastOptions(title = "已保存到手机", icon = "success"))
		else
			showToast(ShowToastOptions(title = "保存到手机失败", icon = "error"))
		return@w success
	})
}
