/*
 * Runs one in-app purchase for a product. It keeps only the payment types the product lists, asks
 * the user to pick one when more than one remains, creates a server order, and passes that order
 * to the matching WeChat, Alipay or Huawei pay module. It then polls the server until the purchase
 * is confirmed. Each UI or SDK callback is wrapped in a UTSPromise and awaited, so the steps run
 * strictly in order. Once the loading mask is shown, every exit hides it before returning.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showActionSheet
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.pmAlipay.AliPayOption
import uts.sdk.modules.pmAlipay.aliPay
import uts.sdk.modules.pmHuawei.HuaweiPayOption
import uts.sdk.modules.pmHuawei.huaweiPay
import uts.sdk.modules.pmWechat.WechatPayOption
import uts.sdk.modules.pmWechat.wechatPay

internal suspend fun purchaseProductFlow(product: ProductConfig) {
    // The provider field holds comma-separated keys; for example, "wechat,alipay" keeps those two
    // entries. A null provider gives an empty list, so nothing matches and the toast below fires.
    val providers = product.provider?.split(",") ?: UTSArray<String>()
    val types = paymentTypes.filter(fun(type): Boolean {
        return providers.includes(type.key)
    })
    if (types.length <= 0) {
        showToast(ShowToastOptions(title = "选择的商品无有效支付方式", position = "bottom"))
        return
    }
    var chosen: PaymentType? = null
    // With exactly one usable type the action sheet is skipped.
    if (numberEquals(types.length, 1)) {
        chosen = types[0]
    } else {
        chosen = await(UTSPromise<PaymentType?>({ resolve, reject ->
            showActionSheet(
                ShowActionSheetOptions(
                    itemList = types.map(fun(it): String {
                        return it.text
                    }),
                    success = fun(success) {
                        // A tapIndex outside the list counts as a cancel. Because fail also
                        // resolves null, the promise always settles, and a cancelled choice ends
                        // the flow at the null check with no message.
                        if (success.tapIndex >= 0 && success.tapIndex < types.length) {
                            resolve(types[success.tapIndex])
                        } else {
                            resolve(null)
                        }
                    }
                    ,
                    fail = fun(_){
                        resolve(null)
                    }
                ))
        }))
    }
    if (chosen === null) {
        return
    }
    await(UTSPromise<Unit>({ resolve, reject ->
        setTimeout(fun(){
            resolve(Unit)
        }, 500)
    }))
    showLoading(ShowLoadingOptions("正在支付...", mask = true))
    // A null order result ends the flow with the mask hidden and no toast.
    val result: PurchaseOrderResult = await(purchaseOrder(product, chosen)) ?: run {
        hideLoading()
        return
    }
    val orderId = result.orderId ?: ""
    if (orderId.length <= 0) {
        hideLoading()
        showToast(ShowToastOptions(title = "订单编号出错", position = "bottom"))
        return
    }
    // These defaults mean only an explicit code 0 from a pay callback counts as success. An
    // unknown key falls through to -1 with its own message.
    var payResultCode: Number = -1
    var payError: String = ""
    await(UTSPromise<Unit>({ resolve, reject ->
        if (chosen!!.key == "wechat") {
            // Each pay module receives the product and the order result serialised together as one
            // JSON string.
            wechatPay(WechatPayOption(
                apiState.wechatAppId,
                apiState.wechatAppKey,
                jsonString(_uO(
                    "product" to product,
                    "order" to result)),
                fun(wechatPayResult){
                    payResultCode = wechatPayResult.code
                    payError = wechatPayResult.message
                    resolve(Unit)
                }
            ))
        } else if (chosen!!.key == "alipay") {
            aliPay(AliPayOption(
                apiState.aliAppId,
                apiState.aliAppKey,
                jsonString(_uO(
                    "product" to product,
                    "order" to result)),
                fun(aliPayResult){
                    payResultCode = aliPayResult.code
                    payError = aliPayResult.message
                    resolve(Unit)
                }
            ))
        } else if (chosen!!.key == "huawei") {
            // Huawei also receives a callback that runs huaweiVerifyFlow for this product, using
            // the option the module supplies, and returns the result as a promise.
            huaweiPay(HuaweiPayOption(
                jsonString(_uO(
                    "product" to product,
                    "order" to result)),
                { option ->
                    wrapUTSPromise(suspend { huaweiVerifyFlow(product, option) })
                },
                fun(huaweiPayResult){
                    payResultCode = huaweiPayResult.code
                    payError = huaweiPayResult.message
                    resolve(Unit)
                }
            ))
        } else {
            payResultCode = -1
            payError = "不支持的支付类型"
            resolve(Unit)
        }
    }))
    if (!numberEquals(payResultCode, 0)) {
        hideLoading()
        showToast(ShowToastOptions(
            title = payError,
            position = "bottom"
        ))
        return
    }
    // Poll the server for the order result, retrying a few times with a delay
    var retry: Number = 3
    var purchasedResult = await(purchaseResult(product, orderId))
    // The server is checked at most four times: once right away, then up to three more times 2 s
    // apart, so about 6 s of waiting in the worst case.
    while (!purchasedResult && retry > 0) {
        retry = retry - 1
        await(UTSPromise<Unit>({ resolve, reject ->
            setTimeout(fun(){
                resolve(Unit)
            }, 2000)
        }))
        purchasedResult = await(purchaseResult(product, orderId))
    }
    if (purchasedResult) {
        // On a confirmed purchase, user info and score are refreshed before the mask is hidden and
        // the success toast appears.
        authUserInfo()
        authUserScore()
        hideLoading()
        showToast(ShowToastOptions(title = "支付成功，积分已添加", position = "bottom"))
    } else {
        hideLoading()
        showToast(ShowToastOptions(title = "支付失败，请稍后重启APP查询结果！", position = "bottom"))
    }

}
