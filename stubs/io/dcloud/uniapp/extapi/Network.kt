// Plain stand-in for the uni-app x runtime's upload and download APIs, over real HTTP (UniHttp).
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UniHttp
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

fun uploadFile(options: UploadFileOptions) = UniHttp.upload(options)

fun downloadFile(options: DownloadFileOptions) = UniHttp.download(options)
