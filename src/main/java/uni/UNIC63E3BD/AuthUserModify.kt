/*
 * Carries an optional new nickname and head image sign, either left null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

open class AuthUserModify (
	open var nickName: String? = null,
	open var headImageSign: String? = null,
): UTSObject()
