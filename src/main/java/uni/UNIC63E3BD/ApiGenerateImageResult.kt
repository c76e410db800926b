/*
 * Result shape with title, genre, lyrics and prompt, each optional and null by default.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

open class ApiGenerateImageResult(
    open var title: String? = null,
    open var genre: String? = null,
    open var lyrics: String? = null,
    open var prompt: String? = null
) : UTSObject()
