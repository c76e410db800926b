package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

/**
 * One API command: its name and its payload. Callers name them cmd/data, apiCmd/vars or cmdId/data,
 * or give the payload as param, pass or params. anonymous marks the login commands, which are sent
 * without the stored session.
 */
open class ApiRequestCmd(
    open var cmd: String? = null,
    open var data: Any? = null,
    open var anonymous: Boolean? = null,
    param: Any? = null,
    pass: Any? = null,
    params: Any? = null,
    apiCmd: String? = null,
    vars: Any? = null,
    cmdId: String? = null
) : UTSObject() {
    init {
        this.cmd = cmd ?: apiCmd ?: cmdId
        this.data = data ?: param ?: pass ?: params ?: vars
    }
}

val loginVerifyCode = "loginVerifyCode"
val loginByPhoneSMS = "loginByPhoneSMS"
val login = "login"
val logout = "logout"
val authedInfo = "authedInfo"
val authedCredit = "authedCredit"
val authedModify = "authedModify"
val authedDestroy = "authedDestroy"
val homeData = "homeData"
val getInspiration = "getInspiration"
val server = "server"
val categoryList = "categoryList"
val songList = "songList"
val songListByGenre = "songListByGenre"
val taskSongList = "taskSongList"
val taskSong = "taskSong"
val taskDelete = "taskDelete"
val taskingList = "taskingList"
val taskDetail = "taskDetail"
val promptLyrics = "promptLyrics"
