/*
 * Sends the destroy command; only on an "ok" reply does it clear auth and task user state and
 * return true.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.await

internal class AuthUserReleaseAction : suspend () -> Boolean {
	override suspend fun invoke(): Boolean {
		val res = await(apiRequestCmd(ApiRequestCmd(cmd = authedDestroy)));
		if (res.err != "ok") {
			return false;
		}
		authUserClear();
		taskUserClear();
		return true;
	}
}
