// Plain stand-in for the uni-app x runtime's io.dcloud.uts: UTSAndroid (the app context and current activity,
// set by the host), console (to System.err) and UTSError. Written from the project's callers.
package io.dcloud.uts

import android.app.Activity
import android.content.Context

object UTSAndroid {
    @get:JvmName("appContextProp") @set:JvmName("appContextProp")
    var appContext: Context? = null
    @get:JvmName("uniActivityProp") @set:JvmName("uniActivityProp")
    var uniActivity: Activity? = null

    fun getAppContext(): Context? = appContext
    fun getUniActivity(): Activity? = uniActivity

    /** JS typeof. */
    fun `typeof`(value: Any?): String = when (value) {
        is String -> "string"
        is Boolean -> "boolean"
        is Number -> "number"
        is Function<*> -> "function"
        else -> "object"
    }
}

class UTSError(message: String) : Exception(message)

/** Prints to System.err (stdout is the host's screen). */
object console {
    private fun text(args: Array<out Any?>) = args.joinToString(" ") {
        when (it) {
            is Number -> jsNumberString(it)
            is UTSJSONObject, is UTSArray<*> -> JSON.stringify(it)
            else -> it.toString()
        }
    }

    fun log(vararg args: Any?) = System.err.println(text(args))
    fun error(vararg args: Any?) = System.err.println(text(args))
}
