/*
 * Groups prompt, lyrics and instrumental, three optional strings that stay null unless set.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
public open class SubjectReq(
    public open var prompt: String? = null,
    public open var lyrics: String? = null,
    public open var instrumental: String? = null
) : UTSObject()
