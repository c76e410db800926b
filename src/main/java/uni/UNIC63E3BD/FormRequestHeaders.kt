/*
 * Header object whose content_type field defaults to the form-urlencoded media type and can be
 * replaced through the constructor.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class FormRequestHeaders(
	content_type: String = "application/x-www-form-urlencoded",
): UTSJSONObject() {
	var content_type: String = "application/x-www-form-urlencoded"
	init {
		this.content_type = content_type
	}
}
