/*
 * Loads stored auth, waits for user info, then returns authUserScore's result.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.await

suspend fun launchUserAuthFlow(): Boolean {
	loadUserAuth()
	await(authUserInfo())
	return await(authUserScore())
}
