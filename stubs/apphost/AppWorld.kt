// The host's part (not the app's): one run of the app, from its start to a restart. It starts the app through
// its own start (uni.UNIC63E3BD main(), which defines the routes and mounts the app), acts as the user (taps,
// typing, back, answers to the system dialogs), plays Android's part for the activities the app starts (launches
// them, answers the system's file picker and camera with the user's picks, hands results back), and prints the
// screen from the runtime's element tree.
package apphost

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import io.dcloud.uniapp.extapi.HostUI
import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.UniRuntime
import io.dcloud.uniapp.framework.UniSwitchChangeEvent
import io.dcloud.uniapp.framework.UniSwitchChangeEventDetail
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Reactivity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

class AppWorld : Driver {
    private val controller: ActivityController<HostActivity> = Robolectric.buildActivity(HostActivity::class.java).setup()
    private val activity: Activity = controller.get()
    // Activities the app started, with the activity that started them and the request code (-1: no result).
    private class Launched(val controller: ActivityController<out Activity>, val caller: Activity, val requestCode: Int)
    private val launched = ArrayList<Launched>()

    init {
        UTSAndroid.appContext = activity.application
        UTSAndroid.uniActivity = activity
        val start = Class.forName("uni.UNIC63E3BD.AppMainKt", true, javaClass.classLoader).getMethod("main", IApp::class.java)
        start.invoke(null, object : IApp {})
        settle()
    }

    // Runs the main looper until nothing is due, waiting while HTTP requests are in flight.
    override fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        while (quiet < 2) {
            looper.idle()
            Reactivity.flush()
            val working = HostUI.pendingIo.get() > 0 || coroutineWorking()
            val busy = runActivities() || working || !looper.isIdle
            if (working) Thread.sleep(5)
            quiet = if (busy) 0 else quiet + 1
        }
    }

    // Work the app handed to a background coroutine (e.g. Dispatchers.IO) posts its result to the main looper when done.
    private fun coroutineWorking() = Thread.getAllStackTraces().keys.any { it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE }

    override fun waitMs(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        settle()
        while (true) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next <= 0 || next > end) break
            looper.idleFor(Duration.ofMillis(maxOf(0, next - SystemClock.uptimeMillis())))
            settle()
        }
        looper.idleFor(Duration.ofMillis(maxOf(0, end - SystemClock.uptimeMillis())))
        settle()
    }

    // Launches the activities started since the last look and hands finished ones' results back.
    private fun runActivities(): Boolean {
        var acted = false
        // Robolectric keeps one list of started activities for the whole app: the top live activity started it.
        while (true) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            acted = true
            start(launched.lastOrNull { !it.controller.get().isFinishing }?.controller?.get() ?: activity, started.intent, started.requestCode)
        }
        for (l in launched.toList()) {
            val a = l.controller.get()
            if (!a.isFinishing) continue
            acted = true
            launched.remove(l)
            l.controller.pause().stop().destroy()
            if (l.requestCode >= 0) shadowOf(l.caller).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        }
        return acted
    }

    private fun start(caller: Activity, intent: Intent, requestCode: Int) {
        val info = activity.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info != null && info.packageName == activity.packageName) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.targetActivity ?: info.name, true, javaClass.classLoader) as Class<Activity>
            launched.add(Launched(Robolectric.buildActivity(cls, intent).setup(), caller, requestCode))
            return
        }
        // The system's file picker and camera: the user picks the next file the host was given, or cancels.
        if (requestCode < 0) return
        val path = HostUI.picks.removeFirstOrNull()
        val data = when {
            path == null -> null
            intent.action == MediaStore.ACTION_IMAGE_CAPTURE -> Intent().putExtra("data", BitmapFactory.decodeFile(path))
            else -> Intent().setData(Uri.fromFile(File(path)))
        }
        shadowOf(caller).receiveResult(intent, if (data != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
    }

    // The page or dialog page the user sees.
    private fun front(): UniElement? = UniRuntime.front()?.root

    override fun tap(text: String) {
        val el = shown(text)
        if (el.tagName == "switch") {
            val on = el.getAttribute("checked") != "true"
            el.setAttribute("checked", on)
            el.dispatchEvent("change", UniSwitchChangeEvent("change", UniSwitchChangeEventDetail(on)))
        } else {
            el.dispatchEvent("click", UniPointerEvent("click"))
        }
        settle()
    }

    // Scrolls the list that holds the element showing text to its bottom.
    override fun scroll(text: String) {
        var el = shown(text).parentElement
        while (el != null && el.tagName != "scroll-view") el = el.parentElement
        (el ?: throw IllegalArgumentException("\"$text\" is in no scroll view")).dispatchEvent("scrolltolower", UniEvent("scrolltolower"))
        settle()
    }

    // Drags a finger along the bar showing text (laid out across the window) from its left end to fraction
    // of its width; the touches go to the element over the bar that listens for them.
    override fun drag(text: String, fraction: Double) {
        val bar = shown(text)
        val width = activity.resources.displayMetrics.widthPixels.toDouble()
        bar.rect = DOMRect(0, 0, width, 10)
        val target = bar.parentElement?.find { it.isShown() && it.listeners.containsKey("touchstart") } ?: bar
        for ((type, x) in listOf("touchstart" to 1.0, "touchmove" to width * fraction, "touchend" to width * fraction)) {
            target.dispatchEvent(type, UniTouchEvent(type, UTSArray<UniTouch>().apply { add(UniTouch(0, x, 5)) }))
        }
        settle()
    }

    private fun shown(text: String): UniElement {
        val root = front() ?: throw IllegalStateException("no page is open")
        return root.findShown { it.label() == text || it.label() == "[$text]" } ?: root.findShown { it.label()?.contains(text) == true }
            ?: throw IllegalArgumentException("nothing on the screen shows \"$text\"")
    }

    override fun type(placeholder: String, value: String) {
        val root = front() ?: throw IllegalStateException("no page is open")
        val el = root.findShown { (it.tagName == "input" || it.tagName == "textarea") && it.getAttribute("placeholder") == placeholder }
            ?: throw IllegalArgumentException("no field with the placeholder \"$placeholder\"")
        val max = (el.attributes["maxlength"] as? Number)?.toInt() ?: -1
        val text = if (max >= 0 && value.length > max) value.substring(0, max) else value
        el.setAttribute("value", text)
        el.dispatchEvent("input", UniInputEvent("input", UniInputEventDetail(text)))
        settle()
    }

    override fun back() {
        UniRuntime.backPress()
        settle()
    }

    override fun pick(path: String) {
        HostUI.picks.addLast(path)
    }

    override fun answerModal(confirm: Boolean, content: String?) {
        HostUI.answerModal(confirm, content)
        settle()
    }

    override fun answerSheet(index: Int) {
        HostUI.answerActionSheet(index)
        settle()
    }

    override fun background() {
        UniRuntime.hideApp()
        controller.pause().stop()
        settle()
    }

    override fun foreground() {
        controller.restart().resume()
        UniRuntime.showApp()
        settle()
    }

    override fun pages(): List<String> = UniRuntime.pages.flatMap { p -> listOf(p.route) + p.dialogs.map { "[dialog] " + it.route } }

    override fun exited(): Boolean = HostUI.exited

    // The page stack, then the screen as an indented tree, then what the system shows over it.
    override fun screen(): String {
        val out = StringBuilder()
        out.append("pages: ").append(pages().joinToString(" > ")).append('\n')
        UniRuntime.top()?.let { p ->
            print(p.root, 0, out)
            p.dialogs.forEach { d ->
                out.append("dialog ").append(d.route).append(":\n")
                print(d.root, 1, out)
            }
        }
        if (HostUI.toasts.isNotEmpty()) out.append("toast: ").append(HostUI.toasts.joinToString(" | ")).append('\n')
        HostUI.toasts.clear()
        HostUI.loading?.let { out.append("loading: ").append(it).append('\n') }
        HostUI.modal?.let { m ->
            out.append("modal: ").append(m.title ?: "").append(" / ").append(m.content ?: "")
                .append(" [").append(m.confirmText ?: "确定").append(if (m.showCancel != false) "] [" + (m.cancelText ?: "取消") else "").append("]\n")
        }
        HostUI.actionSheet?.let { s -> out.append("action sheet: ").append(s.itemList.mapIndexed { i, t -> "$i:$t" }.joinToString(" ")).append('\n') }
        if (HostUI.exited) out.append("(the app has exited)\n")
        return out.toString()
    }

    private fun print(el: UniElement, depth: Int, out: StringBuilder) {
        if (!el.isShown()) return
        val label = el.label()
        if (label != null) {
            out.append("  ".repeat(depth)).append(label).append('\n')
            return
        }
        val shown = el.children.filter { it.isShown() && (it.label() != null || it.children.isNotEmpty()) }
        shown.forEach { print(it, if (shown.size > 1) depth + 1 else depth, out) }
    }

    override fun shutdown() {
        UniRuntime.shutdown()
        launched.forEach { it.controller.pause().stop().destroy() }
        controller.pause().stop().destroy()
        Reactivity.flush()
        // The ended run's timers and posted work go with it.
        shadowOf(Looper.getMainLooper().queue).reset()
    }
}

// What one element shows on the printed screen (null for a plain box, whose children are printed instead); bold
// text is marked **so**.
private fun UniElement.label(): String? = when (tagName) {
    "text" -> textContent().trim().ifEmpty { null }?.let { if (style.getPropertyValue("font-weight") == "bold") "**$it**" else it }
    "#text" -> text.trim().ifEmpty { null }
    "button" -> "[" + textContent().trim() + "]"
    "input", "textarea" -> "[" + (getAttribute("placeholder") ?: tagName) + ": " + (attributes["modelValue"] ?: attributes["value"] ?: "") + "]"
    "image" -> "<" + (getAttribute("src") ?: "") + ">"
    "switch" -> "[switch " + (if (getAttribute("checked") == "true") "on" else "off") + "]"
    "progress" -> "[progress " + (getAttribute("percent") ?: "0") + "%]"
    "web-view" -> "<web-view " + (getAttribute("src") ?: "") + ">"
    else -> null
}

private fun UniElement.findShown(test: (UniElement) -> Boolean): UniElement? {
    if (!isShown()) return null
    if (test(this)) return this
    for (c in children) c.findShown(test)?.let { return it }
    return null
}
