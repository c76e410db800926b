/*
 * Gson type token that captures MusicSong, the same type as LoadDataExtMusicSongType.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

open class LoadDataOwnerMusicSongType : TypeToken<MusicSong> {
    constructor() : super();
}
