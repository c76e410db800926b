package uni.UNIC63E3BD

import apphost.Host
import com.umeng.commonsdk.UMConfigure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// Settings, feedback, the web documents, analytics and the channel (issue 10), driven through the host.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Stays null until start runs, and in that case stop does nothing.
     */
    private var host: Host? = null

    private fun start(): Host = Host().also { host = it }

    private fun openSettings(): Host {
        val h = start()
        h.tap("同意")
        h.waitMs(1500)
        h.tap("我的")
        h.tap("settings.svg")
        return h
    }

    @After
    fun stop() {
        host?.stop()
    }

    @Test
    fun settingsListsEveryItem() {
        val h = openSettings()
        val screen = h.screen()
        for (line in listOf("设置", "隐私政策", "用户服务协议", "问题反馈", "应用备案号", "京ICP备00000000号-1A", "应用版本")) {
            // Passing the screen as the message prints the whole screen when a line is missing.
            assertTrue(screen, screen.contains(line))
        }
        h.tap("应用版本")
        // Tapping the version item opens no page, so settings must still be on top.
        assertEquals("pages/settings/index", h.pages().last())
        h.tap("问题反馈")
        assertEquals("pages/feedback/index", h.pages().last())
    }

    @Test
    fun documentsOpenInTheWebViewAtTheServedAddress() {
        val h = openSettings()
        // Each triple holds the item to tap, the title the opened page shows, and the document
        // name the server serves as /doc/name.html. back returns to settings before the next item.
        for ((item, title, doc) in listOf(Triple("隐私政策", "隐私政策", "privacy"), Triple("用户服务协议", "用户服务协议", "terms"), Triple("应用备案号", "备案查询", "beian"))) {
            h.tap(item)
            val screen = h.screen()
            assertTrue(screen, screen.contains(title) && screen.contains("<web-view " + h.server.baseUrl + "/doc/" + doc + ".html>"))
            h.back()
        }
    }

    @Test
    fun feedbackUploadsImagesAndSendsTextAndContact() {
        val h = openSettings()
        h.tap("问题反馈")
        h.tap("确定")
        assertTrue(h.screen().contains("toast: 请输入反馈描述"))
        h.type("请详细描述您的问题或建议，我们会及时处理您的反馈", "播放时没有声音")
        h.type("请填写联系方式 方便联系", "13800000000")
        // A declined notice picks nothing, and is not shown again.
        h.tap("plus.svg")
        h.answerModal(false)
        for (i in 1..2) {
            // Each file gets one distinct byte (i), so the two uploads differ. pick only queues
            // the path, and the host hands it to the system picker the next time the app opens
            // one.
            h.pick(File.createTempFile("feedback", ".png").also { it.writeBytes(byteArrayOf(i.toByte())) }.path)
            h.tap("plus.svg")
            assertTrue(h.screen().contains("action sheet: 0:拍摄 1:从相册选择"))
            // Choice 1 is the album, and the queued path answers that picker.
            h.answerSheet(1)
        }
        h.tap("确定")
        assertTrue(h.screen().contains("toast: 反馈已提交！"))
        // single() fails unless exactly one feedback arrived, so the earlier tap on 确定 with no
        // text must have sent nothing.
        val sent = h.server.feedbacks.single()
        assertEquals("13800000000", sent["contact"])
        val lines = sent["content"]!!.split("\n")
        assertEquals("播放时没有声音", lines[0])
        // The server stores each upload as up-<seq> and the content carries it as a full URL under
        // /image/, so two picks must give two such lines.
        assertEquals(2, lines.count { it.startsWith(h.server.baseUrl + "/image/up-") })
    }

    @Test
    fun analyticsPreInitsOnLaunchAndInitsAfterConsent() {
        // UMConfigure is not among the classes a run reloads, so its fields keep whatever earlier
        // runs set. Clearing them first means the asserts see only this launch.
        UMConfigure.preInitKey = null
        UMConfigure.initKey = null
        val h = start()
        assertEquals("android-key", UMConfigure.preInitKey)
        assertNull(UMConfigure.initKey)
        h.tap("同意")
        assertEquals("android-key", UMConfigure.initKey)
    }

    @Test
    fun channelFromThePackageSelectsTheLogo() {
        val h = start()
        assertTrue(h.screen().contains("/static/logo/logo192.png>"))
        val apk = File.createTempFile("channel", ".apk")
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("META-INF/cztchannel_xiaomi")); it.closeEntry() }
        // The channel is read from an empty META-INF entry in the package file. Pointing sourceDir
        // at the temporary zip and then restarting makes the freshly loaded run read it at launch.
        RuntimeEnvironment.getApplication().applicationInfo.sourceDir = apk.path
        h.restart()
        assertTrue(h.screen().contains("/static/logoxm/logo192.png>"))
        assertEquals("xiaomi", UMConfigure.channel)
    }
}
