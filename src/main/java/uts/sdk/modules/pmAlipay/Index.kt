/*
 * Exposes payment entry points as function values. aliPay parses the JSON order from option.data,
 * takes order.data and hands it to UTSAlipayService.purchase with the current uni activity. It
 * reports each outcome through option.complete. aliForground calls activate after a one-second
 * delay, and debugMsg does nothing unless it is reassigned.
 */
package uts.sdk.modules.pmAlipay

import com.syrino.uts.alipay.UTSAlipayCallback
import com.syrino.uts.alipay.UTSAlipayService
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.setTimeout

var debugMsg: (text: String) -> Unit = { _ ->
}

val aliLaunch = fun(option: AliLaunchOption) {
    debugMsg("==> [LAUNCH] " + option.appId)
}

val aliForground = fun() {
    debugMsg("==> [RELAUNCH]")

    setTimeout(fun() {
        UTSAlipayService.activate()
    }, 1000);
}

val aliPay: (option: AliPayOption) -> Unit = fun(option: AliPayOption) {
    // A parse result that is not a UTSJSONObject makes this cast throw before complete is ever
    // called.
    val order = JSON.parse(option.data) as UTSJSONObject

    val orderInfo = order.get("order") as UTSJSONObject?;
    if (orderInfo == null) {
        option.complete?.let { it(AliResult(-1, "订单数据错误")); }
        return
    }

    val data = orderInfo.get("data") as String?;
    if (data == null) {
        option.complete?.let { it(AliResult(-2, "订单数据错误")); }
        return
    }

    debugMsg("==> [PAY] [" + option.appId + "] " + data)

    val activity = UTSAndroid.getUniActivity();
    if (activity == null) {
        option.complete?.let { it(AliResult(-1, "Activity is Null")); }
        return
    }

    // Codes reaching complete: 0 for success; -1 for cancel, a missing activity or missing order;
    // -2 for missing data; otherwise the service's own code and message.
    UTSAlipayService.purchase(activity, data, UTSAlipayCallback({ result ->
        option.complete?.let { it(AliResult(0, "成功")); }
    }, fun(code, message) {
        option.complete?.let { it(AliResult(code, message)); }
    }, fun() {
        option.complete?.let { it(AliResult(-1, "用户已取消")); }
    }))
}
