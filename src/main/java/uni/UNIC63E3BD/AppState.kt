/*
 * Every state object is wrapped in reactive, so pages reading its fields re-render when any code
 * writes them. The player, route and task helpers write these objects directly: for example,
 * playerState from the player and appPageState and musicState from the routes. appConfigTabs is
 * derived from appConfigState, so it changes with useMusicTab with no further call.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.console

/**
 * The app's global state, shared by every page. The API endpoint, the image host and the documents
 * all come from the one setting app.apiBase (the server's base URL).
 */
val apiState = reactive((System.getProperty("app.apiBase") ?: "").let { base ->
    ApiConfig(env = "prod", dev = base, prod = base, imgDev = "$base/image/", imgProd = "$base/image/", name = "Sunuo AI",
        homeKey = "home", customKey = "custom", serverKey = "server", songKey = "song", purchaseKey = "purchase",
        key = "app-key", secret = "0123456789abcdef",
        aliAppId = "ali-app-id", aliAppKey = "ali-app-key", douyinAppId = "douyin-app-id", douyinAppKey = "douyin-app-key",
        qqAppId = "qq-app-id", qqAppKey = "qq-app-key", wechatAppId = "wechat-app-id", wechatAppKey = "wechat-app-key",
        channel = "", version = "", build = "", model = "", sys = "", sysVersion = "", country = "", language = "",
        user = "", token = "", server = 0,
        privacy = "$base/doc/privacy.html", terms = "$base/doc/terms.html", about = "$base/doc/about.html",
        payment = "$base/doc/payment.html", beianText = "京ICP备00000000号-1A", beianLink = "$base/doc/beian.html")
})
/**
 * Starts with an empty UserAccount and a score of 0; loadDataOwner reads account from here to
 * stamp the user's own songs with their artist and avatar.
 */
val authState = reactive(AuthConfig(account = UserAccount(), score = UserScore(0), vcodeTime = 0))
val appConfigState = reactive(AppConfig(useMusicTab = true, usePayments = true, useThirdAuth = true, useShare = true, useDownload = true))
/**
 * routeTabPage swaps tabKey in place, while routePushData sets routePath and routeData before
 * navigating, so the new page finds them already set.
 */
val appPageState = reactive(AppPageState(tabKey = "music", routePath = "", routeData = ""))
val agreementState = reactive(AgreementConfig(agree = false, page = "/pages/launch/agree"))
val analyzeState = reactive(AnalyzeConfig(iosKey = "", iosSecret = "", androidKey = "android-key", androidSecret = "android-secret", harmonyKey = "", harmonySecret = ""))
val musicState = reactive(MusicState(mode = "simple", modal = "default", title = "", prompt = "", promptMax = 200, lyrics = "", lyricsMax = 3000,
    genre = _uA(musicGenreDefault), mood = _uA(musicMoodDefault), timbre = "", language = musicLanguageDefault, styleMax = 200, image = "", imageSign = "", audioSign = ""))
val musicSongState = reactive(MusicSongState("none", UTSArray(), UTSArray(), 0, UTSArray(), UTSArray(), 0))
val taskState = reactive(MusicTaskState(UTSArray(), UTSArray(), UTSArray(), UTSArray(), queryLastTime = 0, queryLoopTime = 5000))
/**
 * An empty playAudio means the background song device is in use, which is the player's test for
 * sending pause, seek and status to it. mode starts at the first of playModes, so playerMode(null)
 * gives (0 + 1) % 3 = 1, "single".
 */
val playerState = reactive(PlayerState(mode = "loop", status = "stop", current = 0, duration = 0, playList = UTSArray(), playAudio = ""))

/**
 * Both getters hand back the reactive object itself, so writes through them reach every page.
 */
val getAuthState = fun(): AuthConfig { return authState }
val getAppConfigState = fun(): AppConfig { return appConfigState }

// -1 while the app is in the background, 1 once it has been shown.
val isForeground: Ref<Number> = ref<Number>(0)
var firstBackTime: Number = 0

// The app draws its own tab bar; the music tab shows only while useMusicTab is on.
val appConfigTabs: ComputedRef<UTSArray<TabBarConfig>> = computed(fun(): UTSArray<TabBarConfig> {
    // With useMusicTab off, the filter keeps only "creation" and "profile"; the list recomputes
    // whenever that flag changes.
    return _uA(
        TabBarConfig("music", "音乐", "tab/music.png", "tab/music_on.png"),
        TabBarConfig("creation", "创作", "tab/creation.png", "tab/creation_on.png"),
        TabBarConfig("profile", "我的", "tab/profile.png", "tab/profile_on.png")
    ).filter(fun(tab: TabBarConfig): Boolean {
        return tab.key != "music" || appConfigState.useMusicTab
    })
})

/**
 * Spreads the varargs into console.log, so each argument is logged as its own value.
 */
fun debugLog(vararg args: Any?) {
    console.log(*args)
}
