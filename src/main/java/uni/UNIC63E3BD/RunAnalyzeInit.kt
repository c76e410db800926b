/*
 * Runs the full analytics SDK initialization with the stored Android key and secret, skipped when
 * the key is empty; thrown errors are ignored.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.pmCommon.InitUmengOptions
import uts.sdk.modules.pmCommon.initUmeng

val launchAnalyze = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        try {
            if (analyzeState.androidKey.length > 0) {
                initUmeng(InitUmengOptions(analyzeState.androidKey, analyzeState.androidSecret))
            }
        } catch (e: Throwable) {}
    })
}
