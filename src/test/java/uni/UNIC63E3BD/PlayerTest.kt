package uni.UNIC63E3BD

import apphost.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private fun playing(): String = playerState.status + " " + playerState.playSong?.audioId

    // J09, J10, J17: a song plays from the list and shows in the bar; its button pauses it; play all queues the list
    @Test
    fun playOneThenAll() {
        host.tap("流行作品1")
        host.waitMs(1000)
        assertEquals("playing song-27-1", playing())
        assertTrue(host.screen().contains("00:01/00:08"))
        host.tap("pause.svg")
        assertEquals("pause song-27-1", playing())
        host.tap("播放全部")
        assertEquals(20, playerState.playList.length)
        assertEquals("playing song-27-1", playing())
    }

    // J18–J23, J30: the player page shows the song; the lyrics follow; pause, skip, mode and seek work,
    // and playback goes on in the background
    @Test
    fun playerPageControls() {
        host.tap("播放全部")
        host.tap("00:00")
        assertEquals("pages/play/index", host.pages().last())
        host.waitMs(2300)
        assertTrue(host.screen().contains("**第一句歌词**"))
        host.tap("pause.svg")
        assertEquals("pause song-27-1", playing())
        host.tap("play.svg")
        host.tap("next.svg")
        host.waitMs(300)
        assertEquals("playing song-27-2", playing())
        host.tap("prev.svg")
        host.tap("loop.svg")
        assertEquals("single", playerState.mode)
        host.drag("[progress", 0.5)
        assertEquals(4.0, playerState.current.toDouble(), 0.3)
        host.background()
        host.waitMs(5000)
        assertEquals("playing song-27-1", playing())
        assertTrue(playerState.current.toDouble() < 2)
        host.foreground()
    }

    // J24, J25: the playlist removes the song in play and the next one plays; an empty list closes and says so
    @Test
    fun playlistRemove() {
        host.tap("流行作品1")
        host.tap("摇滚作品2")
        host.tap("00:00")
        host.tap("playlist.svg")
        host.tap("trash.svg")
        host.waitMs(300)
        assertEquals("playing song-28-2", playing())
        host.tap("trash.svg")
        assertNull(playerState.playSong)
        assertEquals("pages/play/index", host.pages().last())
        host.tap("dislist.svg")
        assertTrue(host.screen().contains("toast: 播放列表为空"))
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
        assertEquals("creation advance 流行作品1", appPageState.tabKey + " " + musicState.mode + " " + musicState.title)
        assertTrue(musicState.lyrics.startsWith("流行作品1\n第一句歌词"))
    }

    // the end of a song: loop mode moves on round the list, single mode plays it again, random picks another
    @Test
    fun songEndFollowsMode() {
        host.tap("流行作品1")
        host.tap("流行作品2")
        host.waitMs(8300)
        assertEquals("playing song-27-1", playing())
        playerMode("single")
        host.waitMs(8300)
        assertEquals("playing song-27-1", playing())
        playerMode(null)
        host.waitMs(8300)
        assertEquals("playing song-27-2", playing())
    }
}
