// Plain stand-in for the device's media decoder, as far as the uni-app x runtime's media and
// audio APIs need it: a file's duration, from its MP3 frame headers or MediaMetadataRetriever.
package io.dcloud.uniapp.extapi

import android.media.MediaMetadataRetriever
import java.io.File

internal object MediaDuration {
    private val bitrates = arrayOf(
        intArrayOf(0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448), // MPEG 1, layer I
        intArrayOf(0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384),    // MPEG 1, layer II
        intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320),     // MPEG 1, layer III
        intArrayOf(0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256),    // MPEG 2/2.5, layer I
        intArrayOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160)          // MPEG 2/2.5, layers II and III
    )

    /** The duration in seconds, or null when the file can't be read as audio. */
    fun seconds(file: File): Double? = mp3Seconds(file.readBytes()) ?: try {
        MediaMetadataRetriever().run {
            setDataSource(file.path)
            extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.let { it / 1000.0 }
        }
    } catch (e: Exception) {
        null
    }

    /** Frame length in bytes and duration in seconds of the MPEG audio frame at i, or null. */
    private fun frame(b: ByteArray, i: Int): Pair<Int, Double>? {
        if (i + 4 > b.size) return null
        val h = (b[i].toInt() and 255 shl 24) or (b[i + 1].toInt() and 255 shl 16) or (b[i + 2].toInt() and 255 shl 8) or (b[i + 3].toInt() and 255)
        val version = h ushr 19 and 3 // 0 = MPEG 2.5, 2 = MPEG 2, 3 = MPEG 1
        val layer = h ushr 17 and 3   // 1 = III, 2 = II, 3 = I
        val bitrateIndex = h ushr 12 and 15
        val rateIndex = h ushr 10 and 3
        if (h ushr 21 != 0x7ff || version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return null
        val v1 = version == 3
        val table = if (v1) 3 - layer else if (layer == 3) 3 else 4
        val bitrate = bitrates[table][bitrateIndex] * 1000
        val rate = intArrayOf(44100, 48000, 32000)[rateIndex] shr (if (v1) 0 else if (version == 2) 1 else 2)
        val padding = h ushr 9 and 1
        val samples = if (layer == 3) 384 else if (layer == 1 && !v1) 576 else 1152
        val length = if (layer == 3) (12 * bitrate / rate + padding) * 4 else samples / 8 * bitrate / rate + padding
        return length to samples.toDouble() / rate
    }

    /** Sums the frames of an MP3 after its ID3v2 tag; a frame counts when the next one follows it. */
    fun mp3Seconds(b: ByteArray): Double? {
        var i = 0
        if (b.size >= 10 && b[0] == 'I'.code.toByte() && b[1] == 'D'.code.toByte() && b[2] == '3'.code.toByte()) {
            i = 10 + (b[6].toInt() and 127 shl 21 or (b[7].toInt() and 127 shl 14) or (b[8].toInt() and 127 shl 7) or (b[9].toInt() and 127))
        }
        var seconds = 0.0
        var frames = 0
        while (i + 4 <= b.size) {
            val f = frame(b, i)
            val next = if (f != null) i + f.first else -1
            if (f != null && (next == b.size || frame(b, next) != null || (frames > 0 && next <= b.size))) {
                seconds += f.second
                frames++
                i = next
            } else {
                i++
            }
        }
        return if (frames > 0) seconds else null
    }
}
