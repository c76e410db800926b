/*
 * Describes a play mode by key, icon and text, all required non-null strings.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PlayMode (
	@JsonNotNull
	open var key: String,
	@JsonNotNull
	open var icon: String,
	@JsonNotNull
	open var text: String
) : UTSObject()
