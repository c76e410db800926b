/*
 * Holds a key, a conf string and a list of datas strings, all nullable; __v_create wraps this
 * instance in a HomeConfigReactiveObject.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class HomeConfig(
    open var key: String? = null,
    open var conf: String? = null,
    open var datas: UTSArray<String>? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HomeConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
