package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Only song is required; play and append default to null when omitted.
 */
open class PlaySong (
	@JsonNotNull
	open var song: MusicSong,
	open var play: Boolean? = null,
	open var append: String? = null
) : UTSObject() {
	// The callers' other names for the two flags: append/intercept = play, playBy/by = append.
	constructor(song: MusicSong, append: Boolean? = null, playBy: String? = null, intercept: Boolean? = null, by: String? = null) : this(song, play = append ?: intercept, append = playBy ?: by)
}
