package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

val launchMusicPlay = fun(): UTSPromise<Unit> {
    // Resolves at once; no work is done here.
    return wrapUTSPromise(suspend w@{
    })
}
