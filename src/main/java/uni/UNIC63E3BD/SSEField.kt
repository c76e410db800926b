package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

/**
 * One parsed line of a server-sent event stream: its field name ("" for the blank line that ends
 * an event) and its value.
 */
public open class SSEField(
    public open var field: String,
    public open var value: String
) : UTSObject()
