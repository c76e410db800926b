/*
 * Carries a numeric code and a message, both required in JSON.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AuthThirdResult (
	@JsonNotNull open var code: Number,
	@JsonNotNull open var message: String,
): UTSObject()
