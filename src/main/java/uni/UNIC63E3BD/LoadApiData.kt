/*
 * Copies app version, build, device model, OS name and version, language, OS language and channel
 * into apiState, then calls initServerTime once all fields are set.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.getDeviceInfo
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.split
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.pmCommon.getAppChannel

val launchApiData = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        val app = getAppBaseInfo(null)
        val device = getDeviceInfo(null)
        // Each missing value falls back to an empty string.
        apiState.version = app.appVersion ?: ""
        apiState.build = app.appVersionCode ?: ""
        apiState.model = device.deviceModel ?: ""
        apiState.sys = device.osName ?: ""
        apiState.sysVersion = device.osVersion ?: ""
        val locale = app.language ?: (app.appLanguage ?: "")
        val langList = locale.split("-")
        var language = locale
        // A locale such as "en-US" splits into ["en", "US"], so language becomes "en"; a locale
        // without a hyphen stays whole.
        if (langList.length > 0) {
            language = langList[0]
        }
        apiState.language = language
        apiState.country = device.osLanguage ?: ""
        apiState.channel = getAppChannel()
        initServerTime()
    })
}
