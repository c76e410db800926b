package uni.UNIC63E3BD

import apphost.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Buying premium and credits (issue 9), driven through the host. The billing stand-ins answer unpaid; only here
// does a test make a payment paid (the WeChat stand-in's flag) and mark the order paid on the server stand-in.
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private var host: Host? = null

    @After
    fun stop() {
        host?.stop()
    }

    /** The home tab past the privacy agreement, logged in with WeChat when asked. */
    private fun start(login: Boolean): Host = Host().also {
        host = it
        it.tap("同意")
        it.waitMs(1500)
        if (login) {
            it.tap("我的")
            it.tap("点击登录")
            it.tap("我已阅读")
            it.tap("微信登录")
            it.tap("音乐")
        }
    }

    private fun assertShows(screen: String, vararg texts: String) {
        for (text in texts) assertTrue(screen, screen.contains(text))
    }

    /**
     * Taps the pay button, picks the payment type at [sheet] and returns what the screen showed until the
     * loading went (Alipay answers from another thread). With [paid] the order is marked paid once it exists.
     */
    private fun pay(h: Host, button: String, sheet: Int, paid: Boolean = false): String {
        h.tap(button)
        h.answerSheet(sheet)
        var shown = ""
        for (i in 1..40) {
            if (paid) h.server.markPaid()
            Thread.sleep(20)
            h.waitMs(500)
            val screen = h.screen()
            shown += screen
            if (!screen.contains("loading: 正在支付")) break
        }
        return shown
    }

    @Test
    fun homeNavListsProductsAndUnpaidPaymentsFail() {
        val h = start(login = true)
        h.tap("vip.png")
        assertEquals("pages/payment/index", h.pages().last())
        assertShows(h.screen(), "高级会员", "7天会员", "¥12/每周", "¥198/每年", "10次制作 约￥1.2/次", "积分充值", "¥6", "[立即开通会员]")
        h.tap("我已阅读并同意")
        assertShows(pay(h, "立即开通会员", 0), "支付未完成")
        h.tap("500积分")
        assertShows(pay(h, "立即充值", 1), "支付未完成")
        h.back()
        h.tap("我的")
        assertShows(h.screen(), "coin.png>\n          100\n")
    }

    @Test
    fun paidOrderFromTheBannerAddsTheCredits() {
        val h = start(login = true)
        h.tap("我的")
        h.tap("立即开通")
        h.tap("500积分")
        h.tap("我已阅读并同意")
        h.appClass("com.tencent.mm.opensdk.openapi.WXAPIFactory").getField("nextPaymentPaid").setBoolean(null, true)
        assertShows(pay(h, "立即充值", 0, paid = true), "支付成功，积分已添加")
        h.back()
        assertShows(h.screen(), "coin.png>\n          600\n")
    }

    @Test
    fun agreementComesFirstThenLogin() {
        val h = start(login = false)
        h.tap("vip.png")
        h.tap("《付费服务协议》")
        h.back()
        h.tap("立即开通会员")
        assertEquals("[dialog] pages/payment/agree", h.pages().last())
        h.tap("不同意")
        assertEquals("pages/payment/index", h.pages().last())
        h.tap("立即开通会员")
        h.tap("同意")
        assertEquals(listOf("pages/index/index", "pages/payment/index", "pages/login/index"), h.pages())
        h.tap("我已阅读")
        h.tap("微信登录")
        assertEquals(listOf("pages/index/index", "pages/payment/index"), h.pages())
    }

    @Test
    fun payTermsOpenFromThePageAndTheDialog() {
        val h = start(login = false)
        h.tap("vip.png")
        h.tap("《付费服务协议》")
        assertShows(h.screen(), "付费服务协议", "<web-view " + h.server.baseUrl + "/doc/payment.html>")
        h.back()
        h.tap("立即开通会员")
        h.tap("《付费服务协议》")
        assertEquals("pages/web/index", h.pages().last())
    }

    @Test
    fun retryFetchesMissingProducts() {
        val h = start(login = false)
        val config = h.appClass("uni.UNIC63E3BD.AppStateKt").getMethod("getAppConfigState").invoke(null)
        config.javaClass.getMethod("setServer", h.appClass("uni.UNIC63E3BD.ServerConfig")).invoke(config, null)
        h.tap("vip.png")
        assertShows(h.screen(), "无法获得商品数据", "重试")
        h.tap("重试")
        assertShows(h.screen(), "7天会员", "500积分")
    }
}
