/*
 * Builds a KPTask.generateAudio request from a picked image. The upload signature is cached in
 * musicState, so the image is uploaded at most once. Lyrics, title and genre all come from one
 * image-recognition call. Each failure shows a toast and returns null.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.slice
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptionFiles
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun createMusicFromImageCmd(): ApiRequestCmd? {
	if(musicState.image.length <= 0 && musicState.imageSign.length <= 0) {
		showToast(ShowToastOptions(title="请先选择图片",icon="error"))
		return null
	}
	// A cached imageSign skips the upload, even if musicState.image has changed since.
	if(musicState.imageSign.length <= 0) {
		// 上传图片并返回签名
		val upload = await(apiImageUpload(UploadFileOptionFiles(name="image",uri=musicState.image)))
		if(upload.sign.length <= 0) {
			showToast(ShowToastOptions(title=upload.message,icon="error"))
			return null
		}
		musicState.imageSign = upload.sign
	}
	// 创建音乐命令
	val cmd = ApiRequestData(cmd="KPTask.generateAudio",data= UTSJSONObject()) // 默认创作接口
	// 添加模型参数
	val model = getModel().trim()
	if(model.length > 0) {
		cmd.data.set("model",model)
	}
	// 根据图片识别生成歌词、标题和音乐风格
	val subject = await(generateByImage(ApiGenerateImageReq(imageSign=musicState.imageSign, imageToMusicCreation=true)))
	var lyrics = subject?.lyrics ?: ""
	
	// Lyrics are required; without them no request is returned, even if a title or genre was
	// generated.
	if(lyrics.length <= 0) {
		showToast(ShowToastOptions(title="图片解析失败！",icon="error"))
		return null
	}
	cmd.data.set("lyrics",lyrics)
	cmd.data.set("customMode","1")

	// 检查生成音乐标题
	val genTitle = subject?.title ?: ""
	if(genTitle.length > 0) cmd.data.set("title",genTitle)
	// 处理生成音乐风格，超出上限时截断
	var genreStyle: String = subject?.genre?.trim() ?: ""
	// A genre longer than styleMax is truncated. For example, with styleMax 5, "dreamy pop"
	// becomes "dream".
	if(genreStyle.length > musicState.styleMax) {
		genreStyle = genreStyle.slice(begin=0,end=musicState.styleMax)
	}
	if(genreStyle.length > 0) {
		cmd.data.set("style",genreStyle)
		// The truncated genre is sent under both keys.
		cmd.data.set("genStyle",genreStyle)
	}
	
	debugLog("==> creation params ",cmd)
	
	return ApiRequestCmd(cmd=cmd.cmd,data=cmd.data)
}
