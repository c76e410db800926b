/*
 * Wraps a UserThird so that reads and writes of its three fields go to the wrapped raw object
 * instead of this object's own fields. Each getter passes the raw value, the field name and the
 * readonly and shallow flags to _tRG. Each setter first asks __v_canSet, then updates the raw
 * object and reports the old and new values to _tRS. Several wrappers can point at one raw object.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class UserThirdReactiveObject(override var __v_raw: UserThird, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): UserThird(__v_raw.userId, __v_raw.thirdType, __v_raw.thirdId), IUTSReactive<UserThird> {
    /**
     * Builds a new wrapper around the same raw object, so writes made through either wrapper
     * change the same UserThird; only the flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserThirdReactiveObject {
        return UserThirdReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var userId: Number?
        get() {
            return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the setter returns without a word: the raw field keeps its
            // value and _tRS is not called.
            if (!__v_canSet("userId")) {
                return
            }
            // The old value must be read before the write. Setting userId from 3 to 5 passes 3 and
            // 5 to _tRS; reading it afterwards would pass 5 twice.
            val oldValue = __v_raw.userId
            __v_raw.userId = value
            _tRS(__v_raw, "userId", oldValue, value)
            return
        }
    override var thirdType: String?
        get() {
            return _tRG(__v_raw, "thirdType", __v_raw.thirdType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("thirdType")) {
                return
            }
            val oldValue = __v_raw.thirdType
            __v_raw.thirdType = value
            _tRS(__v_raw, "thirdType", oldValue, value)
            return
        }
    override var thirdId: String?
        get() {
            return _tRG(__v_raw, "thirdId", __v_raw.thirdId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("thirdId")) {
                return
            }
            val oldValue = __v_raw.thirdId
            __v_raw.thirdId = value
            _tRS(__v_raw, "thirdId", oldValue, value)
            return
        }
}
