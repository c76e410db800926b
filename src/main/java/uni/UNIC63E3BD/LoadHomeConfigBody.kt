/*
 * Fetches the home configuration and stores its "category" and "inspires" entries on
 * appConfigState. The request result is turned into a local DataList holding a list of JSON
 * objects. The code then walks that list and turns each matching entry into a HomeConfig. A
 * request error, a missing result or a failed conversion ends the call early, and only a failure
 * while converting an entry changes stored state. Anything thrown along the way is caught and
 * logged with debugLog.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.resolveUTSValueIterator

internal suspend fun loadHomeConfigBody() {
    // Local holder for the decoded result; only its datas list is read afterwards.
    class DataList(var datas: UTSArray<UTSJSONObject>? = null) : UTSObject()
    try {
        val data = apiRequestCmd(ApiRequestCmd(cmd = homeData, data = HomeConfigRequest())).await()
        /**
         * Any err other than "ok" returns before appConfigState is touched.
         */
        if (data.err != "ok") {
            return
        }
        val resValue = data.res
        val resType = object : TypeToken<DataList>() {}.type
        var dataRes: DataList? = null
        if (resValue != null) {
            try {
                // Arrays and booleans go through toGenericType; anything else is taken as a
                // UTSJSONObject, written out as JSON text and parsed again.
                if (UTSArray.isArray(resValue)) {
                    dataRes = UTSObject.toGenericType<DataList>(resValue, resType!!)
                } else if (UTSAndroid.`typeof`(resValue) == "boolean") {
                    dataRes = UTSObject.toGenericType<DataList>(resValue, resType!!)
                } else {
                    // A result of another type, such as a string, fails this cast; the inner catch
                    // logs it and dataRes stays null.
                    val json = (resValue as UTSJSONObject).toJSONObject().toJSONString()
                    // The simple name here is "DataList", so the JSON text goes to the parser
                    // below.
                    if ("String" == DataList::class.java.simpleName) {
                        dataRes = json as DataList
                    } else {
                        // The current thread's globalError entry is cleared before parsing and set
                        // to the exception if parsing fails, so it reflects only the latest parse
                        // on this thread.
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
        /**
         * A null result or a failed conversion ends here with no state change.
         */
        val dataList = dataRes ?: return
        /**
         * A missing datas list counts as empty, so the loop does nothing.
         */
        val listData = dataList.datas ?: UTSArray()
        for (_item in resolveUTSValueIterator(listData)) {
            // An element that is not a JSON object throws here; the outer catch stops the loop,
            // and keys already assigned keep their new values.
            val item = _item as UTSJSONObject
            // An entry without a key becomes "" and matches neither branch.
            val key = item.getString("key") ?: ""
            if (key == "category") {
                val categoryType = object : TypeToken<HomeConfig>() {}.type
                var category: HomeConfig? = null
                try {
                    if (UTSArray.isArray(item)) {
                        category = UTSObject.toGenericType<HomeConfig>(item, categoryType!!)
                    } else if (UTSAndroid.`typeof`(item) == "boolean") {
                        category = UTSObject.toGenericType<HomeConfig>(item, categoryType!!)
                    } else {
                        val json = item.toJSONObject().toJSONString()
                        if ("String" == HomeConfig::class.java.simpleName) {
                            category = json as HomeConfig
                        } else {
                            globalError.put(Thread.currentThread().name, null)
                            try {
                                category = JSON.cacheParseGson.fromJson<HomeConfig>(json, object : TypeToken<HomeConfig>() {}.type)
                            } catch (e: Exception) {
                                globalError.put(Thread.currentThread().name, e)
                                category = null
                            }
                        }
                    }
                } catch (e: Throwable) {
                    debugLog("==> json data error", "" + e)
                    category = null
                }
                // Assigned even when conversion failed, so a bad "category" entry replaces the old
                // value with null.
                appConfigState.category = category
            }
            // A separate check, not else-if; if two entries share a key, the later one wins.
            if (key == "inspires") {
                val inspiresType = object : TypeToken<HomeConfig>() {}.type
                var inspires: HomeConfig? = null
                try {
                    if (UTSArray.isArray(item)) {
                        inspires = UTSObject.toGenericType<HomeConfig>(item, inspiresType!!)
                    } else if (UTSAndroid.`typeof`(item) == "boolean") {
                        inspires = UTSObject.toGenericType<HomeConfig>(item, inspiresType!!)
                    } else {
                        val json = item.toJSONObject().toJSONString()
                        if ("String" == HomeConfig::class.java.simpleName) {
                            inspires = json as HomeConfig
                        } else {
                            globalError.put(Thread.currentThread().name, null)
                            try {
                                inspires = JSON.cacheParseGson.fromJson<HomeConfig>(json, object : TypeToken<HomeConfig>() {}.type)
                            } catch (e: Exception) {
                                globalError.put(Thread.currentThread().name, e)
                                inspires = null
                            }
                        }
                    }
                } catch (e: Throwable) {
                    debugLog("==> json data error", "" + e)
                    inspires = null
                }
                appConfigState.inspires = inspires
            }
        }

    } catch(e: Throwable) {
        // Also catches failures of the request itself, raised by await.
        debugLog("==> load home catch", e)
    }
}
