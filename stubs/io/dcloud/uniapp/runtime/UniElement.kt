// Plain stand-in for the uni-app x runtime's element and event types (io.dcloud.uniapp.runtime). The
// renderer builds a tree of these plain objects (tag, attributes, text, style, children, listeners); nothing
// is drawn, and a box's geometry is not computed (its rect is empty unless the host sets it).
package io.dcloud.uniapp.runtime

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import io.dcloud.uniapp.vue.callHandler
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout

open class DOMRect(
    var x: Number = 0, var y: Number = 0, var width: Number = 0, var height: Number = 0
) {
    val left: Number get() = x
    val top: Number get() = y
    val right: Number get() = x.toDouble() + width.toDouble()
    val bottom: Number get() = y.toDouble() + height.toDouble()
}

class CSSStyleDeclaration {
    val map = LinkedHashMap<String, Any?>()
    fun setProperty(name: String, value: Any?) {
        if (value == null || value == "") map.remove(name) else map[name] = value
    }
    fun getPropertyValue(name: String): String = map[name]?.toString() ?: ""
}

open class UniElement(val tagName: String) {
    val attributes = LinkedHashMap<String, Any?>()
    val listeners = LinkedHashMap<String, Any?>()
    val style = CSSStyleDeclaration()
    var className = ""
    var text = "" // the content of a "#text" node
    var hidden = false // v-show false
    var parentElement: UniElement? = null
    val children = UTSArray<UniElement>()
    var page: UniPage? = null
    private var view: View? = null

    val id: String get() = attributes["id"]?.toString() ?: ""

    fun getAttribute(name: String): String? = attributes[name]?.toString()

    fun setAttribute(name: String, value: Any?) {
        attributes[name] = value
    }

    var rect = DOMRect() // empty unless the host lays the element out (see AppWorld.drag)
    fun getBoundingClientRect(): DOMRect = rect

    val boundingClientRect: DOMRect
        @JvmName("boundingClientRectProp") get() = getBoundingClientRect()

    // The Android view a native element hosts (a plain container in the host's activity).
    open fun getAndroidView(): View? {
        if (view == null) view = UTSAndroid.getUniActivity()?.let { FrameLayout(it) }
        return view
    }

    // Delivers an event to this element's listener and then to each ancestor's, until one stops it.
    fun dispatchEvent(type: String, event: UniEvent) {
        event.target = this
        // The built-in privacy button records the user's agreement before its handlers run.
        if (type == "click" && tagName == "button" && getAttribute("open-type") == "agreePrivacyAuthorization") {
            io.dcloud.uniapp.extapi.agreePrivacyAuthorization()
        }
        var el: UniElement? = this
        while (el != null && !event.stopped) {
            event.currentTarget = el
            val h = el.listeners[type]
            if (h is List<*>) h.forEach { callHandler(it, event) } else if (h != null) callHandler(h, event)
            el = el.parentElement
        }
    }

    // The text this element shows: its own text nodes and those of its descendants.
    fun textContent(): String = if (tagName == "#text") text else children.joinToString("") { it.textContent() }

    fun isShown(): Boolean = !hidden && style.getPropertyValue("display") != "none"

    fun find(test: (UniElement) -> Boolean): UniElement? {
        if (test(this)) return this
        for (c in children) c.find(test)?.let { return it }
        return null
    }
}

class UniImageElement : UniElement("image")

class UniNativeViewElement : UniElement("native-view") {
    val androidActivity: Activity? get() = UTSAndroid.getUniActivity()
    fun bindAndroidView(view: View) {
        (getAndroidView() as? FrameLayout)?.addView(view)
    }
}

open class UniPage(val route: String)

open class UniEvent(val type: String) {
    var target: UniElement? = null
    var currentTarget: UniElement? = null
    var stopped = false
    fun stopPropagation() {
        stopped = true
    }
}

open class UniPointerEvent(type: String, val clientX: Number = 0, val clientY: Number = 0) : UniEvent(type)

class UniTouch(val identifier: Number = 0, val clientX: Number = 0, val clientY: Number = 0)

class UniTouchEvent(type: String, val touches: UTSArray<UniTouch> = UTSArray(), val changedTouches: UTSArray<UniTouch> = UTSArray()) : UniEvent(type)

class UniInputEventDetail(val value: String)
class UniInputEvent(type: String, val detail: UniInputEventDetail) : UniEvent(type)

class UniNativeViewInitEventDetail(val element: UniNativeViewElement)
class UniNativeViewInitEvent(type: String, val detail: UniNativeViewInitEventDetail) : UniEvent(type)

class UniWebViewMessageEvent(type: String) : UniEvent(type)
class UniWebViewErrorEvent(type: String) : UniEvent(type)
class UniWebViewLoadingEvent(type: String) : UniEvent(type)
class UniWebViewLoadEvent(type: String) : UniEvent(type)
class UniWebViewDownloadEvent(type: String) : UniEvent(type)
class UniWebViewContentHeightChangeEvent(type: String) : UniEvent(type)

// Animation frames are timers on the main looper, about 60 per second.
fun requestAnimationFrame(callback: (timestamp: Number) -> Unit): Number =
    setTimeout({ callback(android.os.SystemClock.uptimeMillis()) }, 16)

fun cancelAnimationFrame(id: Number) = clearTimeout(id)
