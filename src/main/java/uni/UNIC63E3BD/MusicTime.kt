package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

/**
 * One timed line of a song's lyrics; start and end as the server gives them.
 */
open class MusicTime(
    open var text: String?,
    open var start: Number?,
    open var end: Number?
) : UTSObject()
