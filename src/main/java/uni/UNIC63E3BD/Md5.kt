/*
 * Gathers bytes from strings or byte arrays, hashes them once with wordsToMd5, and returns the
 * four state words as bytes or hex. Calls must run update first, then finalize, array or hex.
 * After any of those, update throws.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.TextEncoder
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.Uint32Array
import io.dcloud.uts.Uint8Array
import io.dcloud.uts.and
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.ushr

open class Md5 {
    lateinit var data: Uint8Array;
    /**
     * These are starting state words, and finalize replaces all four of them.
     */
    var h0: Number = 1732584193
    var h1: Number = -271733879
    var h2: Number = -1732584194
    var h3: Number = 271733878
    var finalized: Boolean = false
    fun update(message: Any): Md5 {
        if (this.finalized) {
            throw UTSError("finalize already called")
        }
        var m: Uint8Array
        // Values whose typeof is string are encoded with TextEncoder. Any other value is cast to
        // Uint8Array, so other types fail with ClassCastException.
        if (UTSAndroid.`typeof`(message) == "string") {
            m = TextEncoder()
                .encode(message as String)
        } else {
            m = message as Uint8Array
        }
        // Each call copies the old and new bytes into a fresh buffer: for example, 3 held bytes
        // plus 2 new ones give 5.
        val buf = Uint8Array(this.data.length + m.length)
        var i: Number = 0
        while(i < this.data.length){
            buf.set(i, this.data[i])
            i++
        }
        i = 0
        while(i < m.length){
            buf.set(this.data.length + i, m[i])
            i++
        }
        this.data = buf
        return this
    }
    /**
     * Repeat calls return early, so the hash is computed only once.
     */
    fun finalize(): Md5 {
        if (this.finalized) {
            return this
        }
        this.finalized = true
        val data = uint8ToUint32(this.data)
        // The length is passed in bits, so 5 bytes give 40.
        val state: Uint32Array = wordsToMd5(data, this.data.length * 8)
        this.h0 = state[0]
        this.h1 = state[1]
        this.h2 = state[2]
        this.h3 = state[3]
        return this
    }
    fun array(): Uint8Array {
        this.finalize()
        val h0 = this.h0
        val h1 = this.h1
        val h2 = this.h2
        val h3 = this.h3
        val hex = UTSArray<Array<Number>>()
        // Each word gives four bytes, lowest first: a word of 258 gives 2, 1, 0, 0.
        hex.push(arrayOf(h0 and 255))
        hex.push(arrayOf(h0 ushr 8 and 255))
        hex.push(arrayOf(h0 ushr 16 and 255))
        hex.push(arrayOf(h0 ushr 24 and 255))
        hex.push(arrayOf(h1 and 255))
        hex.push(arrayOf(h1 ushr 8 and 255))
        hex.push(arrayOf(h1 ushr 16 and 255))
        hex.push(arrayOf(h1 ushr 24 and 255))
        hex.push(arrayOf(h2 and 255))
        hex.push(arrayOf(h2 ushr 8 and 255))
        hex.push(arrayOf(h2 ushr 16 and 255))
        hex.push(arrayOf(h2 ushr 24 and 255))
        hex.push(arrayOf(h3 and 255))
        hex.push(arrayOf(h3 ushr 8 and 255))
        hex.push(arrayOf(h3 ushr 16 and 255))
        hex.push(arrayOf(h3 ushr 24 and 255))
        return Uint8Array(hex)
    }
    fun hex(): String {
        return uint8ArrayToHex(this.array())
    }
    init{
        this.data = Uint8Array(0)
    }
}
