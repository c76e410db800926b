/*
 * Encodes and decodes Base64 with a chosen alphabet and padding setting, defaulting to
 * STANDARD_ALPHABET and PAD.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.TextEncoder
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.Uint8Array
import io.dcloud.uts.replace

open class Base64Engine (
	alphabet: Base64Alphabet = STANDARD_ALPHABET,
	config: Base64EngineConfig = PAD
) {
	private val _alphabet: Base64Alphabet
	private val _config: Base64EngineConfig
	fun encode(input: Any): String {
		// Strings become UTF-8 bytes and number arrays become a Uint8Array; anything else is cast
		// to Uint8Array and fails if it is not one.
		val result = encode(if (UTSAndroid.`typeof`(input) == "string") TextEncoder().encode(input as String) else if (UTSArray.isArray(input)) Uint8Array(input as UTSArray<Number>) else input as Uint8Array, this._alphabet)
		// With padding off, trailing '=' are cut, so "QQ==" becomes "QQ".
		return if (!this._config.encodePadding()) result.replace(UTSRegExp("=+$", ""), "") else result
	}
	/**
	 * Decoding uses only the alphabet; the padding flag plays no part.
	 */
	fun decode(input: String): Uint8Array {
		return decode(input, this._alphabet)
	}
	init {
		this._alphabet = alphabet
		this._config = config
	}
}
