package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

/**
 * taskQueryWaiting calls this with start = true after each delay.
 */
val taskQueryWorking = fun(start: Boolean): UTSPromise<Unit> {
	// Does no work yet; the promise resolves right away.
	return wrapUTSPromise(suspend w@{
	})
}
