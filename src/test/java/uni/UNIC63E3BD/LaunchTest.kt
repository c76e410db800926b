package uni.UNIC63E3BD

import apphost.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Start-up (issue 5, J01–J05), driven through the host against the server stand-in.
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val host = Host()

    @After
    fun stop() = host.stop()

    private fun start() {
        host.tap("[同意]")
        host.waitMs(1500)
    }

    // J01, J02: agreeing runs the start-up and lands on the home page with the server's songs and their
    // artists; the agreement is kept, so the next start goes straight on
    @Test
    fun agreeingStartsTheAppWithTheServersSongs() {
        assertEquals(listOf("pages/launch/index", "[dialog] pages/launch/agree"), host.pages())
        assertTrue(host.screen().contains("个人信息隐私声明"))
        start()
        assertEquals(listOf("pages/index/index"), host.pages())
        val home = host.screen()
        // the hot list is the catalogue's first page; the top list (a random genre) names each song's artist
        assertTrue(home, home.contains("流行作品1\n") && home.contains("民谣作品4\n") && Regex("\n +(流行|摇滚|民谣)歌手\n").containsMatchIn(home))
        host.restart()
        assertEquals(listOf("pages/launch/index"), host.pages())
        host.waitMs(1500)
        assertEquals(listOf("pages/index/index"), host.pages())
    }

    // J02: refusing only closes the dialog; the app stays on the launch page and asks again next start
    @Test
    fun refusingStaysOnTheLaunchPage() {
        host.tap("[不同意]")
        host.waitMs(1500)
        assertEquals(listOf("pages/launch/index"), host.pages())
        host.restart()
        assertEquals(listOf("pages/launch/index", "[dialog] pages/launch/agree"), host.pages())
    }

    // J03: the return from the background tells the app to relaunch its pending work
    @Test
    fun returnFromBackgroundEmitsRelaunch() {
        start()
        var relaunched = 0
        host.appClass("io.dcloud.uniapp.extapi.NavigationKt").getMethod("\$on", String::class.java, Any::class.java)
            .invoke(null, "app_relaunch", { relaunched++ })
        host.background()
        assertEquals(0, relaunched)
        host.foreground()
        assertEquals(1, relaunched)
    }

    // J04: the first back press on the last page warns, a second one within two seconds exits; after the
    // window a press warns again
    @Test
    fun doubleBackExits() {
        start()
        host.back()
        assertTrue(host.screen().contains("toast: 再按一次退出应用"))
        host.waitMs(2500)
        host.back()
        assertTrue(host.screen().contains("toast: 再按一次退出应用"))
        assertFalse(host.exited())
        host.back()
        assertTrue(host.exited())
    }

    // J05: the tab bar switches music / creation / profile inside the home page
    @Test
    fun tabsSwitchSections() {
        start()
        host.tap("创作")
        assertTrue(host.screen().contains("歌曲描述") && !host.screen().contains("热门歌曲"))
        host.tap("我的")
        assertTrue(host.screen().contains("点击登录") && !host.screen().contains("歌曲描述"))
        host.tap("音乐")
        assertTrue(host.screen().contains("热门歌曲") && !host.screen().contains("点击登录"))
        assertEquals(listOf("pages/index/index"), host.pages())
    }
}
