/*
 * Loads one page of 20 songs from songListByGenre and either replaces or extends
 * musicSongState.tops. The genre is a random entry of appConfigState.category.datas, otherwise a
 * random loaded music category, and falls back to 27 when the pick is not a positive number. A
 * non-refresh call with a stored topId reuses that genre so appended pages match. The payload is
 * decoded like the other loaders, then enriched by loadDataExt with rs.ext, and topId is recorded
 * only after the list is updated. Errors are logged rather than thrown.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.parseInt
import io.dcloud.uts.times
import java.lang.reflect.Type

suspend fun loadTopListBody(refresh: Boolean) {
    try {
        // 27 is used when neither list yields a positive genre id.
        var genreId: Number = 27;
        // Pick a random genre from the configured categories, else from the loaded music categories
        val categories = appConfigState.category?.datas ?: UTSArray<String>();
        val len = categories.length;
        if (len > 0) {
            // floor(random * len) yields 0..len-1, each equally likely. For example, with len 3 and
            // random 0.9, floor(2.7) = 2; the next line's clamp keeps the index in range.
            val index = Math.floor(Math.random() * len);
            genreId = parseInt(categories[if (index < len) index else index - 1]);
            // parseInt gives NaN for a non-numeric entry, so NaN, zero and negative ids all fall
            // back to 27.
            if (isNaN(genreId) || genreId <= 0) {
                genreId = 27;
            }
        } else {
            // When both lists are empty, genreId stays 27.
            if (musicSongState.cats.length > 0) {
                val index = Math.floor(Math.random() * musicSongState.cats.length);
                val category = musicSongState.cats[
                    if (index < musicSongState.cats.length) index else index - 1
                ];
                // A missing genreId becomes 0 and then falls back to 27.
                genreId = category.genreId ?: 0;
                if (genreId <= 0) {
                    genreId = 27;
                }
            }
        }
        // The next page keeps the genre of the list it extends.
        if (refresh != true && musicSongState.topId > 0) {
            genreId = musicSongState.topId;
        }
        // Response shape for this request; only the datas list of songs is read.
        class DataList(var datas: UTSArray<MusicSong>? = null) : UTSObject()
        // appName is the category conf, or apiState.songKey when conf is missing or empty. The
        // offset is 0 on refresh and otherwise the current tops length, so with 40 songs loaded
        // the next page asks from 40.
        val params = _uO(
            "appName" to (appConfigState.category?.conf ?: "").let l@{ conf ->
                if (conf.isEmpty() == true) {
                    return@l apiState.songKey
                }
                return@l conf
            },
            "offset" to if (refresh == true) 0 else musicSongState.tops.length,
            "limit" to 20,
            "genreId" to genreId
        );
        val rs = apiRequestCmd(ApiRequestCmd(songListByGenre, params)).await()
        if (
            rs.err != "ok"
        ) {
            return
        }
        // Decode the response payload into a DataList
        val res = rs.res
        val type: Type = object : TypeToken<DataList>() {}.type
        var decoded: DataList? = null
        if (res != null) {
            try {
                if (UTSArray.isArray(res)) {
                    decoded = UTSObject.toGenericType<DataList>(res, type)
                } else if (UTSAndroid.`typeof`(res) == "boolean") {
                    decoded = UTSObject.toGenericType<DataList>(res, type)
                } else {
                    val json = (res as UTSJSONObject).toJSONObject().toJSONString()
                    if ("String" == DataList::class.simpleName) {
                        decoded = json as DataList
                    } else {
                        globalError.put(Thread.currentThread().name, null)
                        try {
                            decoded = JSON.cacheParseGson.fromJson<DataList>(json, object : TypeToken<DataList>() {}.type)
                        } catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                debugLog("==> json data error", "" + e)
            }
        }
        // A null payload or failed decode returns here without changing tops or topId.
        val data: DataList = decoded ?: return
        // rs.ext is cast to UTSJSONObject, and a non-object ext throws into the outer catch.
        val newMusicList = loadDataExt(data.datas, rs.ext as UTSJSONObject)
        if (refresh == true) {
            musicSongState.tops = newMusicList
        } else {
            // concat keeps the earlier pages and adds the new page after them.
            musicSongState.tops = musicSongState.tops.concat(newMusicList)
        }
        // Stored last, so the next paged call continues this genre.
        musicSongState.topId = genreId;
    } catch (e: Throwable) {
        debugLog("==> load tops catch", e)
    }
}
