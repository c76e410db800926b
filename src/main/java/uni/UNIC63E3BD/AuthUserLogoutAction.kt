/*
 * Sends the logout command; only when the server replies "ok" does it clear auth and task user
 * state and return true.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.await

internal class AuthUserLogoutAction : suspend () -> Boolean {
	override suspend fun invoke(): Boolean {
		val res = await(apiRequestCmd(ApiRequestCmd(cmd = logout)));
		if (res.err != "ok") {
			return false;
		}
		authUserClear();
		taskUserClear();
		return true;
	}
}
