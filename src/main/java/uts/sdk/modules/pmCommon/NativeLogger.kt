/*
 * A single-method interface, so a lambda taking any number of nullable values can serve as the
 * logger.
 */
package uts.sdk.modules.pmCommon

fun interface NativeLogger {
	operator fun invoke(vararg data: Any?): Unit
}
