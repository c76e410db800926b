// Plain stand-in for the uni-app x runtime's privacy agreement API. The agreement is kept in the
// app's SharedPreferences ("uni_privacy", key "agreed"); until it is given, getPrivacySetting
// answers needAuthorization = true. The user gives it by tapping a button whose open-type is
// "agreePrivacyAuthorization": the runtime's button then calls agreePrivacyAuthorization().
package io.dcloud.uniapp.extapi

import android.content.Context
import io.dcloud.uts.UTSAndroid
import uts.sdk.modules.DCloudUniNetwork.UniHttp
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingSuccessResult
import uts.sdk.modules.DCloudUniPrivacy.PrivacyChangeResult

private val privacyCallbacks = LinkedHashMap<Int, (PrivacyChangeResult) -> Unit>()
private var privacyNextId = 0

private fun privacyPrefs() = UTSAndroid.getAppContext()!!.getSharedPreferences("uni_privacy", Context.MODE_PRIVATE)

fun getPrivacySetting(options: GetPrivacySettingOptions) {
    val needAuthorization = !privacyPrefs().getBoolean("agreed", false)
    UniHttp.main.post { options.success?.invoke(GetPrivacySettingSuccessResult(needAuthorization)) }
}

fun onPrivacyAuthorizationChange(callback: (PrivacyChangeResult) -> Unit): Number {
    privacyCallbacks[++privacyNextId] = callback
    return privacyNextId
}

fun offPrivacyAuthorizationChange(id: Number) {
    privacyCallbacks.remove(id.toInt())
}

/** The user agrees (the agreePrivacyAuthorization button): stored, and every change callback told. */
fun agreePrivacyAuthorization() {
    privacyPrefs().edit().putBoolean("agreed", true).apply()
    privacyCallbacks.values.toList().forEach { it(PrivacyChangeResult(false)) }
}
