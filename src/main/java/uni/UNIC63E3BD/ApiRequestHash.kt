package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.Uint32Array
import io.dcloud.uts.Uint8Array
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest

/**
 * Bytes as little-endian 32-bit words, as MD5 reads them: bytes 01 02 03 04 give 0x04030201.
 */
fun uint8ToUint32(data: Uint8Array): UTSArray<Number> {
    val words = UTSArray<Number>()
    for (i in 0 until data.length.toInt()) {
        if (i % 4 == 0) {
            words.push(0)
        }
        words[i / 4] = words[i / 4].toInt() or ((data[i].toInt() and 255) shl (i % 4 * 8))
    }
    return words
}

/**
 * The MD5 state (h0..h3) of the message of bitLength bits that the words hold: the digest of the
 * platform's MD5, read as four little-endian words.
 */
fun wordsToMd5(words: UTSArray<Number>, bitLength: Number): Uint32Array {
    val bytes = ByteArray(bitLength.toInt() / 8) { i -> (words[i / 4].toInt() ushr (i % 4 * 8)).toByte() }
    val digest = ByteBuffer.wrap(MessageDigest.getInstance("MD5").digest(bytes)).order(ByteOrder.LITTLE_ENDIAN)
    val state = Uint32Array(4)
    for (i in 0 until 4) {
        state[i] = digest.getInt(i * 4).toLong() and 0xffffffffL
    }
    return state
}

fun uint8ArrayToHex(bytes: Uint8Array): String {
    val hex = StringBuilder()
    for (i in 0 until bytes.length.toInt()) {
        hex.append((bytes[i].toInt() and 255).toString(16).padStart(2, '0'))
    }
    return hex.toString()
}

val STANDARD_ALPHABET = Base64Alphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")

val PAD = Base64EngineConfig(true)

/**
 * Each 3 bytes become 4 characters of the alphabet; a short last group is padded with '='.
 */
fun encode(data: Uint8Array, alphabet: Base64Alphabet): String {
    val chars = alphabet.alphabet()
    val out = StringBuilder()
    val n = data.length.toInt()
    var i = 0
    while (i < n) {
        val v = ((data[i].toInt() and 255) shl 16) or
            ((if (i + 1 < n) data[i + 1].toInt() and 255 else 0) shl 8) or
            (if (i + 2 < n) data[i + 2].toInt() and 255 else 0)
        out.append(chars[v shr 18 and 63]).append(chars[v shr 12 and 63])
        out.append(if (i + 1 < n) chars[v shr 6 and 63] else '=').append(if (i + 2 < n) chars[v and 63] else '=')
        i += 3
    }
    return out.toString()
}

/**
 * Characters outside the alphabet (padding, line breaks) are skipped.
 */
fun decode(input: String, alphabet: Base64Alphabet): Uint8Array {
    val map = alphabet.decodeMap()
    val bytes = UTSArray<Number>()
    var value = 0
    var bits = 0
    for (ch in input) {
        val v = if (ch.code < 256) map[ch.code].toInt() else 255
        if (v == 255) {
            continue
        }
        value = (value shl 6) or v
        bits += 6
        if (bits >= 8) {
            bits -= 8
            bytes.push(value shr bits and 255)
        }
    }
    return Uint8Array(bytes)
}
