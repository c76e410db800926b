/*
 * Plain data holder with three optional text fields, all defaulting to null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

open class SubjectResult(
    open var title: String? = null,
    open var genre: String? = null,
    open var lang_code: String? = null
) : UTSObject() {
}
