/*
 * Holds the song array that Gson fills from a song-list response.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

class DataList (
	var datas: UTSArray<MusicSong>? = null
) : UTSObject() {
}
