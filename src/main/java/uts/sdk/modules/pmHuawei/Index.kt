/*
 * Five entry points, one per option type, each replying at once through complete with code -1 and
 * a fixed message. They read no other option fields, and when complete is null they return without
 * any effect.
 */
package uts.sdk.modules.pmHuawei

val huaweiLaunch = fun(option: HuaweiLaunchOption){
	if(option.complete != null){
		option.complete!!(HuaweiResult(-1, "不支持的操作"))
	}
}

val huaweiActive = fun(option: HuaweiActiveOption){
	if(option.complete != null){
		option.complete!!(HuaweiResult(-1, "不支持的操作"))
	}
}

val huaweiPay = fun(option: HuaweiPayOption){
	if(option.complete != null){
		option.complete!!(HuaweiResult(-1, "不支持的操作"))
	}
}

val huaweiAuth = fun(option: HuaweiAuthOption){
	if(option.complete != null){
		option.complete!!(HuaweiResult(-1, "不支持的操作"))
	}
}

val huaweiRestore = fun(option: HuaweiRestoreOption){
	if(option.complete != null){
		option.complete!!(HuaweiResult(-1, "不支持的操作"))
	}
}
