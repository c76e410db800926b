package uni.UNIC63E3BD

import apphost.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The player (issue 7, J09–J10, J17–J30): the home lists, the play bar, the player page and the playlist,
// driven through the host; the server's songs are 8 s of silence with a lyric line every 2 s.
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val host = Host().also {
        it.tap("[同意]")
        it.waitMs(1500)
    }

    @After
    fun stop() = host.stop()

    // The screen shows these lines one after another.
    private fun shows(vararg lines: String): Boolean = host.screen().lines().map { it.trim() }.windowed(lines.size).contains(lines.toList())

    private fun icon(name: String) = "</static/images/music/$name.svg>"

    // The song the play bar shows playing, short of its end.
    private fun playing(): String? = Regex("(\\S+)\\n\\s*00:0[0-7]/00:08\\n\\s*" + icon("pause")).find(host.screen())?.groupValues?.get(1)

    // J09, J10, J17: a song plays from the list and shows in the bar; its button pauses it; play all queues the list
    @Test
    fun playOneThenAll() {
        host.tap("流行作品1")
        host.waitMs(1000)
        assertTrue(shows("流行作品1", "00:01/00:08", icon("pause")))
        host.tap("pause.svg")
        host.waitMs(1000)
        assertTrue(shows("流行作品1", "00:01/00:08", icon("play")))
        host.tap("播放全部")
        assertTrue(shows("流行作品1", "00:01/00:08", icon("pause")))
        host.tap("playlist.svg")
        assertEquals(20, host.screen().split("common/trash.svg").size - 1)
    }

    // J18–J23, J30: the player page shows the song; the lyrics follow; pause, skip, mode and seek work,
    // playback goes on in the background, and a touch on the bar that doesn't drag leaves the song where it is
    @Test
    fun playerPageControls() {
        host.tap("播放全部")
        host.tap("00:00")
        assertEquals("pages/play/index", host.pages().last())
        host.waitMs(2300)
        assertTrue(shows("**流行作品1**", "流行作品1", "**第一句歌词**", "第二句歌词"))
        host.tap("pause.svg")
        host.waitMs(1000)
        assertTrue(shows("00:02", "00:08"))
        host.tap("play.svg")
        host.tap("next.svg")
        assertTrue(shows("**流行作品2**"))
        host.tap("prev.svg")
        host.tap("loop.svg")
        assertTrue(host.screen().contains(icon("single")))
        host.drag("[progress", 0.5)
        assertTrue(shows("00:04", "00:08"))
        host.background()
        host.waitMs(5500)
        host.foreground()
        assertTrue(shows("**流行作品1**") && shows("00:01", "00:08") && host.screen().contains(icon("pause")))
        host.drag("[progress", 0.0)
        assertTrue(shows("00:01", "00:08"))
    }

    // J24, J25: the playlist removes the song in play and the next one plays; an empty list closes and says so
    @Test
    fun playlistRemove() {
        host.tap("摇滚作品2")
        host.tap("流行作品1")
        host.tap("00:00")
        host.tap("playlist.svg")
        host.tap("trash.svg")
        host.waitMs(300)
        assertTrue(shows("**摇滚作品2**") && host.screen().contains(icon("pause")))
        host.tap("trash.svg")
        assertEquals(listOf("pages/index/index", "pages/play/index"), host.pages())
        host.tap("dislist.svg")
        assertTrue(host.screen().contains("toast: 播放列表为空"))
        host.back()
        assertFalse(host.screen().contains("playlist.svg"))
    }

    // J26–J29: share, save, "做同款" and report from the player page
    @Test
    fun playerTools() {
        host.tap("流行作品1")
        host.tap("00:00")
        host.tap("share.svg")
        assertTrue(host.screen().contains("toast: 已保存到手机\n"))
        host.tap("download.svg")
        assertTrue(host.screen().contains("toast: 已保存到手机数据文件夹"))
        host.tap("report.svg")
        assertEquals("pages/feedback/index", host.pages().last())
        host.back()
        host.tap("做同款")
        host.waitMs(600)
        assertEquals(listOf("pages/index/index"), host.pages())
        assertTrue(host.screen().contains("[输入歌曲标题: 流行作品1]") && host.screen().contains("流行作品1\n第一句歌词\n第二句歌词"))
    }

    // the end of a song: loop mode moves on round the list, single mode plays it again, random picks another
    @Test
    fun songEndFollowsMode() {
        host.tap("流行作品1")
        host.tap("流行作品2")
        host.waitMs(8600)
        assertEquals("流行作品1", playing())
        host.tap("00:0")
        host.tap("loop.svg")
        host.back()
        host.waitMs(8600)
        assertEquals("流行作品1", playing())
        host.tap("00:0")
        host.tap("single.svg")
        host.back()
        host.waitMs(8600)
        assertEquals("流行作品2", playing())
    }
}
