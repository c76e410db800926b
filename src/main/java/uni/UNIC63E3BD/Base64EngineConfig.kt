/*
 * Holds an immutable flag saying whether encoded output keeps its '=' padding.
 */
package uni.UNIC63E3BD

open class Base64EngineConfig (
	encodePadding: Boolean = true,
) {
	private val _encodePadding: Boolean
	fun encodePadding(): Boolean {
		return this._encodePadding
	}
	/**
	 * Builds a new config and leaves this one unchanged.
	 */
	fun withEncodePadding(padding: Boolean): Base64EngineConfig {
		return Base64EngineConfig(padding)
	}
	init {
		this._encodePadding = encodePadding
	}
}
