/*
 * Holds an optional title, null by default. __v_create wraps this same instance in a
 * MusicInputReactiveObject.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject

open class MusicInput(
    open var title: String? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicInputReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
