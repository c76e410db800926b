/*
 * Pre-initializes the analytics SDK with the stored Android key and secret, skipped when the key
 * is empty; any thrown error is swallowed.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.pmCommon.PreUmengOptions
import uts.sdk.modules.pmCommon.preUmeng

val initAnalyze = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        try {
            if (analyzeState.androidKey.length > 0) {
                preUmeng(PreUmengOptions(analyzeState.androidKey, analyzeState.androidSecret))
            }
        } catch (e: Throwable) {}
    })
}
