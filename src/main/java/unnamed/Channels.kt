/*
 * Resolves the app's distribution channel name. It checks a value held in memory first, then a
 * SharedPreferences cache tied to the app's version code, then the installed APK's own zip
 * entries, and finally falls back to a default. A channel found in the APK is saved with the
 * current version code, so after an app update the cache no longer matches and the APK is scanned
 * again. isHuawei compares whatever getChannel resolves with "huawei".
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import io.dcloud.uts.UTSAndroid
import java.util.zip.ZipFile

object Channels {
    private const val CHANNEL_KEY = "key_cached_channel"
    private const val CHANNEL_VERSION_KEY = "key_cached_channel_version"
    private var channel: String? = null;

    val isHuawei: Boolean
        get() {
            val context = UTSAndroid.getAppContext();
            // A null app context compares "huawei" with null and gives false. Otherwise the
            // default "huawei" makes this true whenever no channel is found.
            return "huawei" == context?.let { getChannel(it) };
        }

    fun getChannel(context: Context, defaultChannel: String = "huawei"): String {
        channel?.let {
            return it
        }
        val cacheChannel = getChannelFromSharedPreferences(context)
        if (!cacheChannel.isNullOrEmpty()) {
            channel = cacheChannel
            return cacheChannel
        }

        val channelFromApk = getChannelFromApk(context)
        if (!channelFromApk.isNullOrEmpty()) {
            saveChannel2SharedPreferences(context, channelFromApk)
            channel = channelFromApk
            return channelFromApk
        }
        // The default is neither cached nor kept in channel, so every later call scans the APK
        // again.
        return defaultChannel
    }


    /**
     * 获取app的versionCode
     */
    private fun getBuildVersionCode(context: Context): Long {
        val packageName = context.packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) // api>=28
            context.packageManager.getPackageInfo(packageName, 0).longVersionCode
        else
            context.packageManager.getPackageInfo(packageName, 0).versionCode
                .toLong()
    }

    private fun getChannelFromApk(context: Context): String? {
        return try {
            ZipFile(context.applicationInfo.sourceDir).use { zipfile ->
                val entries = zipfile.entries()
                var channelEntry = ""
                while (entries.hasMoreElements()) {
                    val next = entries.nextElement()
                    val entryName = next.name
                    // Only the first entry with this prefix counts; later matches are ignored.
                    if (entryName.startsWith("META-INF/cztchannel")) {
                        channelEntry = entryName
                        break
                    }
                }
                val array: List<String> = channelEntry.split(Regex("_"))
                // Example: "META-INF/cztchannel_xiaomi_2" splits into three parts, and cutting
                // after the first part plus its underscore gives "xiaomi_2". No matching entry, or
                // one without an underscore, yields "", which getChannel treats as not found.
                if (array.size <= 1) "" else channelEntry.substring(array[0].length + 1)
            }
        } catch (e: Throwable) {
            // Any failure while opening or reading the APK becomes null, so getChannel moves on to
            // the default.
            null
        }
    }

    private fun saveChannel2SharedPreferences(context: Context, channel: String) {
        val edit = getDefaultSharedPreferences(context).edit()
        edit.putString(CHANNEL_KEY, channel)
        edit.putInt(CHANNEL_VERSION_KEY, getBuildVersionCode(context).toInt())
        edit.apply()
    }

    private fun getChannelFromSharedPreferences(context: Context): String? {
        val prefs = getDefaultSharedPreferences(context)
        val version = prefs.getInt(CHANNEL_VERSION_KEY, -1)
        val currentVersion = getBuildVersionCode(context).toInt()
        // This also rejects the -1 read back when nothing has been stored yet.
        if (version != currentVersion) return null
        return prefs.getString(CHANNEL_KEY, null)
    }

    private fun getDefaultSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
