package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.Uint32Array
import io.dcloud.uts.Uint8Array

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
 * The MD5 state (h0..h3) after padding the words of a message of bitLength bits and running every
 * 64-byte block through the four rounds.
 */
fun wordsToMd5(words: UTSArray<Number>, bitLength: Number): Uint32Array {
    val len = bitLength.toInt()
    val x = IntArray(((len + 64) ushr 9 shl 4) + 16)
    for (i in 0 until words.length.toInt()) {
        x[i] = words[i].toInt()
    }
    x[len shr 5] = x[len shr 5] or (0x80 shl (len % 32))
    x[((len + 64) ushr 9 shl 4) + 14] = len
    val shifts = intArrayOf(7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21)
    var a = 1732584193
    var b = -271733879
    var c = -1732584194
    var d = 271733878
    var block = 0
    while (block < x.size) {
        val a0 = a
        val b0 = b
        val c0 = c
        val d0 = d
        for (j in 0 until 64) {
            val f: Int
            val g: Int
            when (j / 16) {
                0 -> { f = (b and c) or (b.inv() and d); g = j }
                1 -> { f = (d and b) or (d.inv() and c); g = (5 * j + 1) % 16 }
                2 -> { f = b xor c xor d; g = (3 * j + 5) % 16 }
                else -> { f = c xor (b or d.inv()); g = (7 * j) % 16 }
            }
            val k = (Math.abs(Math.sin(j + 1.0)) * 4294967296.0).toLong().toInt()
            val t = d
            d = c
            c = b
            b += Integer.rotateLeft(a + f + k + x[block + g], shifts[j / 16 * 4 + j % 4])
            a = t
        }
        a += a0
        b += b0
        c += c0
        d += d0
        block += 16
    }
    val state = Uint32Array(4)
    state[0] = a.toLong() and 0xffffffffL
    state[1] = b.toLong() and 0xffffffffL
    state[2] = c.toLong() and 0xffffffffL
    state[3] = d.toLong() and 0xffffffffL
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
