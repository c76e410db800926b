/*
 * Asks the server to delete one produced song by audioId. On success, it filters that id out of
 * taskState.songList, shows a success toast and resolves true.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

val taskSongDelete = fun(audioId: String ) : UTSPromise<Boolean>
{
	return wrapUTSPromise(suspend w@{
		var params = TaskSongDeleteParams(audioId);
		var res = await(apiRequestCmd(ApiRequestCmd(
			cmdId = taskDelete, data = params,
		)));
		// Any err other than "ok" resolves false and leaves the local list and UI untouched.
		if (res.err != "ok") {
			return@w false;
		}
		taskState.songList = taskState.songList.filter(
			fun (item): Boolean {
				return item.audioId != audioId;
			}
		);
		showToast(ShowToastOptions(
			title = "已删除制作的音乐",
			icon = "success",
		));
		return@w true;
	});
}
