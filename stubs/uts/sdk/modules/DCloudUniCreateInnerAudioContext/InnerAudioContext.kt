// Plain stand-in for the uni-app x runtime's inner audio context type. Its members mirror the
// first commit's BackgroundAudioManager, so one device stand-in serves both.
package uts.sdk.modules.DCloudUniCreateInnerAudioContext

import io.dcloud.uts.UTSObject

interface InnerAudioContext {
    var src: String?
    var autoplay: Boolean
    var loop: Boolean
    var startTime: Number?
    var playbackRate: Number?
    var duration: Number?
    var currentTime: Number?
    var buffered: Number?
    var paused: Boolean
    fun play()
    fun pause()
    fun stop()
    fun seek(position: Number)
    fun destroy()
    fun onCanplay(callback: (result: Any?) -> Unit)
    fun onPlay(callback: (result: Any?) -> Unit)
    fun onPause(callback: (result: Any?) -> Unit)
    fun onStop(callback: (result: Any?) -> Unit)
    fun onEnded(callback: (result: Any?) -> Unit)
    fun onTimeUpdate(callback: (result: Any?) -> Unit)
    fun onWaiting(callback: (result: Any?) -> Unit)
    fun onSeeking(callback: (result: Any?) -> Unit)
    fun onSeeked(callback: (result: Any?) -> Unit)
    fun onError(callback: (result: ICreateInnerAudioContextFail) -> Unit)
}

open class ICreateInnerAudioContextFail(open var errCode: Number, open var errMsg: String) : UTSObject()
