/*
 * Polls the server for the status of every transaction id in taskState.taskWorkings and sorts each
 * reply into still-running or finished. Finished ids are removed from taskWorkings and added once
 * each to taskFinishes. Then, in a fixed order, the user data is saved, working tasks and score
 * are refreshed and songs are reloaded, and a completion toast is shown. Calls are throttled
 * through taskState.queryLastTime. In loop mode every exit path, including the throttled and empty
 * ones, ends by calling taskQueryWaiting.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun queryTaskWorkings(loop: Boolean) {
    if (loop) {
        taskState.queryLooping = true
    }
    val now = Date.now()
    debugLog("==> query at ${now.toString()} ${jsonString(taskState.taskWorkings)}")
    // Throttle check, for example with queryLoopTime 3000 and 2000 ms elapsed: 2000 < 2900, so a
    // looped call skips querying and goes to taskQueryWaiting. A one-off call still runs at 2000
    // ms, because 2000 >= 1000, but returns at 500 ms.
    if (now - taskState.queryLastTime < taskState.queryLoopTime - 100) {
        if (loop) {
            taskQueryWaiting()
            return
        } else {
            if (now - taskState.queryLastTime < 1000) {
                return
            }
        }
    }
    
    // The timestamp is set before the empty check, so even a poll with no tasks counts toward the
    // throttle.
    taskState.queryLastTime = now
    if (taskState.taskWorkings.length <= 0) {
        if (loop) {
            taskQueryWaiting()
            return
        } else {
            return
        }
    }

    val works = UTSArray<MusicTaskSession>()
    val finishes = UTSArray<MusicTaskSession>()
    var res : ApiResponse? = null
    var data : MusicTaskSession? = null
    // Transactions are queried one after another, each awaited in turn. A reply with an error or
    // unparsable data lands in neither list, so its id stays in taskWorkings and is retried on the
    // next poll.
    for (work in taskState.taskWorkings) {
        val params: UTSJSONObject = object : UTSJSONObject() {
            var transactionId = work
        }
        res = apiRequestCmd(ApiRequestCmd(taskDetail, params)).await()
        if (res?.err == "ok" && res?.res != null) {
            data = jsonData<MusicTaskSession>(res?.res)
            if (data != null) {
                debugLog("==> query status", params, data)
                // Any status other than pending or doing, failures included, is treated as
                // finished.
                if (data.status == "pending" || data.status == "doing") {
                    works.push(data)
                } else if (data.status == "success") {
                    finishes.push(data)
                } else {
                    finishes.push(data)
                }
            }
        }
    }

    debugLog("==> query works", works.length, finishes.length)
    // Finished ids are filtered out of taskWorkings by transactionId; the includes check below
    // keeps taskFinishes free of duplicates.
    if (finishes.length > 0) {
        // 更新任务列表
        taskState.taskWorkings = taskState.taskWorkings.filter({ t -> finishes.findIndex({ f -> f?.transactionId == t }) < 0 })
        var transId: String
        val newDones = UTSArray<String>()
        finishes.forEach {
            transId = it.transactionId ?: ""
            // 判断是否已在完成字列表中
            if (!taskState.taskFinishes.includes(transId)) {
                newDones.push(transId)
            }
        }
        taskState.taskFinishes = taskState.taskFinishes.concat(newDones)

        // 存储任务，刷新积分
        taskUserSave().await()
        // These steps run sequentially, with saving first, so the refreshes see the updated task
        // lists.
        taskUpdateWorking().await()
        authUserScore().await()
        taskSongLoad(true).await()

        // 任务结束提示通知
        setTimeout({
            showToast(ShowToastOptions(
                title = "${finishes.length}个任务已制作完成！",
                duration = 3000,
                position = "bottom"
            ))
        }, 2000)
    }

    // taskList holds only the tasks confirmed running in this poll; ids whose request failed are
    // missing from it until a later successful query.
    taskState.taskList = works
    if (loop) {
        taskQueryWaiting()
    }
}
