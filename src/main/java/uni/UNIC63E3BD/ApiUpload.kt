/*
 * Upload options with url, untyped formData, an UploadFileOptionFiles list, filePath, loading and
 * message, all nullable and null by default.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptionFiles

open class ApiUpload(
    open var url: String? = null,
    open var formData: Any? = null,
    open var files: UTSArray<UploadFileOptionFiles>? = null,
    open var filePath: String? = null,
    open var loading: Boolean? = null,
    open var message: String? = null
) : UTSObject()
