/*
 * Sends the loginVerifyCode command with the given params, awaits the reply, and returns true only
 * when its err is "ok".
 */
package uni.UNIC63E3BD

import io.dcloud.uts.await

public suspend fun verifyAuthMobileCode(params: AuthMobileCode): Boolean {
	val res = apiRequestCmd(ApiRequestCmd(loginVerifyCode, params, true)).await()
	if (res.err != "ok") {
		return false
	}
	return true
}
