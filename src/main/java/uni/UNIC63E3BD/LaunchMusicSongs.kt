/*
 * Loads the category, top, hot and article lists in order, but only when the music tab is enabled.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.await

suspend fun launchMusicSongsFlow() {
	if (!appConfigState.useMusicTab) {
		return // 歌曲音乐未启用
	}
	await(loadCatList(true))
	await(loadTopList(true))
	await(loadHotList(true))
	await(loadArticleList(true))
}
