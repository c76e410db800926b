/*
 * Form data sent with image uploads; its cmd field defaults to "Image.add".
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class ImageUploadParams(
	cmd: String = "Image.add",
): UTSJSONObject() {
	var cmd: String = "Image.add"
	init {
		this.cmd = cmd
	}
}
