/*
 * Requests the user's credit, converts the reply into a UserScore and stores it through
 * authUserUpdate. A failed request returns false, but a missing or unparsable body still returns
 * true.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken

import java.lang.reflect.Type

internal class AuthUserScoreAction : suspend () -> Boolean {
	override suspend fun invoke(): Boolean {
		val res = await(apiRequestCmd(ApiRequestCmd(cmd = authedCredit)));
		if (res.err != "ok") {
			return false;
		}
		var data: UserScore? = null;
		val resRaw = res.res;
		// The TypeToken keeps UserScore's generic type at runtime for toGenericType.
		val type: Type = object : TypeToken<UserScore>() {}.type;
		if (resRaw != null) {
			try{
				if (UTSArray.isArray(resRaw)) {
					data = UTSObject.toGenericType<UserScore>(resRaw, type)
				} else if (UTSAndroid.`typeof`(resRaw) == "boolean") {
					data = UTSObject.toGenericType<UserScore>(resRaw, type)
				} else {
					// Any other value is treated as a UTSJSONObject; a failing cast or parse is
					// caught below and leaves data null.
					data = JSON.parse<UserScore>((resRaw as UTSJSONObject).toJSONObject().toJSONString());
				}
			} catch(e: Throwable) {
				debugLog("==> json data error", e.toString());
			}
		}
		if (data != null) {
			authUserUpdate(AuthUserUpdate(score = data));
		}
		return true;
	}
}
