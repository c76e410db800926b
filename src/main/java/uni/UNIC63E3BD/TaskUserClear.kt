/*
 * Resets per-user task state by replacing the song, task, working and finished lists with new
 * empty arrays.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

/*清空用户对应的任务数据*/
internal val taskUserClear = fun(): UTSPromise<Unit> {
	return wrapUTSPromise(suspend {
		taskState.songList = UTSArray()
		taskState.taskList = UTSArray()
		taskState.taskWorkings = UTSArray()
		taskState.taskFinishes = UTSArray()
	})
}
