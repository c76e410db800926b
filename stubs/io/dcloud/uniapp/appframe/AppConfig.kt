// Plain stand-in for the uni-app x runtime's app settings base class (io.dcloud.uniapp.appframe); the app's
// UniAppConfig overrides it with its name, id and versions.
package io.dcloud.uniapp.appframe

import io.dcloud.uts.Map

open class AppConfig {
    open var name: String = ""
    open var appid: String = ""
    open var versionName: String = ""
    open var versionCode: String = ""
    open var uniCompilerVersion: String = ""
    open var splashScreen: Map<String, Any>? = null
}
