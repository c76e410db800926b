/*
 * isIdentical defaults to false and must be non-null, while both language fields may be absent.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LyricsDetectResult(
    @JsonNotNull
    var isIdentical: Boolean = false,
    var input_language: String? = null,
    var target_language: String? = null
) : UTSObject()
