/*
 * Loads home, custom, then server configuration in sequence, each awaited before the next starts.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val launchAppConfig = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        loadHomeConfig().await()
        loadCustomConfig().await()
        loadServerConfig().await()
    })
}
