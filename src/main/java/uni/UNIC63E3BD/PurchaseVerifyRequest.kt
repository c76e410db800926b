/*
 * Sends the Huawei purchase JWS together with apiState.purchaseKey to the module's payHarmony
 * command and returns the server's verdict.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import uts.sdk.modules.pmHuawei.HuaweiVerifyOption

/** 鸿蒙凭据校验 */
internal class PurchaseVerifyRequest(private val product: ProductConfig, private val options: HuaweiVerifyOption) {
    suspend operator fun invoke(): Boolean {
        val purchaseModKey = purchaseCmd
        val orderRes = apiRequestCmd(ApiRequestCmd("${purchaseModKey(product.module ?: "")}.payHarmony", object : UTSJSONObject() {
            var jws = options.jws
            var thirdConfKey = apiState.purchaseKey
        })).await()
        if (orderRes.err != "ok") {
            return false
        }
        // Only a boolean result is passed through. A request error or any other result type gives
        // false, and unlike the order query no toast is shown.
        if (UTSAndroid.`typeof`(orderRes.res) == "boolean") {
            return orderRes.res as Boolean
        }
        return false
    }
}
