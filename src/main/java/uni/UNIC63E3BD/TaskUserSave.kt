/*
 * Persists the current user's working and finished task ids to sync storage, as comma-joined
 * strings inside a JSON object keyed by user id.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

/*保存用户对应的任务数据*/
internal val taskUserSave = fun(): UTSPromise<Unit> {
	return wrapUTSPromise(suspend {
		try {
			val id = "app.task.state." + authState.account.userId.toString(10)
			var value = jsonString(object : UTSJSONObject() {
				// For example, [a, b] is stored as "a,b", and taskUserLoad splits it back.
				var workings = taskState.taskWorkings.join(",")
				var finishes = taskState.taskFinishes.join(",")
			})
			setStorageSync(id, value)
		} catch (e: Throwable) {
			// Errors are only logged.
			debugLog("Failed to putValue, Cause: " + e.message)
		}
	})
}
