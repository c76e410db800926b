/*
 * Builds the music request from user-entered lyrics, title, styles and language, with an optional
 * reference audio. Any chosen audio is uploaded first, and its signature is cached in musicState.
 * The lyrics are then validated and their language optionally checked with the user. A
 * subject-generation call fills in any title, style or language the user left empty. Each failure
 * or cancellation returns null, usually after a toast.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.substring
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptionFiles
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// 专门用来处理自定义音乐创作命令
suspend fun createMusicWithCustomCmd(): ApiRequestCmd? {
	// 选择了音频但尚未上传时，先上传音频获取签名
	val audio = musicState.audio
	// Upload happens only when audio is chosen and no signature is cached yet, so retries reuse
	// the earlier upload.
	if(audio != null && musicState.audioSign.length <= 0) {
		val upload = await(apiAudioUpload(UploadFileOptionFiles(name=audio.name,uri=audio.path)))
		if(upload.sign.length <= 0) {
			showToast(ShowToastOptions(title=upload.message,icon="error"))
			return null
		}
		musicState.audioSign = upload.sign
	}
	// 默认指令
	val cmd = ApiRequestData(cmd="KPTask.generateAudio",data= UTSJSONObject()) // 默认创作接口

	// 如果上传了音频，改用KPTask.uploadCover接口
	if(musicState.audioSign.length > 0) {
		// With an audio signature the request targets uploadCover, and the model parameter is
		// never added.
		cmd.data.set("audioSign",musicState.audioSign)
		cmd.cmd = "KPTask.uploadCover"
	} else {
		// 添加模型参数
		val model = getModel().trim()
		if(model.length > 0) {
			cmd.data.set("model",model)
		}
	}

	cmd.data.set("customMode","1")
	// 检查歌词是否为空
	if(musicState.lyrics.length <= 0) {
		// These checks run after the audio upload, so a rejected attempt still leaves audioSign
		// cached.
		showToast(ShowToastOptions(title="请输入歌词内容",position="bottom"))
		return null
	}
	// 检查歌词长度上限
	if(musicState.lyrics.length > musicState.lyricsMax) {
		showToast(ShowToastOptions(title="歌词内容超过限制",position="bottom"))
		return null
	}
	// 如果指定了歌词语言，检测歌词语言，不匹配时询问用户是否继续；检测失败不中断创作
	if(musicState.language.length > 0 && musicState.language != musicLanguageDefault) {
		// An exception from detection or the modal is only logged, and creation continues with the
		// lyrics as entered.
		try {
			val detect = await(lyricsDetectLanguage(LyricsDetectReq(lyrics=musicState.lyrics,language=musicState.language)))
			if(detect != null && !detect.isIdentical) {
				// 检测到不一致，弹窗询问是否继续
				val continuable = await(UTSPromise<Boolean>({ resolve, reject ->
					showModal(ShowModalOptions(title="歌词语言",content="检测到歌词与所选择语言不匹配，是否继续使用歌词？",confirmColor="#FF3030",cancelText="取消",confirmText="继续",showCancel=true,success={
						// 判断是否是继续
						resolve(it.confirm)
					},fail={
						resolve(false)
					}))
				}))
				// Both pressing cancel and a modal failure resolve to false, which aborts without
				// a toast.
				if(!continuable) {
					return null
				}
			}
		} catch(e:Throwable) {
			debugLog("detectLanguage failed error: $e, \nstackTrace:\n${e.stackTraceToString()}")
			debugLog("detect lyrics language failed, but avoid interrupting the creation process, continue execution")
		}
	}
	// 传入歌词
	cmd.data.set("lyrics",musicState.lyrics)
	// 默认不需要生成主题
	var isNeedSubject = false
	// 未指定标题时需要生成
	val title = musicState.title.trim()
	// A manual title is sent under both title and manualTitle. An empty title instead triggers
	// subject generation.
	if(title.length > 0) {
		cmd.data.set("title",title)
		cmd.data.set("manualTitle",title)
	} else {
		isNeedSubject = true
	}
	// 获取当前生效的音乐样式
	var styles = getMusicStyles()
	if(styles.length > 0) {
		// Unlike generated genres, manual styles over styleMax are rejected rather than truncated.
		if(styles.length > musicState.styleMax) {
			showToast(ShowToastOptions(title="样式内容过多",position="bottom"))
			return null
		}
		cmd.data.set("manualStyle",styles)
	} else {
		// 没有指定风格，需要在接口中生成
		isNeedSubject = true
	}
	// 指定的语言
	var language = getMusicLanguage()
	if(language.length > 0) {
		cmd.data.set("manualLanguage",language)
	}
	// A null generation result becomes an empty SubjectResult, so every generated field falls back
	// to "" and is skipped.
	if(isNeedSubject) {
		// "1" asks for a song without vocals
		val instrumental = if(musicState.pured) "1" else "0"
		// 根据描述和歌词生成标题、风格和语言
		val subject = await(generateSubject(SubjectReq(prompt=musicState.prompt,lyrics=musicState.lyrics,instrumental=instrumental)))
			?: SubjectResult()
		
		var genTitle = subject.title?.trim() ?: "" // 接口生成的标题是title
		// Generated values only fill the fields the user left empty, so manual input always wins.
		if(title.length <= 0 && genTitle.length > 0) {
			cmd.data.set("title",genTitle)
			cmd.data.set("genTitle",genTitle)
		}
		// 处理生成的风格
		var genStyle = subject.genre?.trim() ?: "" // 接口生成的风格是genre
		if(styles.length <= 0 && genStyle.length > 0) {
			// 超出上限时截断
			if(genStyle.length > musicState.styleMax) {
				// For example, with styleMax 5, a generated genre of "dreamy pop" is cut to
				// "dream".
				genStyle = genStyle.substring(startIndex=0,endIndex=musicState.styleMax)
			}
			cmd.data.set("genStyle",genStyle)
			styles = genStyle
		}
		// 处理生成的语言
		var genLanguage = subject.lang_code?.trim() ?: ""
		if(language.length <= 0 && genLanguage.length > 0) {
			cmd.data.set("genLanguage",genLanguage)
			language = genLanguage
		}
	}
	// 合并风格和语言作为style
	val result = _uA(styles,language).filter({ str -> str.length > 0 })
	// The style string joins the non-empty style and language values. For example, "rock" and "en"
	// give "rock,en", while "rock" with no language gives just "rock".
	if(result.length > 0) {
		cmd.data.set("style",result.join(","))
	}

	debugLog("==> creation params ",cmd)

	return ApiRequestCmd(cmd=cmd.cmd,data=cmd.data)
}
