// Plain stand-in for the uni-app x runtime's app, device and window info APIs, read from the
// Android context and the app's UniAppConfig, and for its exit API.
package io.dcloud.uniapp.extapi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uts.UTSAndroid
import java.util.Locale
import uts.sdk.modules.DCloudUniGetAppAuthorizeSetting.GetAppAuthorizeSettingResult
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniGetDeviceInfo.GetDeviceInfoResult
import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult
import uts.sdk.modules.DCloudUniGetSystemInfo.SafeAreaInsets

private fun infoContext(): Context = UTSAndroid.getAppContext()!!

/** The app's UniAppConfig, found in the app's package. */
private fun infoAppConfig(): AppConfig =
    Class.forName(infoContext().packageName + ".UniAppConfig").getDeclaredConstructor().newInstance() as AppConfig

fun getAppBaseInfo(options: Any? = null): GetAppBaseInfoResult {
    val config = infoAppConfig()
    val language = Locale.getDefault().toLanguageTag()
    return GetAppBaseInfoResult(config.versionName, config.versionCode, language, language)
}

fun getDeviceInfo(options: Any? = null): GetDeviceInfoResult =
    GetDeviceInfoResult(Build.MODEL, "android", Build.VERSION.RELEASE, Locale.getDefault().toLanguageTag())

/** Sizes in logical pixels (dp); the window has no bottom inset. */
fun getWindowInfo(): GetWindowInfoResult {
    val resources = infoContext().resources
    val density = resources.displayMetrics.density
    val statusBar = resources.getIdentifier("status_bar_height", "dimen", "android")
    return GetWindowInfoResult(
        Math.round(resources.displayMetrics.widthPixels / density),
        Math.round(resources.displayMetrics.heightPixels / density),
        if (statusBar != 0) Math.round(resources.getDimensionPixelSize(statusBar) / density) else 0,
        SafeAreaInsets(0)
    )
}

fun getAppAuthorizeSetting(): GetAppAuthorizeSettingResult {
    fun state(permission: String) =
        if (infoContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) "authorized" else "denied"
    val album = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    return GetAppAuthorizeSettingResult(state(album), state(Manifest.permission.CAMERA))
}

/** 750rpx is the screen width. */
fun rpx2px(rpx: Number): Number = rpx.toDouble() * getWindowInfo().screenWidth.toDouble() / 750

fun exit(options: Any? = null) {
    HostUI.exited = true
    UTSAndroid.getUniActivity()?.finish()
}
