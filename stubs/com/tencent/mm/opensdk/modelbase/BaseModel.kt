// Stand-in for the WeChat open SDK's request and response bases (see openapi/WXAPIFactory.kt).
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq

open class BaseResp(val type: Int) {
    var errCode: Int = ErrCode.ERR_OK
    var errStr: String? = null

    object ErrCode {
        const val ERR_OK = 0
        const val ERR_COMM = -1
        const val ERR_USER_CANCEL = -2
    }
}
