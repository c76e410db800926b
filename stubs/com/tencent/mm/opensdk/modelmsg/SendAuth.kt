// Stand-in for the WeChat open SDK's login request and response (see openapi/WXAPIFactory.kt).
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class SendAuth {
    class Req : BaseReq() {
        var scope: String? = null
        var state: String? = null
    }

    class Resp : BaseResp(ConstantsAPI.COMMAND_SENDAUTH) {
        var code: String? = null
    }
}
