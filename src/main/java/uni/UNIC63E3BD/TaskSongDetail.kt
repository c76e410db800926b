/*
 * Fetches one song by audioId and converts the response payload into a MusicSong. It resolves null
 * when the request fails, the payload is absent, or conversion fails.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.wrapUTSPromise

val taskSongDetail = fun(audioId: String ) : UTSPromise<MusicSong?>
{
	return wrapUTSPromise(suspend w@{
		var res = await(apiRequestCmd(ApiRequestCmd(
			cmdId = taskSong, data = _uO("audioId" to audioId),
		)));
		if (res.err != "ok") {
			return@w null;
		}
		return@w run _run@{
			@Suppress("NAME_SHADOWING") var res = res.res;
			val type = MusicSongTypeToken().getType();
			if (res == null) {
				return@_run null;
			}
		;
			try {
				// Array and boolean payloads go through UTSObject.toGenericType. Any other payload
				// is cast to UTSJSONObject and reserialized to JSON text for Gson.
				if (UTSArray.isArray(res)) {
					return@_run UTSObject.toGenericType(source=res, type = type);
				}
				else if ( UTSAndroid.`typeof`(res) == "boolean") {
					return@_run (UTSObject.toGenericType(source=res, type = type));
				}
				else {
					@Suppress("NAME_SHADOWING") val res = (res as UTSJSONObject).toJSONObject().toJSONString();
					if ("MusicSong" == "String") {
						return@_run (res as Any as MusicSong);
					}
					else {
						// This thread's globalError entry is cleared before parsing and set to the
						// exception if Gson throws. Execution then falls through to null.
						globalError.put(Thread.currentThread().name, null);
						try {
							return@_run JSON.getCacheParseGson().fromJson<MusicSong>(res, MusicSongTypeToken().getType());
						}
						catch (e: Exception) {
							globalError.put(Thread.currentThread().name, e);
						}
					}
				}
			}
			catch (e: Throwable) {
				// A failed cast or conversion is only logged here, and the result is null.
				debugLog("==> json data error", "" + e);
			}
			null
		};
	});
}
