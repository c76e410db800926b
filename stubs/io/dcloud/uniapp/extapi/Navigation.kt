// Plain stand-in for the uni-app x runtime's navigation APIs and event bus (io.dcloud.uniapp.extapi):
// the page stack changes on the next turn of the main looper, as on a device.
package io.dcloud.uniapp.extapi

import android.os.Handler
import android.os.Looper
import io.dcloud.uniapp.framework.UniRuntime
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageFail
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageSuccess
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Reactivity
import io.dcloud.uniapp.vue.callHandler
import io.dcloud.uts.UTSPromise

class AsyncApiSuccessResult(val errMsg: String) {
    override fun toString() = errMsg
}

private val navHandler by lazy { Handler(Looper.getMainLooper()) }

// Runs a page-stack change on the next turn of the looper; the promise settles with its result.
private fun navigate(api: String, success: ((Any?) -> Unit)?, fail: ((Any?) -> Unit)?, change: () -> Boolean): UTSPromise<AsyncApiSuccessResult> {
    // No complete callback is ever run here, unlike uni-app, which calls options.complete after
    // success or fail.
    return UTSPromise { resolve, reject ->
        navHandler.post {
            if (change()) {
                val res = AsyncApiSuccessResult("$api:ok")
                Reactivity.flush()
                success?.invoke(res)
                resolve(res)
            } else {
                val err = AsyncApiSuccessResult("$api:fail")
                fail?.invoke(err)
                reject(err)
            }
        }
    }
}

fun navigateTo(options: NavigateToOptions): UTSPromise<AsyncApiSuccessResult> =
    navigate("navigateTo", options.success, options.fail) { UniRuntime.open(options.url, false) != null }

fun redirectTo(options: RedirectToOptions): UTSPromise<AsyncApiSuccessResult> =
    navigate("redirectTo", options.success, options.fail) {
        val old = UniRuntime.top()
        val page = UniRuntime.open(options.url, false)
        if (page != null && old != null) UniRuntime.close(old)
        page != null
    }

fun reLaunch(options: ReLaunchOptions): UTSPromise<AsyncApiSuccessResult> =
    navigate("reLaunch", options.success, options.fail) {
        val old = UniRuntime.pages.toList()
        val page = UniRuntime.open(options.url, false)
        if (page != null) old.reversed().forEach { UniRuntime.close(it) }
        page != null
    }

fun navigateBack(options: NavigateBackOptions? = null): UTSPromise<AsyncApiSuccessResult> =
    navigate("navigateBack", null, null) { UniRuntime.back(options?.delta?.toInt() ?: 1) }

fun openDialogPage(options: OpenDialogPageOptions) {
    navHandler.post {
        if (UniRuntime.open(options.url, true) != null) options.success?.invoke(OpenDialogPageSuccess())
        else options.fail?.invoke(OpenDialogPageFail("openDialogPage:fail page `" + options.url + "` is not found"))
    }
}

// Closes the dialog pages of the page on top when it is called (a page pushed meanwhile keeps its own).
fun closeDialogPage(options: Any? = null) {
    // The options argument is ignored: every dialog of the top page is closed and no callback
    // runs. uni-app's closeDialogPage can close a single given dialogPage and calls success, fail
    // and complete.
    val page = UniRuntime.top()
    navHandler.post {
        page?.let { p -> p.dialogs.toList().reversed().forEach { UniRuntime.close(it) } }
    }
}

fun getElementById(id: String): UniElement? {
    for (p in UniRuntime.pages.reversed()) {
        for (d in p.dialogs.reversed()) d.root.find { it.id == id }?.let { return it }
        p.root.find { it.id == id }?.let { return it }
    }
    return null
}

// The app-wide event bus; callbacks take as many of the emitted arguments as they declare.
private class BusEntry(val callback: Any, val once: Boolean, val id: Int)
private val bus = HashMap<String, MutableList<BusEntry>>()
private var busIds = 0

private fun listen(eventName: String, callback: Any, once: Boolean): Number {
    val e = BusEntry(callback, once, ++busIds)
    bus.getOrPut(eventName) { ArrayList() }.add(e)
    return e.id
}

fun `$on`(eventName: String, callback: Any): Number = listen(eventName, callback, false)

fun `$once`(eventName: String, callback: Any): Number = listen(eventName, callback, true)

fun `$off`(eventName: String, callback: Any? = null) {
    if (callback == null) bus.remove(eventName) else bus[eventName]?.removeAll { it.callback == callback }
}

fun `$emit`(eventName: String, vararg args: Any?) {
    val list = bus[eventName] ?: return
    for (e in list.toList()) {
        if (e.once) list.remove(e)
        callHandler(e.callback, *args)
    }
}
