package uni.UNIC63E3BD

import apphost.Host
import io.dcloud.uniapp.extapi.HostUI
import io.dcloud.uniapp.framework.UniRuntime
import io.dcloud.uts.UTSArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

// The home music tab and the song menu (issue 7, J06–J16), driven through the host against the server stand-in.
@RunWith(RobolectricTestRunner::class)
class MusicTest {
    private val host = Host().also {
        it.tap("[同意]")
        it.waitMs(1500)
    }

    @After
    fun stop() = host.stop()

    // J06, J07: the server's top and hot songs show; the bottom of the list loads the next page
    @Test
    fun listsShowAndLoadMore() {
        assertTrue(host.screen().contains("摇滚作品8\n"))
        assertFalse(host.screen().contains("民谣作品5"))
        host.scroll("流行作品1")
        assertEquals(24, musicSongState.hots.length)
        assertTrue(host.screen().contains("民谣作品8"))
    }

    // J08: with both lists empty the page offers a refresh, which loads them again
    @Test
    fun emptyListsRefresh() {
        musicSongState.tops = UTSArray()
        musicSongState.hots = UTSArray()
        host.waitMs(0)
        assertTrue(host.screen().contains("当前没有音乐数据，刷新试试！"))
        host.tap("立即刷新")
        assertTrue(host.screen().contains("流行作品1"))
    }

    // J11–J14: the song menu shares (system share), saves to the device and reports with the audio id
    @Test
    fun menuSharesSavesAndReports() {
        host.tap("menu.svg")
        assertTrue(host.screen().contains("分享\n") && host.screen().contains("下载\n") && host.screen().contains("举报\n"))
        val shares = HostUI.shares.size
        host.tap("分享")
        assertEquals(shares + 1, HostUI.shares.size)
        assertEquals("流行作品1", HostUI.shares.last().summary)
        assertTrue(File(HostUI.shares.last().audioPaths!![0]).length() > 0)
        assertTrue(host.screen().contains("toast: 已保存到手机\n"))
        host.tap("menu.svg")
        host.tap("下载")
        assertTrue(host.screen().contains("toast: 已保存到手机数据文件夹"))
        host.tap("menu.svg")
        host.tap("举报")
        assertEquals(listOf("pages/index/index", "pages/feedback/index"), host.pages())
        assertEquals("song-27-1", UniRuntime.top()!!.options["audio"])
    }

    // J15, J16: the shortcut cards open the creation tab in their mode; the nav action opens premium
    @Test
    fun shortcutsAndPremium() {
        host.tap("图片写歌")
        assertEquals("creation", appPageState.tabKey)
        assertEquals("picture", musicState.mode)
        host.tap("音乐")
        host.tap("一键写歌")
        assertEquals("simple", musicState.mode)
        host.tap("音乐")
        host.tap("vip.png")
        assertEquals("pages/payment/index", host.pages().last())
    }
}
