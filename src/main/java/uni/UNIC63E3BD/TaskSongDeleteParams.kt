/*
 * Delete request body whose audioIds field carries a single id string.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

class TaskSongDeleteParams(
	var audioIds : String
) : UTSJSONObject() {
}
