package uni.UNIC63E3BD

import apphost.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNIC63E3BD.CreationTest.Companion.assertShows
import uni.UNIC63E3BD.CreationTest.Companion.login
import java.io.File

// Logging in and managing the account (issue 6), driven through the host.
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    /**
     * Stays null until profile() runs, which is why stop() uses a safe call.
     */
    private var host: Host? = null

    @After
    fun stop() {
        host?.stop()
    }

    /** The profile tab, past the privacy agreement. */
    private fun profile(): Host = Host().also {
        // It is stored before any tap, so a tap that throws still leaves a Host for stop() to shut
        // down.
        host = it
        it.tap("同意")
        // The 1500 ms wait gives the start-up time to finish before the tab bar is tapped.
        it.waitMs(1500)
        it.tap("我的")
    }

    /** From the logged-in profile tab: the account page. */
    private fun account(h: Host) {
        // The "ID：" label shows only while logged in, so this step also checks that the login
        // held.
        h.tap("ID：")
        assertEquals("pages/user/index", h.pages().last())
    }

    @Test
    fun phoneLoginSurvivesARestart() {
        val h = profile()
        login(h)
        assertShows(h, "登录成功，欢迎回来", "用户0000", "ID：")
        // No agreement tap follows the restart, since the earlier agreement is expected to still
        // be in force.
        h.restart()
        h.waitMs(1500)
        h.tap("我的")
        assertShows(h, "用户0000")
        account(h)
    }

    @Test
    fun phoneLoginMistakesShowTheirToasts() {
        val h = profile()
        h.tap("点击登录")
        h.tap("立即登录")
        // Checks run in order: the phone number is checked first, then the code.
        assertShows(h, "请输入手机号")
        h.type("输入手机号", "13800000000")
        h.tap("立即登录")
        assertShows(h, "请输入验证码")
        h.tap("我已阅读")
        h.type("输入验证码", "000000")
        h.tap("立即登录")
        // The code 000000 is not the one the server issued, so the login fails and the app stays
        // on the login page.
        assertShows(h, "手机验证码登录失败，请确认验证码正确")
        assertEquals("pages/login/index", h.pages().last())
    }

    @Test
    fun theAgreementDialogReplaysTheBlockedActionOnce() {
        val h = profile()
        // a login page left before, and a visit to the terms, leave no second listener
        h.tap("点击登录")
        h.back()
        h.tap("点击登录")
        h.tap("《用户服务协议》")
        h.back()
        h.type("输入手机号", "13800000000")
        h.tap("获取验证码")
        // No agreement box was ticked, so asking for a code opens the agreement dialog first.
        assertEquals("[dialog] pages/login/agree", h.pages().last())
        h.tap("同意")
        val screen = h.screen()
        // Tapping agree sends the code: the countdown starts and the server holds a code for this
        // number.
        assertTrue(screen, screen.contains("60s后重试") && screen.contains("toast: 已发送验证码，请注意查收\n"))
        assertTrue(h.server.codes.containsKey("+86-13800000000"))
        // the wait carries over to a login page opened again 25 s later, and one 60 s old has ended
        h.waitMs(25000)
        h.back()
        h.tap("点击登录")
        h.type("输入手机号", "13800000000")
        h.tap("我已阅读")
        h.tap("获取验证码")
        // 25 s of the 60 s wait have passed, leaving 60 − 25 = 35 s.
        assertShows(h, "35s后重试")
        h.waitMs(35000)
        h.tap("获取验证码")
        h.waitMs(1000)
        // After 35 s more the wait is over; a new request restarts it, and 1 s later it reads 59
        // s.
        assertShows(h, "59s后重试")
    }

    @Test
    fun termsAndPrivacyOpenFromTheLoginPage() {
        val h = profile()
        h.tap("点击登录")
        h.tap("《用户服务协议》")
        assertShows(h, "<web-view " + h.server.baseUrl + "/doc/terms.html>")
        h.back()
        h.tap("《隐私政策》")
        assertShows(h, "<web-view " + h.server.baseUrl + "/doc/privacy.html>")
    }

    @Test
    fun eachVendorLoginIsOneAccount() {
        val h = profile()
        val ids = HashMap<String, String>()
        // WeChat comes up twice in the list, so the last pass logs in again with an account that
        // already exists.
        for ((button, name) in listOf("微信登录" to "微信用户", "QQ登录" to "QQ用户", "抖音登录" to "抖音用户", "微信登录" to "微信用户")) {
            // Only the repeated button waits; the wait is about 2 h 2 min.
            if (button in ids) h.waitMs(7_300_000)   // past the vendor token's life: the vendor app signs in again
            h.tap("点击登录")
            h.tap("我已阅读")
            h.tap(button)
            val screen = h.screen()
            assertTrue(screen, screen.contains("登录成功，欢迎回来") && screen.contains(name))
            val id = Regex("ID：(\\d+)").find(screen)!!.groupValues[1]
            // getOrPut keeps the first id seen for each button, so a repeat login has to return
            // that same id.
            assertEquals(ids.getOrPut(button) { id }, id)
            account(h)
            h.tap("退出登录")
            h.answerModal(true)
        }
        // Three distinct buttons must give three distinct accounts.
        assertEquals(3, ids.values.toSet().size)
    }

    /** From the profile tab (or the login page): a vendor login, and a logout after it. */
    private fun vendorLogin(h: Host, button: String, then: () -> Unit) {
        // Starting on the login page, for example after a failed login, skips opening it and
        // ticking the box again.
        if (h.pages().last() != "pages/login/index") {
            h.tap("点击登录")
            h.tap("我已阅读")
        }
        h.tap(button)
        then()
        // Still being on the login page means the login failed, so there is nothing to log out.
        if (h.pages().last() != "pages/login/index") {
            account(h)
            h.tap("退出登录")
            h.answerModal(true)
        }
    }

    @Test
    fun aLaterVendorLoginUsesTheSavedToken() {
        val h = profile()
        vendorLogin(h, "QQ登录") {}
        vendorLogin(h, "抖音登录") {}
        h.waitMs(1_400_000)   // Douyin's token lives 15 days, QQ's 90 days: the vendor apps are not asked again
        // These flags make the next SDK login cancel, so the success below can only come from the
        // saved tokens.
        h.appClass("com.tencent.tauth.Tencent").getField("nextLoginCancels").setBoolean(null, true)
        h.appClass("com.bytedance.sdk.open.douyin.DouYinOpenApiFactory").getField("nextLoginCancels").setBoolean(null, true)
        vendorLogin(h, "QQ登录") { assertShows(h, "登录成功，欢迎回来", "QQ用户") }
        vendorLogin(h, "抖音登录") { assertShows(h, "登录成功，欢迎回来", "抖音用户") }
    }

    @Test
    fun aVendorLoginWithTheServerDownSaysWhatFailed() {
        val h = profile()
        vendorLogin(h, "微信登录") {}
        h.server.stop()
        // The saved token skips the vendor app, so it is fetching the user info that fails.
        vendorLogin(h, "微信登录") { assertShows(h, "获取用户信息失败") }   // with the token saved before
        // There is no saved token for this vendor in this test, so getting the credential fails.
        vendorLogin(h, "抖音登录") { assertShows(h, "获取登录凭证失败") }
        h.waitMs(7_300_000)   // past WeChat's token life
        vendorLogin(h, "微信登录") { assertShows(h, "获取登录凭证失败") }
    }

    @Test
    fun aCancelInTheVendorAppShowsItsMessage() {
        val h = profile()
        h.tap("点击登录")
        h.tap("我已阅读")
        h.appClass("com.tencent.mm.opensdk.openapi.WXAPIFactory").getField("nextLoginCancels").setBoolean(null, true)
        h.tap("微信登录")
        assertShows(h, "用户已取消")
        assertEquals("pages/login/index", h.pages().last())
    }

    @Test
    fun theAccountPageShowsTheLogin() {
        val h = profile()
        login(h)
        account(h)
        assertShows(h, "用户0000", "账户ID", "手机登录")
    }

    @Test
    fun theNicknameIsEdited() {
        val h = profile()
        login(h)
        account(h)
        h.tap("昵称")
        // answerModal confirms the dialog and enters the new nickname.
        h.answerModal(true, "新的昵称")
        assertShows(h, "已修改用户昵称", "新的昵称")
        h.back()
        assertShows(h, "新的昵称")
    }

    @Test
    fun theAvatarIsUploadedAfterTheNoticeShownOnce() {
        val h = profile()
        login(h)
        account(h)
        val picture = File("src/main/assets/static/logo/logo.png").absolutePath
        h.tap("user/pick.png")
        // Picking a picture first shows a permission notice.
        assertShows(h, "允许Acme App访问您的相机或图库")
        h.answerModal(true)
        h.pick(picture)
        // answerSheet(1) chooses the second entry of the sheet.
        h.answerSheet(1)
        assertShows(h, "已修改用户头像", "_logo.png>")
        h.back()
        // Back on the profile, the avatar points at a file uploaded to the server.
        assertShows(h, h.server.baseUrl + "/image/up-")
        account(h)
        h.tap("user/pick.png")
        // A second pick does not show the notice again.
        assertFalse(h.screen().contains("允许Acme App"))
    }

    @Test
    fun logoutEndsTheSession() {
        val h = profile()
        login(h)
        account(h)
        h.tap("退出登录")
        h.answerModal(true)
        assertShows(h, "已退出登录", "点击登录")
        // After a restart the app must still be logged out.
        h.restart()
        h.waitMs(1500)
        h.tap("我的")
        assertShows(h, "点击登录")
    }

    @Test
    fun aDeletedAccountIsGone() {
        val h = profile()
        login(h)
        val id = Regex("ID：(\\d+)").find(h.screen())!!.groupValues[1]
        account(h)
        h.tap("删除账号")
        h.answerModal(true)
        assertShows(h, "已删除用户", "点击登录")
        login(h)
        // Logging in again with the same phone number must create an account with a new id.
        assertNotEquals(id, Regex("ID：(\\d+)").find(h.screen())!!.groupValues[1])
    }
}
