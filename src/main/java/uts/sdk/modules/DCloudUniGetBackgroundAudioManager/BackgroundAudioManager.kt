/*
 * Declares the contract for a background audio player. It combines writable track metadata and
 * playback-state properties with play, pause, stop and seek controls. The on methods register
 * callbacks for player events. Only onError gets a typed ICreateBackgroundAudioFail, while every
 * other callback receives an untyped, nullable result.
 */
package uts.sdk.modules.DCloudUniGetBackgroundAudioManager

interface BackgroundAudioManager {
    var src: String?

    var protocol: String?

    var title: String?

    fun onCanplay(callback: (result: Any?) -> Unit)

    fun onPlay(callback: (result: Any?) -> Unit)

    fun onPause(callback: (result: Any?) -> Unit)

    fun onStop(callback: (result: Any?) -> Unit)

    fun onEnded(callback: (result: Any?) -> Unit)

    fun onNext(callback: (result: Any?) -> Unit)

    fun onPrev(callback: (result: Any?) -> Unit)

    fun onSeeking(callback: (result: Any?) -> Unit)

    fun onSeeked(callback: (result: Any?) -> Unit)

    fun onTimeUpdate(callback: (result: Any?) -> Unit)

    fun onWaiting(callback: (result: Any?) -> Unit)

    fun onError(callback: (result: ICreateBackgroundAudioFail) -> Unit)

    fun play(): Unit

    fun pause(): Unit

    fun stop(): Unit

    fun seek(position: Number): Unit

    var singer: String?

    var epname: String?

    var coverImgUrl: String?

    var webUrl: String?

    var duration: Number?

    var startTime: Number?

    var buffered: Number?

    var cache: Boolean

    var paused: Boolean

    var currentTime: Number?

    var playbackRate: Number?
}
