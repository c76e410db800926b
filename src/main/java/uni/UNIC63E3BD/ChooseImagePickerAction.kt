/*
 * Shows a camera and gallery notice at most once per feature name and records in storage that it
 * was shown. It then returns a promise that opens the image picker for up to count images.
 * Declining, a modal failure or a picker error each give an empty array.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting as uni_getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.pmCommon.ImagePickerOptions
import uts.sdk.modules.pmCommon.imagePicker

internal class ChooseImagePickerAction(private val name: String, private val count: Number) : suspend () -> Any? {
	override suspend fun invoke(): Any? {
		// Storage key per feature; any non-empty stored value skips the modal.
		val permKey = "app.permission.alert." + name;
		// the permission notice is shown only once per feature
		val allowed = await(UTSPromise<Boolean>(fun(reslove, _reject){
			val res = uni_getAppAuthorizeSetting();
			debugLog("==> app authorize album[" + res.albumAuthorized + "] camera[" + res.cameraAuthorized + "]");
			val alerted = uni_getStorageSync(permKey) as String;
			if (alerted.length > 0) {
				reslove(true);
				return;
			}
			uni_showModal(ShowModalOptions(title = "允许Acme App访问您的相机或图库", content = "该功能需要访问相册选择图片或使用相机拍照，上传的照片仅限完成当前功能，不会用作其他用途，是否继续？", showCancel = true, confirmText = "继续", cancelText = "取消", success = fun(res){
				// The key is written before confirm is checked, so even a cancel suppresses the
				// modal next time.
				uni_setStorageSync(permKey, "chooseImage");
				if (res.confirm) {
					reslove(true);
				} else {
					reslove(false);
				}
			}
			, fail = fun(_err){
				reslove(false);
			}
			));
		}
		));
		if (!allowed) {
			return UTSArray<String>();
		}
		// On consent, invoke returns a promise rather than an array, so callers must await
		// whatever comes back.
		return UTSPromise<UTSArray<String>>(fun(reslove, _reject){
			imagePicker(ImagePickerOptions(count, fun(data){
				reslove(data);
			}
			, fun(_err){
				reslove(UTSArray<String>());
			}
			, fun(){
				// The third callback also marks the notice as shown.
				uni_setStorageSync(permKey, "chooseImage");
			}
			));
		}
		);
	}
}
