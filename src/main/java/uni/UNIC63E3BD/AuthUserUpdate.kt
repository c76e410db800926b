/*
 * Bundles an optional account and score; either may be null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

open class AuthUserUpdate (
	open var account: UserAccount? = null,
	open var score: UserScore? = null,
): UTSObject()
