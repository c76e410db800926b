/*
 * Holds three nullable fields that all default to null, so UserThird() with no arguments is valid.
 * __v_create wraps it in a UserThirdReactiveObject with the given flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject

open class UserThird(
    open var userId: Number? = null,
    open var thirdType: String? = null,
    open var thirdId: String? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserThirdReactiveObject(this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
}
