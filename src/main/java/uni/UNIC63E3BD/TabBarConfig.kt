/*
 * Data holder for one tab-bar item: four text fields that must all be present and non-null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TabBarConfig(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var icon: String,
    @JsonNotNull
    open var icons: String
) : UTSObject() {
}
