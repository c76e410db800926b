/*
 * Builds a fixed 64-character Base64 alphabet and a 256-entry reverse table that records each
 * character's index under its character code, with 255 for codes outside the alphabet.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSError
import io.dcloud.uts.Uint8Array
import io.dcloud.uts.charCodeAt
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc

open class Base64Alphabet (
	alphabet: String,
) {
	private val _alphabet: String
	private val _decodeMap: Uint8Array
	fun alphabet(): String {
		return this._alphabet
	}
	fun decodeMap(): Uint8Array {
		return this._decodeMap
	}
	init {
		// Any other length is rejected, so every index fits in six bits.
		if (alphabet.length != 64) {
			throw UTSError("Base64Alphabet must be 64 characters long")
		}
		this._alphabet = alphabet
		this._decodeMap = Uint8Array(256)
		// 255 marks characters that are not part of the alphabet
		this._decodeMap.fill(255)
		var index: Number = 0
		while (index < alphabet.length) {
			val code = alphabet.charCodeAt(index)!!
			// For example 'B' at index 1 gives decodeMap[66] = 1; a repeated character keeps its
			// later index.
			this._decodeMap.set(code, index)
			index++
		}
	}
}
