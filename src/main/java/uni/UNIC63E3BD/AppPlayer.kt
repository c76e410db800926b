package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.extapi.getBackgroundAudioManager
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA

/**
 * The player. Songs play on the background audio manager, so they go on while the app is in the
 * background; a picked local file is previewed on the inner audio context, and playerState.playAudio
 * holds its path while it is the one in use. Each device's callbacks keep playerState's status,
 * current and duration (seconds) only while that device is in use.
 */
val playModes: UTSArray<PlayMode> = _uA(
    PlayMode("loop", "music/loop.svg", "列表循环"),
    PlayMode("single", "music/single.svg", "单曲循环"),
    PlayMode("random", "music/random.svg", "随机播放")
)

fun playerLaunch() {
    val background = getBackgroundAudioManager()
    val songInUse = fun(): Boolean { return playerState.playAudio.length <= 0 }
    background.onWaiting { if (songInUse()) playerState.status = "loading" }
    background.onPlay { if (songInUse()) playerState.status = "playing" }
    background.onPause { if (songInUse()) playerState.status = "pause" }
    background.onStop { if (songInUse()) playerState.status = "stop" }
    background.onError { if (songInUse()) playerState.status = "error" }
    background.onTimeUpdate {
        if (songInUse()) {
            playerState.current = background.currentTime ?: 0
            playerState.duration = background.duration ?: 0
        }
    }
    background.onEnded {
        if (songInUse() && playerState.mode == "single") {
            background.play()
        } else if (songInUse()) {
            playerNext()
        }
    }
    background.onNext { playerNext() }
    background.onPrev { playerPrev() }
    playerState.playBackground = background
    val inner = createInnerAudioContext()
    inner.onWaiting { if (!songInUse()) playerState.status = "loading" }
    inner.onPlay { if (!songInUse()) playerState.status = "playing" }
    inner.onPause { if (!songInUse()) playerState.status = "pause" }
    inner.onStop { if (!songInUse()) playerState.status = "stop" }
    inner.onEnded { if (!songInUse()) playerState.status = "stop" }
    inner.onError { if (!songInUse()) playerState.status = "error" }
    inner.onTimeUpdate {
        if (!songInUse()) {
            playerState.current = inner.currentTime ?: 0
            playerState.duration = inner.duration ?: 0
        }
    }
    playerState.playPlayer = inner
}

/** Songs not yet in the play list join it, at its head when append is "lead", else at its end. */
fun playerListPut(songs: UTSArray<MusicSong>, append: String?) {
    val list = playerState.playList
    var at = 0
    songs.forEach(fun(song: MusicSong) {
        if (list.findIndex({ it.audioId == song.audioId }) >= 0) {
            return
        }
        if (append == "lead") {
            list.splice(at++, 0, song)
        } else {
            list.push(song)
        }
    })
}

/** Asked to play the song that is playing, it pauses it, as the lists' play buttons expect. */
val playerSong = fun(data: PlaySong) {
    val song = data.song
    playerListPut(_uA(song), data.append)
    if (data.play == true && playerState.playAudio.length <= 0 && playerState.status == "playing" && playerState.playSong?.audioId == song.audioId) {
        playerPause()
        return
    }
    playerPlay(song, data.play == true)
}

/** Makes the song the one in play, and starts (or goes on with) it when play is true. */
fun playerPlay(song: MusicSong, play: Boolean) {
    val background = playerState.playBackground ?: return
    val src = song.audio?.mediaUrl ?: song.streamUrl ?: ""
    // a song that failed to load is loaded again
    val same = playerState.playSong?.audioId == song.audioId && background.src == src && playerState.status != "error"
    playerState.playSong = song
    if (!play) {
        if (!same) {
            background.stop()
            playerState.current = 0
            playerState.duration = song.audio?.duration ?: 0
        }
        return
    }
    if (playerState.playAudio.length > 0) {
        playerState.playPlayer?.stop()
        playerState.playAudio = ""
    }
    if (same) {
        background.play()
        return
    }
    playerState.status = "loading"
    playerState.current = 0
    playerState.duration = song.audio?.duration ?: 0
    background.title = song.title ?: ""
    background.singer = song.artist ?: ""
    background.coverImgUrl = apiImageSrc(song.imageSign ?: song.imageUrl ?: "test/music_item.jpeg")
    background.src = src
}

fun playerList(data: PlaySongList) {
    playerListPut(data.songs, data.append)
    if (data.play == true && data.songs.length > 0) {
        playerPlay(data.songs[0], true)
    }
}

fun playerToggle() {
    if (playerState.status == "playing") {
        playerPause()
    } else if (playerState.playAudio.length > 0) {
        playerAudio(playerState.playAudio)
    } else if (playerState.playSong != null) {
        playerPlay(playerState.playSong!!, true)
    }
}

fun playerPause() {
    if (playerState.playAudio.length > 0) {
        playerState.playPlayer?.pause()
    } else {
        playerState.playBackground?.pause()
    }
}

/** Stops both devices; the preview ends, and a song starts again from its beginning. */
fun playerStop() {
    playerState.playPlayer?.stop()
    playerState.playBackground?.stop()
    playerState.playAudio = ""
    playerState.status = "stop"
    playerState.current = 0
}

/** Previews a local audio file; the song, if one plays, pauses meanwhile. */
fun playerAudio(path: String) {
    val inner = playerState.playPlayer ?: return
    if (playerState.playAudio.length <= 0) {
        playerState.playBackground?.pause()
    }
    val same = playerState.playAudio == path && inner.src == path
    playerState.playAudio = path
    playerState.status = "loading"
    if (!same) {
        playerState.current = 0
        playerState.duration = 0
        inner.src = path
    }
    inner.play()
}

/** null moves on to the next of playModes. */
fun playerMode(mode: String?) {
    val index = playModes.findIndex({ it.key == playerState.mode })
    playerState.mode = mode ?: playModes[(index + 1) % playModes.length].key
}

/** One step back or on in the play list, round its ends; in random mode any other song. */
fun playerStep(step: Int) {
    val list = playerState.playList
    val count = list.length
    if (count <= 0) {
        return
    }
    val index = list.findIndex({ it.audioId == playerState.playSong?.audioId })
    val next = if (playerState.mode == "random" && count > 1) {
        (index + 1 + Math.floor(Math.random().toDouble() * (count - 1)).toInt()) % count
    } else {
        (index + step + count) % count
    }
    playerPlay(list[next], true)
}

fun playerPrev() {
    playerStep(-1)
}

fun playerNext() {
    playerStep(1)
}

fun playerSeek(position: Number) {
    if (playerState.playAudio.length > 0) {
        playerState.playPlayer?.seek(position)
    } else {
        playerState.playBackground?.seek(position)
    }
}

/** Removing the song in play moves on to the one after it, playing if it was playing. */
fun playerListRemove(audioId: String) {
    val list = playerState.playList
    val index = list.findIndex({ it.audioId == audioId })
    if (index < 0) {
        return
    }
    list.splice(index, 1)
    if (playerState.playSong?.audioId != audioId) {
        return
    }
    if (list.length <= 0) {
        playerState.playBackground?.stop()
        playerState.playSong = null
        return
    }
    playerPlay(list[index % list.length], playerState.status == "playing" || playerState.status == "loading")
}
