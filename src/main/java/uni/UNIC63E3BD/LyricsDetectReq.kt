/*
 * Holds lyrics text and a language string, both marked non-null for JSON.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LyricsDetectReq 
// -------------------------
// 歌词语言检测服务
// -------------------------
(
    @JsonNotNull
    var lyrics: String,
    @JsonNotNull
    var language: String
) : UTSObject()
