/*
 * Loads one page of up to 20 songs for the hot list. On refresh it starts at offset 0 and replaces
 * musicSongState.hots. Otherwise it starts after the songs already held and appends the new page.
 * The decoded datas list passes through loadDataExt with the response's ext object before it is
 * stored.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts._uO
import io.dcloud.uts.gson.reflect.TypeToken

internal suspend fun loadHotListBody(refresh: Boolean) {
    class DataList(var datas: UTSArray<MusicSong>? = null) : UTSObject()
    try {
        /**
         * Example: with 40 songs held and refresh false, the request asks for offset 40 with limit
         * 20.
         */
        val skip: Number = if (refresh) {
            0
        } else {
            musicSongState.hots.length
        }
        val data = apiRequestCmd(ApiRequestCmd(cmd = songList, data = _uO("appName" to  apiState.songKey, "offset" to  skip, "limit" to  20))).await()
        if (data.err != "ok") {
            return
        }
        val resValue = data.res
        val resType = object : TypeToken<DataList>() {}.type
        var dataRes: DataList? = null
        if (resValue != null) {
            try {
                if (UTSArray.isArray(resValue)) {
                    dataRes = UTSObject.toGenericType<DataList>(resValue, resType!!)
                } else if (UTSAndroid.`typeof`(resValue) == "boolean") {
                    dataRes = UTSObject.toGenericType<DataList>(resValue, resType!!)
                } else {
                    val json = (resValue as UTSJSONObject).toJSONObject().toJSONString()
                    if ("String" == DataList::class.java.simpleName) {
                        dataRes = json as DataList
                    } else {
                        globalError.put(Thread.currentThread().name, null)
                        try {
                            dataRes = JSON.cacheParseGson.fromJson<DataList>(json, object : TypeToken<DataList>() {}.type)
                        } catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                debugLog("==> json data error", "" + e)
            }
        }
        val dataList = dataRes ?: return
        /**
         * If ext is null this cast throws; the catch below logs it and hots stays unchanged.
         */
        val listData = loadDataExt(dataList.datas, data.ext as UTSJSONObject)
        if (refresh) {
            // On refresh the list is replaced and the call returns before the append.
            musicSongState.hots = listData
            return
        }
        /**
         * concat gives a new array, which is then assigned back to hots.
         */
        musicSongState.hots = musicSongState.hots.concat(listData)
    } catch(e: Throwable) {
        debugLog("==> load hots catch", e)
    }
}
