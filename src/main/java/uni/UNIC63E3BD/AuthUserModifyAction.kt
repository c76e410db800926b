/*
 * Sends the given profile changes under authedModify; on an "ok" reply it calls authUserInfo and
 * returns true, otherwise false.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.await

internal class AuthUserModifyAction(private val option: AuthUserModify) : suspend () -> Boolean {
	override suspend fun invoke(): Boolean {
		val res = await(apiRequestCmd(ApiRequestCmd(cmd = authedModify, param = option)));
		if (res.err != "ok") {
			return false;
		}
		authUserInfo();
		return true;
	}
}
