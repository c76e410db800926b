/*
 * Wraps a UserScore so that reading score passes the raw value through _tRG with the readonly and
 * shallow flags. Writing it checks __v_canSet, updates the raw score and reports old and new
 * values to _tRS.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class UserScoreReactiveObject : UserScore, IUTSReactive<UserScore> {
    override var __v_raw: UserScore
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The score copied into the superclass here is never read; the accessors below use __v_raw.
     */
    constructor(__v_raw: UserScore, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.score) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone wraps the same raw UserScore, so a score written through either wrapper is seen by
     * both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserScoreReactiveObject {
        return UserScoreReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var score: Number
        get() {
	        return _tRG(__v_raw, "score", __v_raw.score, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("score")) {
	            return
            }
	        val old = __v_raw.score
	        __v_raw.score = value
	        _tRS(__v_raw, "score", old, value)
        }
}
