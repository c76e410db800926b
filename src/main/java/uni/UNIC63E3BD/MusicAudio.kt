/*
 * Audio metadata whose fields are all optional and default to null. __v_create wraps this same
 * instance, not a copy, in a reactive wrapper.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject

open class MusicAudio(
    open var format: String? = null,
    open var size: Number? = null,
    open var duration: Number? = null,
    open var mediaSign: String? = null,
    open var mediaUrl: String? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicAudioReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
