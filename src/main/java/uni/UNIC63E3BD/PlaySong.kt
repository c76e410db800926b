/*
 * Pairs a required MusicSong with optional play and append settings that default to null.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PlaySong (
	@JsonNotNull
	open var song: MusicSong,
	open var play: Boolean? = null,
	open var append: String? = null
) : UTSObject()
