package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

val launchMusicPlay = fun(): UTSPromise<Unit> {
    // Sets the player's audio devices up (AppPlayer.kt).
    return wrapUTSPromise(suspend w@{
        playerLaunch()
    })
}
