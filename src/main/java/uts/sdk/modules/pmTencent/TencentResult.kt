package uts.sdk.modules.pmTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 腾讯三方授权信息
 */
open class TencentResult(
	@JsonNotNull
	var code: Number,

	@JsonNotNull
	var message: String,

	var authCode: String? = null,

	// 用户id
	var thirdId: String? = null,
	// 用户名称
	var nickName: String? = null,
	// 邮箱
	var email: String? = null,
	var sex: String? = null,
	var selfDescription: String? = null,
	var thirdHeadImageUrl: String? = null,

) : UTSObject() {
}
