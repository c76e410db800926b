/*
 * Pairs a fixed title with apiState.payment, read when each instance is built.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class PayTermsPageParams : UTSJSONObject() {
    /** 付费服务协议 */
    open var title: String = "付费服务协议"
    open var url = apiState.payment
}
