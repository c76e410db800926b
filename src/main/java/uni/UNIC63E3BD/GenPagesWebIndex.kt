/*
 * Shows a web page full-screen inside a pm-page layout whose fixed navigation bar displays the
 * page title. The setup function creates reactive state, event handlers for the web-view, and an
 * onLoad hook that fills the url and title refs. Those two values come first from the page's load
 * options, and each falls back to a WebData object parsed from appPageState's stored route data
 * when that data belongs to the current top page. The returned render function binds the refs to
 * the pm-page and web-view props, so assigning them in onLoad updates the view.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.runtime.UniWebViewContentHeightChangeEvent
import io.dcloud.uniapp.runtime.UniWebViewDownloadEvent
import io.dcloud.uniapp.runtime.UniWebViewErrorEvent
import io.dcloud.uniapp.runtime.UniWebViewLoadEvent
import io.dcloud.uniapp.runtime.UniWebViewLoadingEvent
import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.globalError
import io.dcloud.uts.inc
import io.dcloud.uts.split
import io.dcloud.uts.gson.reflect.TypeToken

open class GenPagesWebIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        /**
         * Runs once per page instance; the refs below live in this closure and are shared by the
         * handlers, the onLoad hook and the render function it returns.
         */
        var setup: (__props: GenPagesWebIndex) -> Any? = fun(__props: GenPagesWebIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesWebIndex
            val _cache = __ins.renderCache
            // Bound to the web-view's bounces prop; scrollState, horizontal, vertical and
            // disableSelect all start with these values and are passed straight into the render
            // output.
            val scrollState = ref(true)
            val disableSelect = ref(false)
            val horizontal = ref(false)
            val vertical = ref(false)
            val loadError = ref(false)
            val loadingTag = ref<Number>(0)
            val showDialog = ref(false)
            val closeBtn = ref(false)
            val url = ref("")
            val title = ref("")
            val style = computed(fun(): String {
                return ""
            }
            )
            // Becomes the webview-styles prop: an object whose progress entry sets the loading
            // progress bar colour to a light grey.
            val webViewStyle = computed<UTSJSONObject?>(fun(): UTSJSONObject? {
                return object : UTSJSONObject() {
                    var progress = object : UTSJSONObject() {
                        var color = "#dddddd"
                    }
                }
            }
            )
            val onWebMessage = fun(_: UniWebViewMessageEvent){}
            // Once set, loadError stays true for the life of the page because no handler here
            // resets it.
            val onWebError = fun(_: UniWebViewErrorEvent){
                loadError.value = true
            }
            // Increments once per loading event the web-view reports.
            val onWebLoading = fun(event: UniWebViewLoadingEvent){
                loadingTag.value++
            }
            val onWebLoad = fun(_: UniWebViewLoadEvent){}
            val onWebDownload = fun(event: UniWebViewDownloadEvent){}
            val onWebContentHeightChange = fun(_: UniWebViewContentHeightChangeEvent){}
            val onWebTouchStart = fun(event: UniTouchEvent){}
            val onWebClick = fun(event: UniPointerEvent){}
            // Resolves url and title before the first useful render; route data is parsed first so
            // it can serve as a fallback for either field.
            onLoad(fun(e: OnLoadOptions){
                var webData: WebData? = null
                // Captures the full generic type for the UTSObject.toGenericType conversion.
                val parseType = object : TypeToken<WebData>() {
                }.type
                // Page data is only read when the stored route belongs to the current (top) page
                run {
                    // With no stored route data, webData stays null and only the load options are
                    // used.
                    if (appPageState.routeData.isNotEmpty()) {
                        val pages = getCurrentPages()
                        // The last entry of getCurrentPages is the page on top of the stack, which
                        // is this page while it loads.
                        val lastRoute = pages[pages.length - 1].route
                        // Drops the query before matching, e.g. "pages/web/index?id=1" becomes
                        // "pages/web/index" and matches a top route of "pages/web/index".
                        val routeParts = appPageState.routePath.split("?")
                        if (routeParts.length > 0 && routeParts[0].endsWith(lastRoute)) {
                            // A null parse result leaves webData null rather than failing.
                            val parseObj = JSON.parse(appPageState.routeData)
                            if (parseObj == null) {
                                return@run
                            }
                            // Objects exposing a callable "parse" member are serialised to a JSON
                            // string and read with the cached Gson instance; other objects are
                            // converted directly.
                            if (UTSAndroid.`typeof`((parseObj as UTSJSONObject)["parse"]) == "function") {
                                val jsonObj = parseObj.toJSONObject().toJSONString()
                                if (WebData::class.java.simpleName == "String") {
                                    webData = jsonObj as WebData
                                } else {
                                    // Clears this thread's error slot first, so after the try it
                                    // holds only an exception from this parse; on failure webData
                                    // stays null.
                                    globalError[Thread.currentThread().name] = null
                                    try {
                                        webData = JSON.getCacheParseGson().fromJson<WebData>(jsonObj, object : TypeToken<WebData>() {
                                        }.type)
                                    } catch (e: Exception) {
                                        globalError[Thread.currentThread().name] = e
                                        return@run
                                    }
                                }
                            } else {
                                webData = UTSObject.toGenericType(parseObj, parseType)
                            }
                        } else if (appPageState.routePath.endsWith(lastRoute)) {
                            val parseObj = JSON.parse(appPageState.routeData)
                            if (parseObj == null) {
                                return@run
                            }
                            if (UTSAndroid.`typeof`((parseObj as UTSJSONObject)["parse"]) != "function") {
                                webData = UTSObject.toGenericType(parseObj, parseType)
                            } else {
                                val jsonObj = parseObj.toJSONObject().toJSONString()
                                if (WebData::class.java.simpleName != "String") {
                                    globalError[Thread.currentThread().name] = null
                                    try {
                                        webData = JSON.getCacheParseGson().fromJson<WebData>(jsonObj, object : TypeToken<WebData>() {
                                        }.type)
                                    } catch (e: Exception) {
                                        globalError[Thread.currentThread().name] = e
                                    }
                                } else {
                                    webData = jsonObj as WebData
                                }
                            }
                        }
                    }
                }
                // Load options take priority; a missing or empty url falls through to the route
                // data.
                var webUrl = ""
                if (e.get("url") != null) {
                    webUrl = e["url"]!!.toString()
                }
                if (webUrl.length <= 0 && webData != null) {
                    // A null url in the route data yields an empty string, so url.value is never
                    // null.
                    webUrl = webData!!.url ?: ""
                }
                var webTitle = ""
                if (e.get("title") != null) {
                    webTitle = e["title"]!!.toString()
                }
                // Example: options carry title "Help" but no url, and webData holds both fields,
                // so the page gets webData's url and the title "Help".
                if (webTitle.length <= 0 && webData != null) {
                    webTitle = webData!!.title ?: ""
                }
                // Assigning these refs re-renders the navigation title and the web-view src.
                url.value = webUrl
                title.value = webTitle
            }
            )
            return fun(): Any? {
                // Looks up pm-page by tag name, using the generated component class when no
                // registered match exists.
                val _component_pm_page = resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass)
                // The trailing flags and name lists tell the renderer which props change between
                // renders: only "nav-title" on pm-page, and style plus the listed props on the
                // web-view, which fills the default slot and carries every handler above.
                return _cV(_component_pm_page, _uM("nav" to "fixed", "nav-title" to unref(title), "image" to "launch.png", "image-mode" to "aspectFill"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("web-view", _uM("id" to "web-view", "class" to "size-full flex-full web_page", "style" to _nS(unref(style)), "src" to unref(url), "webview-styles" to unref(webViewStyle), "horizontalScrollBarAccess" to unref(horizontal), "verticalScrollBarAccess" to unref(vertical), "bounces" to unref(scrollState), "disable-user-select-menu" to unref(disableSelect), "onClick" to onWebClick, "onTouchstart" to onWebTouchStart, "onMessage" to onWebMessage, "onError" to onWebError, "onLoading" to onWebLoading, "onLoad" to onWebLoad, "onDownload" to onWebDownload, "onContentheightchange" to onWebContentHeightChange), null, 44, _uA(
                            "src",
                            "webview-styles",
                            "horizontalScrollBarAccess",
                            "verticalScrollBarAccess",
                            "bounces",
                            "disable-user-select-menu"
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "nav-title"
                ))
            }
        }

        /**
         * Computed on first access by merging this page's own styles with the app-wide styles from
         * GenApp.
         */
        open val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
         }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Gives the web_page class a white background; the web-view lists this class.
                return _uM("web_page" to _pS(_uM("backgroundColor" to "#FFFFFF")))
            }
        /**
         * The page declares no props, emits, injections or local components, so these stay empty.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    /**
     * Target shape for the parsed route data; both fields are nullable, so absent keys stay null
     * and trigger the empty-string defaults in onLoad.
     */
    open class WebData : UTSObject {
        constructor(url: String? = null, title: String? = null) {
            this.url = url
            this.title = title
        }
        open var url: String? = null
        open var title: String? = null
    }
}
