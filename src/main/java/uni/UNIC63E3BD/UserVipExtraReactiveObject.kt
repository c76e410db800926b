/*
 * Wraps a UserVipExtra so that rewardPlan is read and written on the raw object. Reads go through
 * _tRG with the readonly and shallow flags. Writes are dropped when __v_canSet refuses; otherwise
 * they are stored on the raw object and reported to _tRS with the previous value.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

class UserVipExtraReactiveObject(override var __v_raw: UserVipExtra, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): UserVipExtra(__v_raw.rewardPlan), IUTSReactive<UserVipExtra> {
    /**
     * The new wrapper shares this wrapper's raw object; only the three flags change.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserVipExtraReactiveObject {
        return UserVipExtraReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var rewardPlan: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "rewardPlan", __v_raw.rewardPlan, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rewardPlan")) {
                return
            }
            // Captured before the raw field is replaced, so _tRS receives the old plan and the new
            // one rather than the new one twice.
            val _v_oldValue = __v_raw.rewardPlan
            __v_raw.rewardPlan = value
            _tRS(__v_raw, "rewardPlan", _v_oldValue, value)
            return
        }
}
