/*
 * Carries optional style settings as a UTSObject; every field is nullable and defaults to null, so
 * callers set only what they need, and the fields typed Any? take values of any type.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

open class ParseOption (
	open var debug: String? = null,
	open var relative: Boolean? = null,
	open var absolute: Boolean? = null,
	open var flex: Any? = null,
	open var ratio: Any? = null,
	open var corner: Any? = null,
	open var corners: Any? = null,
	open var align: String? = null,
	open var color: String? = null,
	open var font: Any? = null,
	open var lineh: Any? = null,
	open var lines: Any? = null,
	open var bgColor: String? = null,
	open var bgGradient: String? = null,
	open var bdColor: String? = null,
	open var bdWidth: Any? = null,
	open var bdStyle: String? = null,
	open var boxShadow: String? = null,
	open var hasChild: Boolean? = null
) : UTSObject()
