/*
 * Supplies the app's name, id, version name and code, compiler version, and a splash screen set to
 * close automatically when "onReady" fires.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uts.Map
import io.dcloud.uts._uM

open class UniAppConfig : AppConfig() {
    override var name: String = "Sunuo AI"
    override var appid: String = "__UNI__APPID_PLACEHOLDER"
    override var versionName: String = "1.0.1"
    override var versionCode: String = "204"
    override var uniCompilerVersion: String = "4.87"
    override var splashScreen: Map<String, Any>? = _uM("autoClose" to "onReady")
}
