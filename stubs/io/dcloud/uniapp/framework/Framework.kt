// Plain stand-in for the uni-app x runtime's app framework (io.dcloud.uniapp.framework): the app and page
// base classes, the route table the app's start fills, the app and page lifecycles, and the page stack with
// dialog pages on top of their page.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Reactivity
import io.dcloud.uniapp.vue.Renderer
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.decodeURIComponent

open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins)

open class UniAppImpl

typealias OnLoadOptions = UTSJSONObject

class UniSwitchChangeEventDetail(val value: Boolean)
class UniSwitchChangeEvent(type: String, val detail: UniSwitchChangeEventDetail) : UniEvent(type)

class UniProgressElement : UniElement("progress")

// The route table (filled by the app's definePageRoutes) and the app settings (defineAppConfig).
class UniPageRoute(val path: String, val component: CreateVueComponent, val style: Map<String, Any?> = Map())
class UniAppSettings(var entryPagePath: String = "")

val __uniRoutes = UTSArray<UniPageRoute>()
val __uniConfig = UniAppSettings()

// What the host hands the app's main(): the app object the runtime starts in.
interface IApp

// createSSRApp(GenAppClass).mount(app, GenUniApp()): creates the app instance, runs its launch and show
// hooks and opens the entry page.
class UniVueApp(val def: CreateVueComponent) {
    fun mount(app: IApp, uniApp: UniAppImpl) {
        UniRuntime.launch(def)
    }
}

fun createSSRApp(component: CreateVueComponent): UniVueApp = UniVueApp(component)

val appVm: Any? get() = UniRuntime.app?.proxy

// One open page (or dialog page) of the stack.
class UniPageImpl(route: String, val options: UTSJSONObject, val dialogOf: UniPageImpl?) : UniPage(route) {
    val root = UniElement("page").also { it.page = this }
    val dialogs = ArrayList<UniPageImpl>()
    var vnode: VNode? = null
    val instance: ComponentInternalInstance? get() = vnode?.component

    fun fire(hook: String, vararg args: Any?) {
        instance?.forEachInTree { it.callHook(hook, *args) }
    }
}

object UniRuntime {
    var app: ComponentInternalInstance? = null
    val pages = ArrayList<UniPageImpl>()
    var shown = false

    init {
        Reactivity.install()
        Renderer.onPageSetup = { c -> (c.page as? UniPageImpl)?.let { c.callHook("load", it.options) } }
    }

    fun launch(def: CreateVueComponent) {
        val v = VNode(def, null, null)
        Renderer.mount(v, UniElement("app"), null, null)
        app = v.component
        app?.callHook("launch", OnLaunchOptions())
        showApp()
        open(__uniConfig.entryPagePath, false)
        Reactivity.flush()
    }

    // Closes every page (the host ends the app's process).
    fun shutdown() {
        for (p in pages.toList().reversed()) close(p)
        app = null
    }

    fun showApp() {
        if (shown) return
        shown = true
        app?.callHook("appShow", OnShowOptions())
        top()?.fire("show")
    }

    fun hideApp() {
        if (!shown) return
        shown = false
        top()?.fire("hide")
        app?.callHook("appHide")
    }

    fun top(): UniPageImpl? = pages.lastOrNull()

    // The page or dialog page the user sees: the top page's last dialog, else the top page.
    fun front(): UniPageImpl? = top()?.let { it.dialogs.lastOrNull() ?: it }

    fun route(url: String): UniPageRoute? {
        val path = url.substringBefore('?').trimStart('/')
        return __uniRoutes.find { it.path == path }
    }

    fun query(url: String): UTSJSONObject {
        val q = UTSJSONObject()
        val s = url.substringAfter('?', "")
        if (s.isNotEmpty()) for (pair in s.split("&")) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            if (i < 0) q[decodeURIComponent(pair) ?: pair] = "" else q[decodeURIComponent(pair.substring(0, i)) ?: ""] = decodeURIComponent(pair.substring(i + 1)) ?: ""
        }
        return q
    }

    // Opens a page (or a dialog page over the top page); null when no route matches the url.
    fun open(url: String, dialog: Boolean): UniPageImpl? {
        val r = route(url) ?: return null
        val parent = if (dialog) top() else null
        if (dialog && parent == null) return null
        if (!dialog) top()?.fire("hide")
        val p = UniPageImpl(r.path, query(url), parent)
        if (parent != null) parent.dialogs.add(p) else pages.add(p)
        val v = VNode(r.component, null, null)
        p.vnode = v
        Renderer.mount(v, p.root, null, p)
        Renderer.relink(p.root, listOf(v))
        p.fire("show")
        Reactivity.queuePost { p.fire("ready") }
        return p
    }

    fun close(p: UniPageImpl) {
        for (d in p.dialogs.toList().reversed()) close(d)
        p.vnode?.let { Renderer.unmount(it) }
        if (p.dialogOf != null) p.dialogOf.dialogs.remove(p) else pages.remove(p)
    }

    fun back(delta: Int): Boolean {
        if (pages.size <= 1) return false
        repeat(minOf(delta, pages.size - 1)) { close(pages.last()) }
        top()?.fire("show")
        return true
    }

    // The system back key: closes the top dialog page, else goes back a page, else asks the app.
    fun backPress() {
        val t = top() ?: return
        val d = t.dialogs.lastOrNull()
        when {
            d != null -> close(d)
            back(1) -> {}
            else -> app?.callHook("lastPageBackPress")
        }
    }
}

private fun addHook(name: String, hook: Any, target: ComponentInternalInstance?) {
    (target ?: getCurrentInstance() ?: UniRuntime.app)?.addHook(name, hook)
}

fun onLaunch(hook: (OnLaunchOptions) -> Unit, target: ComponentInternalInstance? = null) = addHook("launch", hook, target)
fun onAppShow(hook: (OnShowOptions) -> Unit, target: ComponentInternalInstance? = null) = addHook("appShow", hook, target)
fun onAppHide(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHook("appHide", hook, target)
fun onLastPageBackPress(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHook("lastPageBackPress", hook, target)
fun onExit(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHook("exit", hook, target)
fun onLoad(hook: (OnLoadOptions) -> Unit, target: ComponentInternalInstance? = null) = addHook("load", hook, target)
fun onReady(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHook("ready", hook, target)
fun onPageShow(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHook("show", hook, target)
fun onPageHide(hook: () -> Unit, target: ComponentInternalInstance? = null) = addHook("hide", hook, target)

// The open pages, bottom first (dialog pages are not among them).
fun getCurrentPages(): UTSArray<UniPage> = UTSArray<UniPage>().also { a -> UniRuntime.pages.forEach { a.push(it) } }
