package uni.UNIC63E3BD

import apphost.Host
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The home music tab and the song menu (issue 7, J06–J16), driven through the host against the server stand-in.
@RunWith(RobolectricTestRunner::class)
class MusicTest {
    private val host = Host()
    private var restarted: AppServer? = null

    private fun start() {
        host.tap("[同意]")
        host.waitMs(1500)
    }

    @After
    fun stop() {
        host.stop()
        restarted?.stop()
    }

    private fun count(text: String) = host.screen().split(text).size - 1

    // J06, J07: the server's top songs and a page of hot songs show; the bottom of the list loads the next page
    @Test
    fun listsShowAndLoadMore() {
        start()
        assertEquals(8, count("music/listen.svg"))
        assertEquals(20, count("common/menu.svg"))
        host.scroll("流行作品1")
        assertEquals(24, count("common/menu.svg"))
    }

    // J08: lists left empty (the server was down at the start) are loaded again by the refresh button
    @Test
    fun emptyListsRefresh() {
        host.server.stop()
        start()
        assertTrue(host.screen().contains("当前没有音乐数据，刷新试试！"))
        restarted = AppServer.start(host.server.port)
        host.tap("立即刷新")
        assertTrue(host.screen().contains("流行作品1\n"))
    }

    // J11–J14: the song menu shares (system share), saves to the device, and reports with the audio id
    @Test
    fun menuSharesSavesAndReports() {
        start()
        host.tap("menu.svg")
        assertTrue(host.screen().contains("分享\n") && host.screen().contains("下载\n") && host.screen().contains("举报\n"))
        host.tap("分享")
        assertTrue(host.screen().contains("toast: 已保存到手机\n"))
        host.tap("menu.svg")
        host.tap("下载")
        assertTrue(host.screen().contains("toast: 已保存到手机数据文件夹"))
        host.tap("menu.svg")
        host.tap("举报")
        assertEquals(listOf("pages/index/index", "pages/feedback/index"), host.pages())
        host.type("请详细描述您的问题或建议，我们会及时处理您的反馈", "这首歌有问题")
        host.type("请填写联系方式 方便联系", "13800000000")
        host.tap("[确定]")
        assertTrue(host.server.feedbacks.single()["content"]!!.endsWith("\nAUDIO ID: song-27-1"))
    }

    // J15, J16: the shortcut cards open the creation tab in their mode; the nav action opens premium
    @Test
    fun shortcutsAndPremium() {
        start()
        host.tap("图片写歌")
        assertTrue(host.screen().contains("上传照片，一键AI生成专属歌曲"))
        host.tap("音乐")
        host.tap("一键写歌")
        assertTrue(host.screen().contains("歌曲描述"))
        host.tap("音乐")
        host.tap("vip.png")
        assertEquals("pages/payment/index", host.pages().last())
    }
}
