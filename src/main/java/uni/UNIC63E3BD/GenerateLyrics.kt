/*
 * Starts a lyrics-generation task for a prompt and polls its detail until it leaves the pending or
 * doing state. Successful lyrics go into musicState.lyrics, and every other outcome after the
 * first request shows a failure toast. parseTask turns each response payload into a LyricsTask,
 * and a null result ends the loop because a null task has no status. Errors thrown anywhere in the
 * flow are logged and also toasted.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Gson target for task payloads; status drives the polling loop, and lyrics is read only when
 * status is success.
 */
open class LyricsTask(
    var transactionId: String? = null,
    var ownerUserId: Number? = null,
    var status: String? = null,
    var action: String? = null,
    var server: String? = null,
    var lyrics: String? = null,
    var msg: String? = null,
    var msgId: String? = null
  ): UTSObject()

suspend fun generateLyricsFlow(prompt: String) {

  /**
   * Null, unconvertible or unparsable input yields null, which the caller treats as a finished,
   * failed task.
   */
  fun parseTask(res: Any?): LyricsTask? {
    val type = object : TypeToken<LyricsTask>() {}.type
    if (res == null) {
        return null;
    }
    try {
        if (UTSArray.isArray(res)) {
            return UTSObject.toGenericType<LyricsTask>(res, type);
        }
        if (UTSAndroid.`typeof`(res) == "boolean") {
            return UTSObject.toGenericType<LyricsTask>(res, type);
        }
        val json: String = (res as UTSJSONObject).toJSONObject().toJSONString();
        if ("String" == LyricsTask::class.java.simpleName) {
            return json as LyricsTask;
        }
        // Clears this thread's globalError entry first, so an entry set below comes from this
        // parse.
        globalError.put(Thread.currentThread().name, null);
        try {
            return JSON.getCacheParseGson().fromJson<LyricsTask>(json, object : TypeToken<LyricsTask>() {}.type);
        }
        catch (e: Exception) {
            globalError.put(Thread.currentThread().name, e);
            return null;
        }
    }
    catch (e: Throwable) {
            debugLog("==> json data error", "" + e);
            return null;
    }
  }
  
try {
val response = await(apiRequestCmd(
    cmd = ApiRequestCmd(apiCmd = promptLyrics, vars = _uO("prompt" to prompt))
  ));
// A failed first request returns without a toast.
if (response.err != "ok") {
  return;
}
var task: LyricsTask? = parseTask(res = response.res);
// An empty id skips polling, but a task that is already successful still delivers its lyrics
// below.
var transactionId: String = task?.transactionId ?: "";
var delay: Number = 2000;
var duration: Number = 0;
// poll the task: every 2s at first, every 1s after 6s, giving up after 30s
while(transactionId.length > 0 && (task?.status == "pending" || task?.status == "doing")) {
  await(UTSPromise<Unit> { _resolve, _reject ->
          setTimeout(fun() {
              _resolve(Unit);
          }, delay);
      })
  // Example: waits end at 2000, 4000 and 6000 at the 2s pace, and after 8000 the pace is 1s; at
  // 31000 the loop breaks before fetching, so at most 26 detail requests are made.
  duration += delay;
  if (duration > 6000) {
      delay = 1000;
  }
  if (duration > 30000) {
      break;
  }
  val detail = await(apiRequestCmd(
        cmd = ApiRequestCmd(apiCmd = taskDetail, vars = _uO("transactionId" to transactionId))
      ));
  // Stopping keeps the last pending or doing task, so the flow ends in the toast.
  if (detail.err != "ok") {
      break;
  }
  task = parseTask(res = detail.res);
}
if (task?.status == "success") {
  val lyrics: String = task?.lyrics ?: "";
  if (lyrics.length > 0) {
      musicState.lyrics = lyrics;
      return;
  }
}
showToast(ShowToastOptions(
  title = "歌词生成失败，请稍后再试！",
  position = "bottom"
));
}
catch (e: Throwable) {
  debugLog("==> generate lyrics error", e);
  showToast(ShowToastOptions(
      title = "歌词生成失败，请稍后再试！",
      position = "bottom"
  ));
}
}
