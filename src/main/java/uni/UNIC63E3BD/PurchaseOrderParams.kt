/*
 * Carries the fields of a purchase order request: productId and paymentType are marked
 * JsonNotNull, while appName and thirdConfKey may be left null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
public open class PurchaseOrderParams(
    @JsonNotNull
    public open var productId: String,
    @JsonNotNull
    public open var paymentType: String,
    public open var appName: String? = null,
    public open var thirdConfKey: String? = null
) : UTSObject()
