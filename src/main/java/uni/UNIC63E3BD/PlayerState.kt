/*
 * Holds player state as a UTSReactiveObject: required mode, status, current, duration, playList
 * and playAudio, plus a current song and two audio player handles that default to null.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniGetBackgroundAudioManager.BackgroundAudioManager

open class PlayerState (
	@JsonNotNull
	open var mode: String,
	@JsonNotNull
	open var status: String,
	@JsonNotNull
	open var current: Number,
	@JsonNotNull
	open var duration: Number,
	open var playSong: MusicSong? = null,
	@JsonNotNull
	open var playList: UTSArray<MusicSong>,
	@JsonNotNull
	open var playAudio: String,
	open var playPlayer: InnerAudioContext? = null,
	open var playBackground: BackgroundAudioManager? = null
) : UTSReactiveObject() {
	/**
	 * Builds the reactive wrapper by passing this instance and the three flags unchanged to
	 * PlayerStateReactiveObject.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return PlayerStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
