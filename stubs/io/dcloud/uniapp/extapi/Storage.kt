// Plain stand-in for the uni-app x runtime's storage API, kept in the app's SharedPreferences.
// A string is kept as it is; any other value as its JSON text, parsed again when read.
package io.dcloud.uniapp.extapi

import android.content.Context
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid

private fun storagePrefs() = UTSAndroid.getAppContext()!!.getSharedPreferences("uni_storage", Context.MODE_PRIVATE)

/** A missing key gives "". */
fun getStorageSync(key: String): Any {
    val stored = storagePrefs().getString(key, null) ?: return ""
    return if (stored.startsWith("s")) stored.substring(1) else JSON.parse(stored.substring(1)) ?: ""
}

fun setStorageSync(key: String, data: Any) {
    storagePrefs().edit().putString(key, if (data is String) "s$data" else "j" + JSON.stringify(data)).apply()
}
