/*
 * Creates a payment order for a product and returns it as a PurchaseOrderResult, or null on any
 * failure. The product's module is resolved through purchaseCmd, and a genPayOrder command is sent
 * through apiRequestCmd with the product id, payment type and apiState.purchaseKey. Invalid input
 * and non-"ok" responses show a bottom toast before returning null.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.globalError
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun purchaseOrderRequest(product: ProductConfig, paymentType: PaymentType): PurchaseOrderResult? {
    val mod = purchaseCmd(product.module ?: "")
    val productId = product.productId ?: ""
    
    // A null module or productId became an empty string above, so this rejects both missing and
    // blank values.
    if(mod.length<=0 || productId.length<=0){
        showToast(ShowToastOptions(
            title = "不支持的支付选项",
            position = "bottom"
        ))
        return null
    }
    
    val params = PurchaseOrderParams(
        productId = productId,
        paymentType = paymentType.value,
        thirdConfKey = apiState.purchaseKey,
    )

    val api = ApiRequestCmd(
        cmd = "$mod.genPayOrder",
        params = params, 
    )

    val ret = apiRequestCmd(api).await() as ApiResponse
    if(ret.err != "ok"){
        showToast(ShowToastOptions(
            title = "订单生成失败",
            position = "bottom"
        ))
        return null
    }
    
    // Convert the untyped response payload into a PurchaseOrderResult
    val type = object : TypeToken<PurchaseOrderResult>() {}.type
    // A null payload returns null without any toast.
    val res = ret.res ?: return null
    var result: PurchaseOrderResult? = null
    try {
        // Arrays and booleans are converted directly, while any other payload is cast to
        // UTSJSONObject; a failed cast is caught and logged by the outer handler.
        if (UTSArray.isArray(res)) {
            return UTSObject.toGenericType<PurchaseOrderResult>(res, type)
        }
        if (UTSAndroid.`typeof`(res) == "boolean") {
            return UTSObject.toGenericType<PurchaseOrderResult>(res, type)
        }
        val json = (res as UTSJSONObject).toJSONObject().toJSONString()
        // Clears this thread's stored error first, so that afterwards the entry holds only an
        // exception from this parse; on such an exception, result stays null.
        globalError.put(Thread.currentThread().name, null)
        try {
            result = JSON.cacheParseGson.fromJson<PurchaseOrderResult>(json, object : TypeToken<PurchaseOrderResult>() {}.type)
        } catch (e: Exception) {
            globalError.put(Thread.currentThread().name, e)
        }
    } catch (e: Throwable) {
        debugLog("==> json data error", "" + e)
    }
    return result
}
