/*
 * Builds a KPTask.generateAudio command from the shared musicState. It shows a bottom toast and
 * returns null when the prompt is empty or over promptMax, or when the style is over styleMax.
 * Instrumental, model and style are added only when set or non-empty.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.compareTo
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun createMusicWithSimpleCmd(): ApiRequestCmd? {
	var prompt = musicState.prompt;
	var promptMax = musicState.promptMax;
	// The length limits apply to the untrimmed prompt; only the value that is sent is trimmed.
	if (prompt.length <= 0) {
		showToast(ShowToastOptions(title = "请输入提示词",position = "bottom"))
		return null;
	}
	if (prompt.length > promptMax) {
		showToast(ShowToastOptions(title = "提示词超过最大长度",position = "bottom"))
		return null;
	}
	val request = ApiRequestData("KPTask.generateAudio", UTSJSONObject());
	val params = request.data;
	params["prompt"] = prompt.trim();
	if (musicState.pured) {
		params["instrumental"] = "1";
	}
	var model = getModel().trim()
	if (model.length > 0) {
		params["model"] = model;
	}
	var style = getSimpleStyles().trim();
	if (style.length > 0) {
		// 检查样式是否过长
		if (style.length > musicState.styleMax) {
			showToast(ShowToastOptions(title = "样式内容过多",position = "bottom"))
			return null;
		}
		params["style"] = style;
		params["manualStyle"] = style;
	}
	debugLog("==> creation params ", request)
	return ApiRequestCmd(request.cmd, params);
}
