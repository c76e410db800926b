/*
 * Waits taskState.queryLoopTime milliseconds, starts taskQueryWorking(true) without awaiting it,
 * then resolves so the caller can continue.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise

val taskQueryWaiting = fun(): UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		await(UTSPromise<Unit>(fun(resolve, reject){
			setTimeout(fun(){
				taskQueryWorking(true)
				resolve(Unit)
			}, taskState.queryLoopTime)
		}))
	})
}
