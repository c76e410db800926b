/*
 * Clears task user data when logged out; otherwise loads songs and the user, then returns
 * taskUpdateWorking's result.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.await

suspend fun launchMusicTaskFlow(): Any? {
	if (!authState.account.isLogin()) {
		return taskUserClear()
	}
	await(taskSongLoad(true))
	await(taskUserLoad())
	return await(taskUpdateWorking())
}
