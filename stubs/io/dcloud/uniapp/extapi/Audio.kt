// Plain stand-in for the device's audio player behind the uni-app x runtime's
// createInnerAudioContext and getBackgroundAudioManager: it loads src (an http URL, downloaded in
// the background, or a file path), takes the duration from the file (MediaDuration), moves
// currentTime on the main looper's clock while playing and fires the callbacks. No sound is made.
package io.dcloud.uniapp.extapi

import android.os.SystemClock
import io.dcloud.uts.UTSAndroid
import java.io.File
import java.io.IOException
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniGetBackgroundAudioManager.BackgroundAudioManager
import uts.sdk.modules.DCloudUniGetBackgroundAudioManager.ICreateBackgroundAudioFail
import uts.sdk.modules.DCloudUniNetwork.UniHttp

/** playOnSrc: setting src starts playing (the background audio manager does so). */
internal abstract class AudioDevice(private val playOnSrc: Boolean) {
    private val callbacks = HashMap<String, MutableList<(Any?) -> Unit>>()
    private val tick = Runnable { advance() }
    private var generation = 0
    private var ready = false
    private var wantPlay = false
    private var position = 0.0
    private var lastTick = 0L

    var src: String? = null
        set(value) { field = value; load(value) }
    var autoplay: Boolean = false
    var loop: Boolean = false
    var startTime: Number? = null
    var playbackRate: Number? = 1
    var duration: Number? = null
    var buffered: Number? = null
    var paused: Boolean = true
    var currentTime: Number?
        get() = now()
        set(value) {
            // Writing currentTime moves the position without seeking, seeked or timeupdate events.
            // In uni-app, currentTime is read-only and only seek moves it.
            position = value?.toDouble() ?: 0.0
            lastTick = SystemClock.uptimeMillis()
        }

    protected abstract fun error(code: Int, message: String): Any

    protected fun on(event: String, callback: (Any?) -> Unit) {
        callbacks.getOrPut(event) { mutableListOf() }.add(callback)
    }

    private fun emit(event: String, result: Any? = null) {
        UniHttp.main.post { callbacks[event]?.toList()?.forEach { it(result) } }
    }

    private fun end(): Double = duration?.toDouble() ?: 0.0

    /** The position now: while playing, the position at the last tick plus the looper time since. */
    private fun now(): Double =
        if (paused) position
        else minOf(position + (SystemClock.uptimeMillis() - lastTick) / 1000.0 * (playbackRate?.toDouble() ?: 1.0), end())

    private fun load(value: String?) {
        val load = ++generation
        UniHttp.main.removeCallbacks(tick)
        ready = false
        paused = true
        duration = null
        buffered = null
        position = startTime?.toDouble() ?: 0.0
        wantPlay = playOnSrc || autoplay
        if (value.isNullOrEmpty()) return
        if (value.startsWith("http://") || value.startsWith("https://")) {
            // An http src is downloaded in full before canplay fires, and buffered is then set to
            // the whole duration at once. A uni-app player streams the source and reports buffered
            // as it grows.
            UniHttp.background({
                val file = File.createTempFile("audio", ".tmp", UniHttp.cacheDir("uni-audio"))
                try {
                    val status = UniHttp.fetch(value, file)
                    if (status != 200) throw IOException("HTTP $status")
                    MediaDuration.seconds(file)
                } finally {
                    file.delete()
                }
            }) { result -> if (load == generation) loaded(result.getOrNull(), result.exceptionOrNull()) }
        } else {
            val file = File(value.removePrefix("file://"))
            val seconds = if (file.isFile) MediaDuration.seconds(file) else null
            UniHttp.main.post { if (load == generation) loaded(seconds, null) }
        }
    }

    private fun loaded(seconds: Double?, failure: Throwable?) {
        if (seconds == null || seconds <= 0) {
            wantPlay = false
            emit("error", if (failure != null) error(10002, "network error: $failure") else error(10004, "cannot play " + src))
            return
        }
        ready = true
        duration = seconds
        buffered = seconds
        emit("canplay")
        if (wantPlay) play()
    }

    private fun advance() {
        position = now()
        lastTick = SystemClock.uptimeMillis()
        if (position >= end()) {
            paused = true
            emit("timeupdate")
            emit("ended")
            if (loop) {
                position = 0.0
                play()
            }
            return
        }
        emit("timeupdate")
        UniHttp.main.postDelayed(tick, 250)
    }

    fun play() {
        if (src.isNullOrEmpty()) return
        if (!ready) {
            wantPlay = true
            emit("waiting")
            return
        }
        wantPlay = false
        if (!paused) return
        if (position >= end()) position = 0.0
        paused = false
        lastTick = SystemClock.uptimeMillis()
        emit("play")
        UniHttp.main.postDelayed(tick, 250)
    }

    fun pause() {
        wantPlay = false
        if (paused) return
        position = now()
        paused = true
        UniHttp.main.removeCallbacks(tick)
        emit("pause")
    }

    fun stop() {
        wantPlay = false
        UniHttp.main.removeCallbacks(tick)
        paused = true
        position = 0.0
        emit("stop")
    }

    fun seek(position: Number) {
        emit("seeking")
        this.position = position.toDouble().coerceIn(0.0, if (ready) end() else Double.MAX_VALUE)
        lastTick = SystemClock.uptimeMillis()
        emit("seeked")
        emit("timeupdate")
    }

    fun destroy() {
        generation++
        UniHttp.main.removeCallbacks(tick)
        paused = true
        callbacks.clear()
    }

    fun onCanplay(callback: (result: Any?) -> Unit) = on("canplay", callback)
    fun onPlay(callback: (result: Any?) -> Unit) = on("play", callback)
    fun onPause(callback: (result: Any?) -> Unit) = on("pause", callback)
    fun onStop(callback: (result: Any?) -> Unit) = on("stop", callback)
    fun onEnded(callback: (result: Any?) -> Unit) = on("ended", callback)
    fun onTimeUpdate(callback: (result: Any?) -> Unit) = on("timeupdate", callback)
    fun onWaiting(callback: (result: Any?) -> Unit) = on("waiting", callback)
    fun onSeeking(callback: (result: Any?) -> Unit) = on("seeking", callback)
    fun onSeeked(callback: (result: Any?) -> Unit) = on("seeked", callback)
}

internal class InnerAudioDevice : AudioDevice(false), InnerAudioContext {
    override fun error(code: Int, message: String): Any = ICreateInnerAudioContextFail(code, message)
    @Suppress("UNCHECKED_CAST")
    override fun onError(callback: (result: ICreateInnerAudioContextFail) -> Unit) = on("error", callback as (Any?) -> Unit)
}

internal class BackgroundAudioDevice : AudioDevice(true), BackgroundAudioManager {
    override var protocol: String? = null
    /**
     * title, singer, epname and coverImgUrl are only stored here and no media notification shows
     * them, unlike uni-app's background audio manager on Android.
     */
    override var title: String? = null
    override var singer: String? = null
    override var epname: String? = null
    override var coverImgUrl: String? = null
    override var webUrl: String? = null
    /**
     * cache is only stored. Each load of an http src downloads the file again and deletes it once
     * its duration is read, whatever cache says.
     */
    override var cache: Boolean = true
    override fun error(code: Int, message: String): Any = ICreateBackgroundAudioFail(code, message)
    /** Next and previous come from the system's media controls, which this device has none of. */
    override fun onNext(callback: (result: Any?) -> Unit) = on("next", callback)
    override fun onPrev(callback: (result: Any?) -> Unit) = on("prev", callback)
    @Suppress("UNCHECKED_CAST")
    override fun onError(callback: (result: ICreateBackgroundAudioFail) -> Unit) = on("error", callback as (Any?) -> Unit)
}

fun createInnerAudioContext(): InnerAudioContext = InnerAudioDevice()

private var backgroundAudio: BackgroundAudioDevice? = null
private var backgroundAudioContext: Any? = null

/** One manager for the app; a new app context (the app started again) gets a new one. */
fun getBackgroundAudioManager(): BackgroundAudioManager {
    val context = UTSAndroid.getAppContext()
    if (backgroundAudio == null || backgroundAudioContext !== context) {
        backgroundAudio?.destroy()
        backgroundAudio = BackgroundAudioDevice()
        backgroundAudioContext = context
    }
    return backgroundAudio!!
}
