// Stand-in for the Douyin open SDK's request and response bases (see douyin/DouYinOpenApiFactory.kt).
package com.bytedance.sdk.open.aweme.common.model

abstract class BaseReq

abstract class BaseResp {
    var errorCode: Int = 0
    var errorMsg: String? = null
    val isSuccess: Boolean get() = errorCode == 0
}
