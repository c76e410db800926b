package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.pmHuawei.HuaweiVerifyOption

/**
 * Purchases. The products come from the server config (appConfigState.server.iap); a product's
 * module ("score" credits, "vip" premium) names the server module that makes its orders
 * ("<mod>.genPayOrder"), answers their pay results ("<mod>.getPayResult") and checks a Huawei
 * receipt ("<mod>.payHarmony"). The pay itself goes through the WeChat, Alipay or Huawei module.
 */
val purchaseCmd: (module: String) -> String = fun(module: String): String {
    // An unsupported module gives "", which the order request rejects.
    return when (module) {
        "score" -> "KPScore"
        "vip" -> "KPVip"
        else -> ""
    }
}

/** The payment types a product can offer; its provider list names the keys, value is sent with the order. */
val paymentTypes: UTSArray<PaymentType> = _uA(
    PaymentType(key = "wechat", icon = "", text = "微信支付", value = "wechat"),
    PaymentType(key = "alipay", icon = "", text = "支付宝支付", value = "alipay"),
    PaymentType(key = "huawei", icon = "", text = "华为支付", value = "huawei")
)

/**
 * A created order: its id, and what the pay SDKs read back from it (WeChat's pay request fields;
 * Alipay's order string in data).
 */
open class PurchaseOrderResult(
    open var orderId: String? = null,
    open var data: String? = null,
    open var partnerid: String? = null,
    open var prepayid: String? = null,
    open var noncestr: String? = null,
    open var timestamp: String? = null,
    open var `package`: String? = null,
    open var sign: String? = null,
    open var extData: String? = null
) : UTSObject()

/** The payment page's nav buttons. */
typealias BackActionButton = PMAction

val purchaseProduct = fun(product: ProductConfig): UTSPromise<Unit> {
    return wrapUTSPromise(suspend { purchaseProductFlow(product) })
}

val purchaseOrder = fun(product: ProductConfig, paymentType: PaymentType): UTSPromise<PurchaseOrderResult?> {
    return wrapUTSPromise(suspend { purchaseOrderRequest(product, paymentType) })
}

val purchaseResult = fun(product: ProductConfig, orderId: String): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend { PurchaseResultQuery(product, orderId)() })
}

val purchaseVerify = fun(product: ProductConfig, res: HuaweiVerifyOption): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend { PurchaseVerifyRequest(product, res)() })
}

suspend fun huaweiVerifyFlow(product: ProductConfig, option: HuaweiVerifyOption): Boolean? {
    return await(verifyPurchase(product, option))
}
