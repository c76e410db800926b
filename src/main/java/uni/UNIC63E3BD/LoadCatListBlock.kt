/*
 * Fetches one page of music categories with the categoryList command and stores them in
 * musicSongState.cats. A refresh requests from offset zero and replaces the list, while a
 * non-refresh requests from the current list length and appends. Any outcome other than a parsed
 * response leaves the list unchanged: a non-ok result, a failed conversion or a thrown error. The
 * last two of these are logged through debugLog.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await
import io.dcloud.uts._uO
import io.dcloud.uts.gson.reflect.TypeToken

suspend fun loadCatListBlock (
    refresh: Boolean
) {
    // Shape of the category list response
    class DataList : UTSObject {
        var count: Number? = null;
        var datas: UTSArray<MusicCategory>? = null;
        constructor(count: Number? = null, datas: UTSArray<MusicCategory>? = null) {
            this.count = count;
            this.datas = datas;
        }
    }
    try {
        // Paging example: with 40 categories loaded and refresh false, the offset is 40 and the
        // limit of 20 asks for items 40 to 59.
        val offset: Number = if (refresh) { 0 } else { musicSongState.cats.length };
        val limit: Number = 20;
        val pass: UTSJSONObject = _uO(
            "appName" to apiState.songKey,
            "offset" to offset,
            "limit" to limit
        );
        val res = await(apiRequestCmd(ApiRequestCmd(
            cmd = categoryList,
            pass = pass
        )));
        if (res.err != "ok") {
            return;
        }
        val resRaw = res.res;
        val type = object : TypeToken<DataList>() {}.type;
        var resData: DataList? = null;
        if (resRaw != null) {
            try {
                if (UTSArray.isArray(resRaw)) {
                    resData = UTSObject.toGenericType<DataList>(resRaw, type);
                } else if (UTSAndroid.`typeof`(resRaw) == "boolean") {
                    resData = UTSObject.toGenericType<DataList>(resRaw, type);
                } else {
                    // Any other non-null result is cast to UTSJSONObject, serialized and parsed
                    // back into DataList. A failed cast or parse falls into the inner catch.
                    val s = (resRaw as UTSJSONObject).toJSONObject().toJSONString();
                    if (DataList::class.simpleName == "String") {
                        resData = s as DataList;
                    } else {
                        resData = JSON.parse<DataList>(s);
                    }
                }
            } catch (e: Throwable) {
                debugLog("==> json data error", "" + e);
            }
        }
        if (resData == null) {
            return;
        }
        var datas = resData.datas;
        // A missing datas field counts as an empty page, so a refresh still clears the list.
        if (datas == null) {
            datas = UTSArray<MusicCategory>()
        }
        if (refresh) {
            musicSongState.cats = datas;
        } else {
            musicSongState.cats = musicSongState.cats.concat(datas);
        }
    } catch (err: Throwable) {
        debugLog("==> load tops catch", err)
    }
}
