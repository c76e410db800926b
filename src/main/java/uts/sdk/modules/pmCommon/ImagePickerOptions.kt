/*
 * Holds the options for image picking: an optional image count plus success, fail and complete
 * callbacks.
 */
package uts.sdk.modules.pmCommon

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ImagePickerOptions(
  open var count: Number? = null,
  open var success: ((paths: UTSArray<String>) -> Unit)? = null,
  open var fail: ((e: String) -> Unit)? = null,
  open var complete: (() -> Unit)? = null
) : UTSObject()
