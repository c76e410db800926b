// Stand-in for the Douyin open SDK's authorization request and response (see douyin/DouYinOpenApiFactory.kt).
package com.bytedance.sdk.open.aweme.authorize.model

import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp

class Authorization {
    class Request : BaseReq() {
        var scope: String? = null
        var state: String? = null
        var callerLocalEntry: String? = null
    }

    class Response : BaseResp() {
        var authCode: String? = null
    }
}
