// Plain stand-in for the uni-app x runtime's media module types (file choosing, video/audio info).
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ChooseFileOptions(
    open var count: Number? = null,
    open var type: String? = null,
    open var success: ((ChooseFileSuccess) -> Unit)? = null,
    open var fail: ((ChooseFileFail) -> Unit)? = null
) : UTSObject()

open class ChooseFileSuccess(open var tempFiles: UTSArray<ChooseFileTempFile>) : UTSObject()

/** type is the MIME type ("audio/mpeg"), size is in bytes. */
open class ChooseFileTempFile(open var name: String, open var path: String, open var type: String, open var size: Number) : UTSObject()

open class ChooseFileFail(open var errCode: Number, open var errMsg: String) : UTSObject()

open class GetVideoInfoOptions(
    open var path: String,
    open var success: ((GetVideoInfoSuccess) -> Unit)? = null,
    open var fail: ((GetVideoInfoFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
) : UTSObject()

/** duration is in seconds, byteSize in bytes. */
open class GetVideoInfoSuccess(open var duration: Number?, open var byteSize: Number?) : UTSObject()

open class GetVideoInfoFail(open var errCode: Number, open var errMsg: String) : UTSObject()
