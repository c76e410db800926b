// Stand-in for the Alipay SDK's PayTask: a billing service that cannot take a payment here, so payV2 always
// answers unpaid (resultStatus "4000", memo "支付未完成").
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> {
        return mapOf("resultStatus" to "4000", "memo" to "支付未完成")
    }
}
