/*
 * Carries a required UTSArray of MusicSong plus the same optional play and append fields that
 * PlaySong has.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PlaySongList (
	@JsonNotNull
	open var songs: UTSArray<MusicSong>,
	open var play: Boolean? = null,
	open var append: String? = null
) : UTSObject()
