/*
 * Turns the compact layout strings of the pm-* components into inline CSS and class names, and
 * supplies window dimensions, attribute coercions and image URLs. parseLayout splits a layout on
 * spaces and gives each token to layoutStyle. layoutStyle tries fixed utilities first, then a
 * table of property prefixes whose values go through layoutValue. dimLoad fills the shared
 * dimensionState from getWindowInfo on first use, and the safe-area and screen values read it. The
 * getAttrValue helpers coerce loosely typed attributes into strings, numbers or booleans.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * UI helpers of the pm-* components: the layout DSL, image sources, dimensions and attribute
 * values. Lengths without a unit are rpx.
 */
interface PMLayout {
    val layout: String?
    val debug: String?
}

interface PMPageProps {
    var nav: String?
    var navBack: String?
    var navColor: String?
    var navTitle: String?
    var navTitleLayout: String?
    var navTitlePosition: String?
    var navActions: UTSArray<PMAction>?
    var image: String?
    var imageMode: String?
    var imageBlur: Any?
    var imageBlurColor: String?
    var imageBlurRadius: Any?
    var background: String?
    var gradient: String?
    var gradientHeight: String?
    var scrollable: Boolean?
    var scrollDir: String?
}

open class PMAction(
    @JsonNotNull
    open var tag: String,
    open var icon: String? = null,
    open var text: String? = null,
    open var value: String? = null,
    open var action: Boolean? = null,
    open var loading: Boolean? = null
) : UTSObject()

// Window insets and size in px, read once on first use.
private val dimensionState = DimensionState(top = 0, bottom = 0, scale = 1, screenWidth = 0, screenHeight = 0, breakpoint = "")
/**
 * Values are read once and kept, so later window changes are not seen. scale is px per rpx: a 375
 * px wide screen gives 0.5.
 */
private val dimLoad = fun(): DimensionState {
    if (!dimensionState.load) {
        val info = getWindowInfo()
        dimensionState.top = info.statusBarHeight
        dimensionState.bottom = info.safeAreaInsets.bottom
        dimensionState.screenWidth = info.screenWidth
        dimensionState.screenHeight = info.screenHeight
        dimensionState.scale = info.screenWidth.toDouble() / 750
        dimensionState.load = true
    }
    return dimensionState
}
/**
 * extra is added as is, in the same px units as the inset.
 */
val dimSafeTop = fun(extra: Number): Number { return dimLoad().top.toDouble() + extra.toDouble() }
val dimSafeBottom = fun(extra: Number): Number { return dimLoad().bottom.toDouble() + extra.toDouble() }
val dimNavHeight = fun(): Number { return 44 }
val dimTabHeight = fun(): Number { return 50 }
val dimension = fun(value: Any): String {
    val text = getAttrValueString(value)
    // A numeric string or a number gains "rpx": "24" and 24 both give "24rpx", while "50%" is
    // returned unchanged.
    return if (text.toDoubleOrNull() != null) text + "rpx" else text
}

val getAttrValueString = fun(value: Any?): String {
    return when (value) {
        null -> ""
        is String -> value
        is Number -> layoutNumber(value.toDouble())
        else -> value.toString()
    }
}
/**
 * true gives 1, false 0, and null or a non-numeric string gives 0.
 */
val getAttrValueNumber = fun(value: Any?): Number {
    return when (value) {
        is Number -> value
        is Boolean -> if (value) 1 else 0
        else -> getAttrValueString(value).toDoubleOrNull() ?: 0
    }
}
val getAttrValueBoolean = fun(value: Any?): Boolean {
    return when (value) {
        is Boolean -> value
        is Number -> value.toDouble() != 0.0
        else -> getAttrValueString(value) !in listOf("", "n", "false", "0")
    }
}

// A short asset name ("nav/back.svg") lies under /static/images; paths and URLs pass unchanged.
val parseImageSrc = fun(src: String?): String {
    val s = src ?: ""
    return if (s.length <= 0 || s.startsWith("/") || s.contains(":")) s else "/static/images/" + s
}
// A server image sign (no "/") is served from the image host; asset names and paths go through parseImageSrc.
val apiImageSrc = fun(sign: String?): String {
    val s = sign ?: ""
    if (s.length <= 0 || s.contains("/") || s.contains(":")) {
        return parseImageSrc(s)
    }
    // The host is picked by env just as in apiBaseUrl, and the sign is appended directly.
    return (if (apiState.env == "dev") apiState.imgDev else apiState.imgProd) + s
}

private fun layoutNumber(value: Double): String {
    // Whole numbers under 1e15 print without ".0": 20.0 gives "20", while 0.5 stays "0.5".
    return if (value == Math.floor(value) && Math.abs(value) < 1e15) value.toLong().toString() else value.toString()
}

// One layout value: "full", "[20|10]", "space-2", "safe-bottom-30", "screen-0.05" or a number.
private fun layoutValue(value: String): String {
    // The spacing unit is 10 rpx: "space-2" gives "20rpx", and a multiplier that is not a number
    // counts as 1.
    val space = 10.0
    val number = value.toDoubleOrNull()
    return when {
        number != null -> layoutNumber(number) + "rpx"
        value == "full" -> "100%"
        // "[20|10]" gives "20rpx 10rpx"; parts that are not numbers, such as "auto", are kept
        // unchanged.
        value.startsWith("[") -> value.trim('[', ']').split("|").joinToString(" ") { if (it.toDoubleOrNull() != null) it + "rpx" else it }
        value == "space" -> layoutNumber(space) + "rpx"
        value.startsWith("space-") -> layoutNumber(space * (value.substring(6).toDoubleOrNull() ?: 1.0)) + "rpx"
        // The number is in rpx and is scaled to px, then added to the bottom inset: bottom 34 and
        // scale 0.5 make "safe-bottom-30" give "49px".
        value.startsWith("safe-bottom-") -> layoutNumber(dimLoad().bottom.toDouble() + dimLoad().scale.toDouble() * (value.substring(12).toDoubleOrNull() ?: 0.0)) + "px"
        // A fraction of the screen height: "screen-0.05" with a height of 800 gives "40px".
        value.startsWith("screen-") -> layoutNumber(dimLoad().screenHeight.toDouble() * (value.substring(7).toDoubleOrNull() ?: 0.0)) + "px"
        else -> value
    }
}

/**
 * A value listing several properties, separated by commas, sets each of them to the same value.
 */
private val layoutProperties = mapOf(
    "p" to "padding", "px" to "padding-left,padding-right", "py" to "padding-top,padding-bottom", "pt" to "padding-top",
    "pb" to "padding-bottom", "pl" to "padding-left", "pr" to "padding-right",
    "m" to "margin", "mx" to "margin-left,margin-right", "my" to "margin-top,margin-bottom", "mt" to "margin-top",
    "mb" to "margin-bottom", "ml" to "margin-left", "mr" to "margin-right",
    "w" to "width", "h" to "height", "size" to "width,height", "w-max" to "max-width",
    "left" to "left", "l" to "left", "top" to "top", "t" to "top", "right" to "right", "r" to "right", "bottom" to "bottom", "b" to "bottom",
    "rounded" to "border-radius", "rounded-tl" to "border-top-left-radius", "rounded-tr" to "border-top-right-radius",
    "rounded-br" to "border-bottom-right-radius"
)
private val layoutFlex = mapOf("start" to "flex-start", "end" to "flex-end", "center" to "center", "between" to "space-between",
    "around" to "space-around", "stretch" to "stretch")

// The style of one utility, or null when the token is a class name of its own.
private fun layoutStyle(token: String): String? {
    val parts = token.split("-")
    when {
        // Exact tokens are checked before prefix rules, so a bare "rounded" gives 999px while
        // "rounded-20" falls through to the property table.
        token == "relative" || token == "absolute" -> return "position: $token"
        token == "absolute-full" -> return "position: absolute; left: 0; top: 0; right: 0; bottom: 0; width: 100%; height: 100%"
        token == "rounded" -> return "border-radius: 999px"
        token == "flex-1" -> return "flex: 1"
        token == "flex-wrap" -> return "flex-wrap: wrap"
        token == "page-content" -> return "width: 100%; padding-left: 25rpx; padding-right: 25rpx"
        token.startsWith("page-space-") -> return layoutStyle("size-space-" + token.substring(11))
        token.startsWith("z-") -> return "z-index: " + token.substring(2).trim('[', ']')
        // "row-between" aligns items to center and justifies space-between; "column-center-start"
        // justifies center and aligns flex-start.
        parts[0] == "row" || parts[0] == "column" -> return "display: flex; flex-direction: ${parts[0]}; align-items: " +
            layoutFlex[parts.getOrElse(2) { "center" }] + (if (parts.size > 1) "; justify-content: " + layoutFlex[parts[1]] else "")
        // "bg-gradient-[90deg,#fff|0%,#000|100%]" gives "linear-gradient(90deg, #fff 0%, #000
        // 100%)".
        token.startsWith("bg-gradient-") -> return "background-image: linear-gradient(" + token.substring(12).trim('[', ']').replace("|", " ").replace(",", ", ") + ")"
        parts[0] == "bg" -> return "background-color: " + token.substring(3).trim('[', ']')
        parts[0] == "border" -> return parts.drop(1).joinToString("; ") {
            // "border-1-solid-[#eee]" gives border-width 1px, border-style solid and border-color
            // #eee, in that order.
            if (it.toDoubleOrNull() != null) "border-width: ${it}px" else if (it == "solid" || it == "dashed") "border-style: $it" else "border-color: " + it.trim('[', ']')
        }
        parts[0] == "text" -> {
            val styles = UTSArray<String>()
            var i = 1
            while (i < parts.size) {
                val part = parts[i]
                when {
                    part == "left" || part == "center" || part == "right" -> styles.push("text-align: $part")
                    part == "bold" -> styles.push("font-weight: bold")
                    part == "md2" -> styles.push("font-size: 32rpx")
                    // "lines" and "height" each consume the next part as their value, as in
                    // "text-lines-2" or "text-height-[40rpx]".
                    part == "lines" -> { i++; styles.push("lines: " + parts[i] + "; text-overflow: ellipsis") }
                    part == "height" -> { i++; styles.push("line-height: " + parts[i].trim('[', ']')) }
                    // In "text-26-#fff", 26 becomes a font size in rpx and any other non-empty
                    // part becomes the color.
                    part.toDoubleOrNull() != null -> styles.push("font-size: ${part}rpx")
                    part.length > 0 -> styles.push("color: " + part.trim('[', ']'))
                }
                i++
            }
            return styles.join("; ")
        }
    }
    // Two-part keys are tried before one-part keys, so "rounded-tl-20" matches "rounded-tl" and
    // "w-max-100" matches max-width. The rest is rejoined with "-", which keeps
    // "pb-safe-bottom-30" whole.
    for (n in 2 downTo 1) {
        val properties = layoutProperties[parts.take(n).joinToString("-")]
        // A key with nothing after it, such as a bare "p", is not a utility and stays a class
        // name.
        if (properties != null && parts.size > n) {
            val value = layoutValue(parts.drop(n).joinToString("-"))
            return properties.split(",").joinToString("; ") { "$it: $value" }
        }
    }
    return null
}

/**
 * Turns a layout string such as "px-30 py-40 text-26-#fff row-between" into an inline style; a
 * token that is no utility stays a class name.
 */
val parseLayout = fun(layout: String?, option: ParseOption): ParseResult {
    val classes = UTSArray<String>()
    val styles = UTSArray<String>()
    // The relative position comes before any utility style.
    if (option.relative == true) {
        styles.push("position: relative")
    }
    for (token in (layout ?: "").split(" ")) {
        // pm-view's own styles name the full-size layer "zd-absolute-full"
        if (token == "absolute-full") {
            classes.push("zd-absolute-full")
        }
        // "absolute-full" also gets its inline style here, and empty tokens from repeated spaces
        // are skipped.
        if (token.length > 0) {
            val style = layoutStyle(token)
            if (style != null) styles.push(style) else classes.push(token)
        }
    }
    val result = ParseResult(classes.join(" "), styles.join("; "), "")
    if ((option.debug ?: "").length > 0) {
        // The log is written only when option.debug is non-empty.
        debugLog("==> layout " + option.debug, layout, result.`class`, result.style)
    }
    return result
}
