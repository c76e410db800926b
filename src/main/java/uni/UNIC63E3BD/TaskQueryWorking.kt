/*
 * Wraps queryTaskWorkings(start) in a promise that completes once that call returns.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

val taskQueryWorking = fun(start: Boolean): UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		queryTaskWorkings(start)
	})
}
