/*
 * Plain menu entry holding a tag, an icon and display text, all required.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MenuItem(
    @JsonNotNull
    open var tag: String,
    @JsonNotNull
    open var icon: String,
    @JsonNotNull
    open var text: String
) : UTSObject()
