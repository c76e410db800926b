/*
 * Requests a page of produced songs and converts the payload to DataList, using the same fallbacks
 * as the single-song detail fetch. It passes the datas array and the response's ext object through
 * loadDataOwner and stores the result in taskState.songList. A refresh replaces the list, and any
 * other call appends to it.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.wrapUTSPromise

val taskSongLoad = fun(refresh: Boolean): UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		var params = TaskSongLoadParams(refresh);
		var res = await(apiRequestCmd(ApiRequestCmd(
			cmdId = taskSongList, data = params,
		)));
		// A request error or an unconvertible payload returns early and leaves songList unchanged.
		if (res.err != "ok") {
			return@w;
		}
		var list: DataList? = run _run@{
			@Suppress("NAME_SHADOWING") var res = res.res;
			val type = DataListTypeToken().getType();
			if (res == null) {
				return@_run null;
			}
		;
			try {
				if (UTSArray.isArray(res)) {
					return@_run UTSObject.toGenericType(source=res, type = type);
				}
				else if ( UTSAndroid.`typeof`(res) == "boolean") {
					return@_run (UTSObject.toGenericType(source=res, type = type));
				}
				else {
					@Suppress("NAME_SHADOWING") val res = (res as UTSJSONObject).toJSONObject().toJSONString();
					if ("DataList" == "String") {
						return@_run (res as Any as DataList);
					}
					else {
						globalError.put(Thread.currentThread().name, null);
						try {
							return@_run JSON.getCacheParseGson().fromJson<DataList>(res, DataListTypeToken().getType());
						}
						catch (e: Exception) {
							globalError.put(Thread.currentThread().name, e);
						}
					}
				}
			}
			catch (e: Throwable) {
				debugLog("==> json data error", "" + e);
			}
			null
		};
		if (list == null) {
			return@w;
		}
		// The datas array may be null here, and it is passed on as is together with ext from the
		// same response.
		var songList = loadDataOwner(list.datas, res.ext as UTSJSONObject);
		if (refresh) {
			taskState.songList = songList;
		}
		else {
			// Example: with 20 songs held, the params asked for offset 20, so the new page lands
			// after them.
			taskState.songList = taskState.songList.concat(songList);
		}
	});
}
