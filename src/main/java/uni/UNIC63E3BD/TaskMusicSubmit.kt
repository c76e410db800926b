/*
 * Builds a music creation request for the current musicState.mode and submits it. Server error
 * codes are turned into user-facing TaskMusicResult messages. On success it refreshes working
 * tasks and the user score, then clears the music input.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.await

suspend fun taskMusicSubmitFlow(): TaskMusicResult {
    val cmd: ApiRequestCmd?;
    if (musicState.mode == "simple") {
        cmd = createMusicWithSimple().await()
    } else if (musicState.mode == "advance") {
        cmd = createMusicWithCustom().await()
    } else if (musicState.mode == "picture") {
        cmd = createMusicFromImage().await()
    } else {
        cmd = null
    }

    // An unknown mode, or a builder that returns null, yields a failure with an empty message.
    if (cmd == null) {
        return TaskMusicResult(ok = false, errZeroScore = false, message = "")
    }
    
    val result = apiRequestCmd(cmd).await()

    // A null response also takes this branch, since null is not "ok", and gets the generic
    // message.
    if (result?.err != "ok") {
        if (result?.err == "err.input.qpsLimit") {
            return TaskMusicResult(ok = false, errZeroScore = false, message = "任务提交操作太频繁，请稍后再试!")
        } else if (result?.err == "err.input.notEnoughUsed" || result?.err == "err.input.negativeScore") {
            // errZeroScore is true only for the two insufficient-score codes.
            return TaskMusicResult(ok = false, errZeroScore = true, message = "任务提交失败，当前积分不足!")
        } else {
            return TaskMusicResult(ok = false, errZeroScore = false, message = "任务提交失败，请稍后再试!")
        }
    }

    // Reached only after a successful submit, so musicClean never wipes input that failed to
    // submit.
    taskUpdateWorking().await()
    authUserScore().await()
    musicClean()

    return TaskMusicResult(ok = true, errZeroScore = false, message = "")
}
