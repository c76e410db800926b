/*
 * Sends a "KPTask.generateSubject" command and returns the parsed SubjectResult, or null whenever
 * the response err is anything but "ok".
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val generateSubject = fun(params: SubjectReq): UTSPromise<SubjectResult?> {
    return wrapUTSPromise(suspend w@{
        val response = apiRequestCmd(ApiRequestCmd("KPTask.generateSubject", params)).await()
        if (response.err != "ok") {
            return@w null
        }
        return@w jsonData<SubjectResult>(response.res)
    })
}
