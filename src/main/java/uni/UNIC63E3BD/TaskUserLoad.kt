/*
 * Restores the current user's working and finished task ids from sync storage. The key is built
 * from the user id, and the stored value holds the comma-joined strings that taskUserSave writes.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.split
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

/*读取用户对应的任务数据*/
internal val taskUserLoad = fun(): UTSPromise<Unit> {
	return wrapUTSPromise(suspend {
		try {
			val id = "app.task.state." + authState.account.userId.toString(10)
			var value = getStorageSync(id) as String
			// An empty stored value leaves taskState untouched.
			if (value.length > 0) {
				val state = jsonParse(value)
				val workings = state.getString("workings", "") ?: ""
				val finishes = state.getString("finishes", "") ?: ""
				// Filtering drops empty pieces, so "" gives [] and "a,,b" gives [a, b].
				taskState.taskWorkings = workings.split(",")
					.filter{item -> item.length > 0}
				taskState.taskFinishes = finishes.split(",")
					.filter{item -> item.length > 0}
			}
		} catch (e: Throwable) {
			// Errors are only logged, and any fields already assigned stay set.
			debugLog("Failed to putValue, Cause: " + e.message)
		}
	})
}
