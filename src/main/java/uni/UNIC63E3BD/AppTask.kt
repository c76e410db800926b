package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * The user's own songs carry the user as their artist and avatar (ext has no users for them).
 */
fun loadDataOwner(datas: UTSArray<MusicSong>?, ext: UTSJSONObject): UTSArray<MusicSong> {
    val owner = OwnerInfo(authState.account)
    return (datas ?: UTSArray()).map(fun(song: MusicSong): MusicSong {
        val row = UTSJSONObject.assign(JSON.parseObject(jsonString(song)) ?: UTSJSONObject(), owner)
        return UTSObject.toGenericType<MusicSong>(row, LoadDataOwnerMusicSongType().getType())
    })
}
