/*
 * Requests the custom config with a CustomConfigRequest under the getInspiration command and
 * stores the result in appConfigState.custom. The response goes through the same conversion
 * branches as the category loader. CustomConfigTypeToken is used for array or boolean results, and
 * other results make a JSON round trip into CustomConfig.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await

suspend fun loadCustomConfigBlock () {
    try {
        val pass: CustomConfigRequest = CustomConfigRequest();
        val res = await(apiRequestCmd(ApiRequestCmd(
            cmd = getInspiration,
            pass = pass
        )));
        if (res.err != "ok") {
            return;
        }
        val resRaw = res.res;
        val type = CustomConfigTypeToken().type;
        var resData: CustomConfig? = null;
        if (resRaw != null) {
            try {
                if (UTSArray.isArray(resRaw)) {
                    resData = UTSObject.toGenericType<CustomConfig>(resRaw, type);
                } else if (UTSAndroid.`typeof`(resRaw) == "boolean") {
                    resData = UTSObject.toGenericType<CustomConfig>(resRaw, type);
                } else {
                    val s = (resRaw as UTSJSONObject).toJSONObject().toJSONString();
                    if (CustomConfig::class.simpleName == "String") {
                        resData = s as CustomConfig;
                    } else {
                        resData = JSON.parse<CustomConfig>(s);
                    }
                }
            } catch (e: Throwable) {
                debugLog("==> json data error", "" + e);
            }
        }
        // A non-ok response returns early and keeps the old value. A null result or failed
        // conversion still reaches this line and sets custom to null.
        appConfigState.custom = resData;
    } catch (err: Throwable) {
        debugLog("==> load custom catch", err);
    }
}
