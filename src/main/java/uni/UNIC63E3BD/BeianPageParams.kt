/*
 * Pairs a fixed title with apiState.beianLink, read when each instance is built.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class BeianPageParams : UTSJSONObject() {
    open var title = "备案查询"
    open var url = apiState.beianLink
}
