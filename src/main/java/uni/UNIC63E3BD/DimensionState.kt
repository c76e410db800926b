/*
 * Carries layout measurements as a UTSObject: a load flag that defaults to false, top and bottom
 * numbers, a scale, screen width and height, and a breakpoint name.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DimensionState(
    @field:JsonNotNull
    var load: Boolean = false,
    @field:JsonNotNull
    var top: Number,
    @field:JsonNotNull
    var bottom: Number,
    @field:JsonNotNull
    var scale: Number,
    @field:JsonNotNull
    var screenWidth: Number,
    @field:JsonNotNull
    var screenHeight: Number,
    @field:JsonNotNull
    var breakpoint: String,
): UTSObject() {
}
