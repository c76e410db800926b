/*
 * Asks the server whether an order was paid and returns a Boolean. The command name comes from
 * purchaseCmd applied to product.module, with an empty string when the module is null. A request
 * error shows a toast and gives false, and so does any non-boolean result.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uO
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/** 远端查询 */
internal class PurchaseResultQuery(private val product: ProductConfig, private val orderId: String) {
    suspend operator fun invoke(): Boolean {
        val purchaseModKey = purchaseCmd
        val orderRes = apiRequestCmd(ApiRequestCmd("${purchaseModKey(product.module ?: "")}.getPayResult", _uO("orderId" to orderId))).await()
        if (orderRes.err != "ok") {
            showToast(ShowToastOptions(title = "支持订单生成失败", position = "bottom"))
            return false
        }
        if (UTSAndroid.`typeof`(orderRes.res) == "boolean") {
            return orderRes.res as Boolean
        }
        return false
    }
}
