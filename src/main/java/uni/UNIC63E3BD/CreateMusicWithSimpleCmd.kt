package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.compareTo
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Returns null after a bottom toast when the prompt is empty or too long, or the style is too
 * long.
 */
suspend fun createMusicWithSimpleCmd(): ApiRequestCmd? {
	var prompt = musicState.prompt;
	var promptMax = musicState.promptMax;
	if (prompt.length <= 0) {
		showToast(ShowToastOptions(title = "请输入提示词",position = "bottom"))
		return null;
	}
	if (prompt.length > promptMax) {
		showToast(ShowToastOptions(title = "提示词超过最大长度",position = "bottom"))
		return null;
	}
	val data1 = ApiRequestData("KPTask.generateAudio", UTSJSONObject());
	val params1 = data1.data;
	// Length limits are checked on the untrimmed prompt, but only the trimmed text is sent.
	params1["prompt"] = prompt.trim();
	if (musicState.pured) {
		params1["instrumental"] = "1";
	}
	var presetStyleId = getModel().trim()
	if (presetStyleId.length > 0) {
		params1["model"] = presetStyleId;
	}
	var style = getSimpleStyles().trim();
	if (style.length > 0) {
		// 检查样式是否过长
		if (style.length > musicState.styleMax) {
			showToast(ShowToastOptions(title = "样式内容过多",position = "bottom"))
			return null;
		}
		params1["style"] = style;
		// The same style string is sent under both keys.
		params1["manualStyle"] = style;
	}
	debugLog("==> creation params ", data1)
	val req1 = ApiRequestCmd(data1.cmd, params1);
	return req1
}
