package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token passed to Gson fromJson when the result is an object.
 */
class TaskSongLoadJsonData2 : TypeToken<DataList>() {
}
