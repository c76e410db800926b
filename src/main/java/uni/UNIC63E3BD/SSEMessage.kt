/*
 * Holds one message as its type, data and lastEventId strings, all three non-null and marked
 * JsonNotNull.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
public open class SSEMessage(
    @JsonNotNull
    public open var type: String,
    @JsonNotNull
    public open var data: String,
    @JsonNotNull
    public open var lastEventId: String
) : UTSObject()
