/*
 * Paging request with offset 0 on refresh and the current list length otherwise, and a limit of
 * 20.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class TaskSongLoadParams(
	refresh : Boolean
) : UTSJSONObject() {
	var offset : Number = if (refresh) 0 else taskState.songList.length;
	var limit : Number = 20;
}
