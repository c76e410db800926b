package uni.UNIC63E3BD

import apphost.Host
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

// The creation tab (issue 8, J31–J47), driven through the host against the server stand-in.
@RunWith(RobolectricTestRunner::class)
class CreationTest {
    private var host: Host? = null

    companion object {
        const val PROMPT = "写下你的灵感，让AI为你创作一首歌曲10-100字符，例如：开心但有点空虚，重新开始但还爱着你"
        const val LYRICS = "填入已完成的歌词或者写下你的想法，点击“AI生成歌词”，让AI帮你生成"

        /** Past the privacy agreement and, unless told otherwise, logged in; on the tab given, once it is laid out. */
        fun startApp(tab: String, login: Boolean = true): Host = Host().also { h ->
            h.tap("同意")
            h.waitMs(1500)
            if (login) login(h)
            h.tap(tab)
            h.waitMs(200)
            h.screen()
        }

        /** From a tab: logs in by phone with the code the server issued. */
        fun login(h: Host) {
            h.tap("我的")
            h.tap("点击登录")
            h.type("输入手机号", "13800000000")
            h.tap("我已阅读")
            h.tap("获取验证码")
            h.type("输入验证码", h.server.codes["+86-13800000000"]!!)
            h.tap("立即登录")
        }

        fun assertShows(h: Host, vararg texts: String) {
            val screen = h.screen()
            for (text in texts) assertTrue(screen, screen.contains(text))
        }

        /** An MP3 file of the given length (silent frames, as the server makes them). */
        fun mp3(seconds: Int): String = File.createTempFile("ref", ".mp3").also { it.writeBytes(AppServer.silence(seconds)) }.path
    }

    @After
    fun stop() {
        host?.stop()
    }

    // J31–J37, J46, J47: the model, the genres and moods (the default chip excludes the others), the inspiration
    // and the instrumental switch go into the simple command; the session dialog leads to the profile; the form clears
    @Test
    fun simpleCreationSendsTheChosenOptions() {
        val h = startApp("创作").also { host = it }
        h.tap("立即创作")
        assertShows(h, "toast: 请输入提示词")
        h.tap("默认模型")
        h.tap("模型V1")
        for (chip in listOf("摇滚", "民谣", "民谣", "默认", "流行", "快乐")) h.tap(chip)
        h.tap("雨夜里的温柔民谣")
        h.tap("[switch off]")
        h.tap("立即创作")
        assertShows(h, "作品加急创作中", "模型V1")
        val input = h.server.tasks.values.last().input
        assertEquals(listOf("雨夜里的温柔民谣", "1", "v1", "pop,happy", "pop,happy"),
            listOf("prompt", "instrumental", "model", "style", "manualStyle").map { input[it].asString })
        h.tap("立即查看")
        assertShows(h, "我的作品", "90")
        h.tap("创作")
        assertShows(h, "[$PROMPT: ]", "模型V1")
    }

    // J38–J43, J46: lyrics are required; AI lyrics grow from the written idea; the reference audio must be an MP3,
    // plays, can be removed, and makes the creation a cover; a language the lyrics don't match asks first
    @Test
    fun customCreationWithAiLyricsAndAReferenceAudio() {
        val h = startApp("我的").also { host = it }
        h.server.pendingMs = 300
        // a mode tapped as soon as the creation tab shows
        h.tap("创作")
        h.tap("专业模式")
        assertShows(h, "AI生成歌词")
        h.tap("立即创作")
        assertShows(h, "toast: 请输入歌词内容")
        h.tap("AI生成歌词")
        assertShows(h, "toast: 请先写下您的想法，然后重试AI生成歌词")
        h.type(LYRICS, "海风吹过，我们一起看日落")
        h.tap("AI生成歌词")
        assertShows(h, "生成中...")
        Thread.sleep(400)
        h.waitMs(2500)
        assertShows(h, "[$LYRICS: 海风吹过\n我们一起看日落\n海风吹过]")
        h.type("输入歌曲标题", "海边")
        h.tap("女声")
        h.tap("日文")
        h.pick(File.createTempFile("ref", ".wav").path)
        h.tap("plus.svg")
        assertShows(h, "toast: 请选择MP3格式音频文件")
        h.pick(mp3(3))
        h.tap("plus.svg")
        assertShows(h, "00:03", "play.svg")
        h.tap("play.svg")
        assertShows(h, "pause.svg")
        h.tap("delete.png")
        assertShows(h, "plus.svg")
        h.pick(mp3(3))
        h.tap("plus.svg")
        h.tap("立即创作")
        assertShows(h, "modal: 歌词语言 / 检测到歌词与所选择语言不匹配，是否继续使用歌词？ [继续] [取消]")
        h.answerModal(false)
        assertEquals(1, h.server.tasks.size)
        h.tap("立即创作")
        h.answerModal(true)
        assertShows(h, "作品加急创作中")
        val input = h.server.tasks.values.last().input
        assertEquals(listOf("uploadCover", "海边", "female,ja", "1"), listOf("action", "title", "style", "customMode").map { input[it].asString })
        assertTrue(input["lyrics"].asString.startsWith("海风吹过\n") && !input.has("model"))
    }

    // J44–J46: a picture is required; the picked photo is uploaded and its lyrics, title and style come from it;
    // a featured sample opens the player
    @Test
    fun pictureCreationFromAPhoto() {
        val h = startApp("创作").also { host = it }
        h.tap("图片写歌")
        assertShows(h, "上传图片", "优秀AI作品")
        h.tap("立即创作")
        assertShows(h, "toast: 请先选择图片")
        val photo = File.createTempFile("photo", ".png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).also { img -> for (x in 0..7) for (y in 0..7) img.setRGB(x, y, 0x1E50C8) }, "png", photo)
        h.pick(photo.path)
        h.tap("上传图片")
        h.answerModal(true)
        h.answerSheet(1)
        assertFalse(h.screen().contains("上传图片"))
        h.tap("立即创作")
        assertShows(h, "作品加急创作中")
        val input = h.server.tasks.values.last().input
        assertEquals(listOf("宁静的白天", "jazz", "1"), listOf("title", "style", "customMode").map { input[it].asString })
        assertTrue(input["lyrics"].asString.contains("蓝色"))
        h.tap("关闭")
        h.tap(Regex("\\S+作品\\d").find(h.screen())!!.value)
        assertEquals("pages/play/index", h.pages().last())
    }

    // J40, J43, J46: a logged-out user is sent to login; a file over 2 MB is refused; the instrumental switch clears with
    // the form; without score the payment page opens
    @Test
    fun submitGuards() {
        val h = startApp("创作", login = false).also { host = it }
        h.tap("立即创作")
        assertEquals("pages/login/index", h.pages().last())
        h.back()
        h.tap("专业模式")
        h.type(LYRICS, "海风")
        h.tap("AI生成歌词")
        assertShows(h, "toast: 请先登录后重试生成歌词")
        assertEquals("pages/login/index", h.pages().last())
        h.back()
        h.pick(mp3(140))
        h.tap("plus.svg")
        assertShows(h, "toast: 选择文件大小不能超过2M", "plus.svg")
        login(h)
        h.tap("创作")
        h.tap("简洁模式")
        h.type(PROMPT, "海风")
        h.tap("[switch off]")
        h.tap("立即创作")
        h.tap("关闭")
        assertShows(h, "[switch off]")
        repeat(9) {
            h.type(PROMPT, "海风")
            h.tap("立即创作")
            h.tap("关闭")
        }
        h.type(PROMPT, "海风")
        h.tap("立即创作")
        assertShows(h, "任务提交失败，当前积分不足!")
        assertEquals("pages/payment/index", h.pages().last())
    }
}
