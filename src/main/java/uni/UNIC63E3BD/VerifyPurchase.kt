/*
 * Passes a product's Huawei purchase data to purchaseVerify and returns its promise.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import uts.sdk.modules.pmHuawei.HuaweiVerifyOption

suspend fun verifyPurchase(product: ProductConfig, res: HuaweiVerifyOption): UTSPromise<Boolean> {
    return purchaseVerify(product, res);
}
