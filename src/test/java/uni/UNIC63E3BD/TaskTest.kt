package uni.UNIC63E3BD

import apphost.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNIC63E3BD.CreationTest.Companion.PROMPT
import uni.UNIC63E3BD.CreationTest.Companion.assertShows
import uni.UNIC63E3BD.CreationTest.Companion.startApp

// Task progress and "my creations" on the profile tab (issue 8, J48–J54, J56), driven through the host.
@RunWith(RobolectricTestRunner::class)
class TaskTest {
    private var host: Host? = null

    @After
    fun stop() {
        host?.stop()
    }

    /** The profile's empty list leads to creation; a simple song is submitted and its task followed from the profile. */
    private fun submitted(): Host {
        val h = startApp("我的").also { host = it }
        h.server.pendingMs = 0
        h.server.doingMs = 300
        assertShows(h, "还没有作品，点击开始创作", "100")
        h.tap("立即创作")
        h.type(PROMPT, "海边的夏天")
        h.tap("立即创作")
        h.tap("立即查看")
        return h
    }

    // J48, J52, J56: the running task shows its songs as in the making and the score drops; once it is done the
    // songs are listed with a toast
    @Test
    fun aFinishedTaskMovesIntoMyCreations() {
        val h = submitted()
        val screen = h.screen()
        assertEquals(screen, 2, screen.split("制作中...").size - 1)
        assertTrue(screen, screen.contains("海边的夏天 (1)") && screen.contains("90") && !screen.contains("还没有作品"))
        Thread.sleep(400)
        h.waitMs(8000)
        assertShows(h, "1个任务已制作完成！", "海边的夏天 (1)", "海边的夏天 (2)")
        assertFalse(h.screen().contains("制作中..."))
    }

    // J49–J51, J53, J54: one's own songs are deleted from the menu, loaded without repeats at the list's end,
    // played, shared and saved
    @Test
    fun ownSongsPlayShareSaveAndDelete() {
        val h = submitted()
        Thread.sleep(400)
        h.waitMs(8000)
        h.tap("menu.svg")
        h.tap("删除")
        assertShows(h, "已删除制作的音乐")
        assertFalse(h.screen().contains("海边的夏天 (1)"))
        h.scroll("海边的夏天 (2)")
        assertEquals(1, h.screen().split("海边的夏天 (2)").size - 1)
        h.tap("海边的夏天 (2)")
        assertShows(h, "pause.svg")
        h.tap("menu.svg")
        h.tap("分享")
        assertShows(h, "已保存到手机\n")
        h.tap("menu.svg")
        h.tap("下载")
        assertShows(h, "已保存到手机数据文件夹")
    }
}
