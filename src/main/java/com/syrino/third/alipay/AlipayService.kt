/*
 * Runs an Alipay payment and maps the result to the shared callback: status 9000 goes to success,
 * 6001 to cancel, anything else to failure. The singleton is created lazily under a lock. Each pay
 * call starts its own coroutine on the main dispatcher and runs the SDK call on the IO dispatcher,
 * so the callback is invoked on the main thread.
 */
package com.syrino.third.alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.syrino.third.IThirdCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlipayService private constructor() {

    companion object {
        val instance: AlipayService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AlipayService() }
    }

    fun pay(activity: Activity, orderInfo: String, callback: IThirdCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) {
                val alipay = PayTask(activity)
                alipay.payV2(orderInfo, true)
            }

            val resultStatus = result["resultStatus"]
            if (resultStatus == "9000") {
                // 支付成功
                callback.onSuccess(HashMap(result))
            } else if (resultStatus == "6001") {
                // 用户取消
                callback.onCancel()
            } else {
                // 支付失败
                val errorMsg = result["memo"] ?: "支付失败"
                // A missing or non-numeric status is reported as -1, with the memo text or a
                // default message.
                callback.onFailed(resultStatus?.toIntOrNull() ?: -1, errorMsg)
            }
        }
    }
}
