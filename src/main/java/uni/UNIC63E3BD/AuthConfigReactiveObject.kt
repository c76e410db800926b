/*
 * Wraps an AuthConfig so that account, score and vcodeTime are read and written through the raw
 * instance. Each getter returns _tRG's result for the raw value with the readonly and shallow
 * flags. Each setter, when __v_canSet allows it, assigns the raw field and then hands old and new
 * values to _tRS. The raw reference and flags are set once in init.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads and writes go through the raw object and are tracked
@Suppress("invisible_member", "invisible_reference")
class AuthConfigReactiveObject(
    __v_raw: AuthConfig,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : AuthConfig(__v_raw.account, __v_raw.score, __v_raw.vcodeTime) , IUTSReactive<AuthConfig> {
    @Suppress("RECEIVER_TYPE_MISMATCH")
    override var __v_raw: AuthConfig
    @Suppress("RECEIVER_TYPE_MISMATCH")
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ): AuthConfigReactiveObject {
        // Keeps the same raw object, so a clone with different flags shares account, score and
        // vcodeTime with this proxy.
        return AuthConfigReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var account: UserAccount
        get() {
            return _tRG(__v_raw, "account", __v_raw.account, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("account")){
                return
            }
            val oldValue = __v_raw.account
            __v_raw.account = value
            _tRS(__v_raw, "account", oldValue, value)
        }
    override var score: UserScore
        get() {
            return _tRG(__v_raw, "score", __v_raw.score, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("score")){
                return
            }
            val oldValue = __v_raw.score
            __v_raw.score = value
            _tRS(__v_raw, "score", oldValue, value)
        }
    override var vcodeTime: Number
        get() {
            return _tRG(__v_raw, "vcodeTime", __v_raw.vcodeTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("vcodeTime")){
                return
            }
            // Read before the write so _tRS receives the previous vcodeTime; replacing 30 with 60
            // reports 30 as old and 60 as new.
            val oldValue = __v_raw.vcodeTime
            __v_raw.vcodeTime = value
            _tRS(__v_raw, "vcodeTime", oldValue, value)
        }
}
