/*
 * Asks the server for the working task list and appends any ids not yet tracked to
 * taskState.taskWorkings.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.wrapUTSPromise

//更新工作中的任务列表数据
internal val taskUpdateWorking = fun(): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend w@{
		val resp = await(apiRequestCmd(ApiRequestCmd(cmd = taskingList)))
		// Any err other than "ok" resolves false and leaves state unchanged.
		if (resp.err != "ok") {
			return@w false
		}

		val res = resp.res as UTSArray<String>
		if (res.length > 0) {
			// Only non-empty ids missing from taskWorkings count.
			val adds = res.filter{item -> item.length > 0 && !taskState.taskWorkings.includes(item)}
			if (adds.length > 0) {
				// The query loop is touched only when something new was added.
				taskState.taskWorkings = taskState.taskWorkings.concat(adds)
					.filter{item -> item.length > 0}
				//startup tasking query loop
				taskQueryWorking(!taskState.queryLooping)
			}
		}
		return@w true
	})
}
