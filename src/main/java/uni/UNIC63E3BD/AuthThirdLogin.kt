/*
 * Holds a third-party sign-in record. The provider type and the id there must be present and
 * non-null in JSON. Token, expiry, profile, region numbers and email may stay null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AuthThirdLogin (
	@JsonNotNull open var thirdType: String,
	@JsonNotNull open var thirdId: String,
	open var accessToken: String? = null,
	open var accessTokenExpire: Number? = null,
	open var nickName: String? = null,
	open var selfDescription: String? = null,
	open var sex: String? = null,
	open var thirdHeadImageUrl: String? = null,
	open var countryNum: Number? = null,
	open var provinceNum: Number? = null,
	open var cityNum: Number? = null,
	open var countyNum: Number? = null,
	open var email: String? = null,
): UTSObject()
