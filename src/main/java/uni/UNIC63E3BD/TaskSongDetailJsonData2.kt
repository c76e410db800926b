package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token passed to Gson fromJson when the result is an object.
 */
class TaskSongDetailJsonData2 : TypeToken<MusicSong>() {
}
