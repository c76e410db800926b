/*
 * Bundles the class, style and child strings, all non-null and marked @JsonNotNull.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ParseResult (
	@JsonNotNull
	open var `class`: String,
	@JsonNotNull
	open var style: String,
	@JsonNotNull
	open var child: String
) : UTSObject()
