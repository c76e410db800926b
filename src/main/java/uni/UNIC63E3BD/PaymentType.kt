/*
 * Describes a payment type by key, icon, text and value, each a required non-null string.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PaymentType (
	@JsonNotNull
	open var key: String,
	@JsonNotNull
	open var icon: String,
	@JsonNotNull
	open var text: String,
	@JsonNotNull
	open var value: String
) : UTSObject()
