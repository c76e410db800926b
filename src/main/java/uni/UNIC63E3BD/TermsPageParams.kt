package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class TermsPageParams : UTSJSONObject() {
    /** 用户服务协议 */
    open var title = "用户服务协议"
    /**
     * url is read from apiState each time an instance is constructed.
     */
    open var url = apiState.terms
}
