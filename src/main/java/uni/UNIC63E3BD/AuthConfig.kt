/*
 * Bundles a user account, a user score and a numeric vcodeTime as a reactive object with no
 * defaults, so all three must be supplied; __v_create wraps it in AuthConfigReactiveObject.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("invisible_member", "invisible_reference")
open class AuthConfig (
    @JsonNotNull
    open var account: UserAccount,
    @JsonNotNull
    open var score: UserScore,
    @JsonNotNull
    open var vcodeTime: Number,
) : UTSReactiveObject() {
    @Suppress("error", "invisible_member", "invisible_reference")
    override fun __v_create(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean,
    ): UTSReactiveObject {
        return AuthConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
