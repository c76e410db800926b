/*
 * Gives the start-up loaders and launch steps as promise-returning values. Each call wraps the
 * named suspend body in a new promise through wrapUTSPromise, so its result and failures are those
 * of that body. loadDataExt merges a reply's ext.users into its songs, giving each song the artist
 * and avatar of its owner.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise

/**
 * The start-up loaders and launch steps under the names their callers await, each joined to the
 * body that does its work.
 */
val loadHomeConfig = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{ loadHomeConfigBody() })
}
val loadCustomConfig = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{ loadCustomConfigBlock() })
}
val loadServerConfig = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{ loadServerConfigBody() })
}
val loadCatList = fun(refresh: Boolean): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{ loadCatListBlock(refresh) })
}
val loadTopList = fun(refresh: Boolean): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{ loadTopListBody(refresh) })
}
val loadHotList = fun(refresh: Boolean): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{ loadHotListBody(refresh) })
}
val loadArticleList = fun(refresh: Boolean): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{ loadArticleListBody(refresh) })
}
val authUserInfo = fun(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{ authUserInfoFlow() })
}
val authUserScore = fun(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{ AuthUserScoreAction()() })
}
val launchUserAuth = fun(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{ launchUserAuthFlow() })
}
val launchMusicSongs = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{ launchMusicSongsFlow() })
}
val launchMusicTask = fun(): UTSPromise<Any?> {
    return wrapUTSPromise(suspend w@{ launchMusicTaskFlow() })
}

/**
 * A page of songs with each song's artist and avatar taken from its owner among the reply's
 * ext.users ({userId, nickName, headImageSign}). Users that are not all objects are ignored.
 */
@Suppress("UNCHECKED_CAST")
fun loadDataExt(datas: UTSArray<MusicSong>?, ext: UTSJSONObject): UTSArray<MusicSong> {
    val songs = datas ?: UTSArray<MusicSong>()
    // An ext without a users array returns the songs unchanged, and a null page gives an empty
    // array.
    val rows = ext["users"] as? UTSArray<Any> ?: return songs
    // If the filter matches even one row, the whole page is returned without artists.
    if (rows.filter(loadDataExtNotJsonFilter).length > 0) {
        return songs
    }
    val users = UTSObject.toGenericType<UTSArray<UTSJSONObject>>(rows, LoadDataExtJsonArrayType().type)
    return songs.map(fun(song: MusicSong): MusicSong {
        // The owner is the first user whose userId equals the song's ownerUserId by numberEquals;
        // a song with no owner is returned as it is.
        val owner = users.find(fun(user: UTSJSONObject): Boolean {
            return numberEquals(user["userId"] as Number?, song.ownerUserId)
        }) ?: return song
        // The song is converted to a JSON object so the two fields can be set, then converted back
        // to MusicSong.
        val row = UTSObject.toGenericType<UTSJSONObject>(song, Any::class.java)
        row["artist"] = owner.getString("nickName") ?: ""
        row["avatar"] = owner.getString("headImageSign") ?: ""
        return UTSObject.toGenericType<MusicSong>(row, LoadDataExtMusicSongType().type)
    })
}
