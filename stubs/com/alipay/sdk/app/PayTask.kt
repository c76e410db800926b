// Stand-in for the Alipay SDK's PayTask: a billing service that cannot take a payment here, so payV2 always
// answers unpaid (resultStatus "4000", memo "支付未完成").
// Tests only: set PayTask.nextPaymentPaid = true and the next payment answers paid (resultStatus "9000").
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> {
        if (nextPaymentPaid) {
            nextPaymentPaid = false
            return mapOf("resultStatus" to "9000", "memo" to "")
        }
        return mapOf("resultStatus" to "4000", "memo" to "支付未完成")
    }

    companion object {
        @JvmField @Volatile var nextPaymentPaid = false
    }
}
