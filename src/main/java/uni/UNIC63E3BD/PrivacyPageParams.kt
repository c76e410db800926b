/*
 * Pairs a fixed title with apiState.privacy, read when each instance is built.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class PrivacyPageParams : UTSJSONObject() {
    /** 隐私政策 */
    open var title = "隐私政策"
    open var url = apiState.privacy
}
