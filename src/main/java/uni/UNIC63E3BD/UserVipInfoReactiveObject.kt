/*
 * Wraps a UserVipInfo and sends every read and write of its seven fields to the raw object.
 * Getters hand the raw value, the field name and the readonly and shallow flags to _tRG. Setters
 * check __v_canSet, store the value on the raw object and then report the old and new values to
 * _tRS. Clones made with __v_clone share the raw object, so every wrapper of one UserVipInfo sees
 * the same data.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class UserVipInfoReactiveObject(override var __v_raw: UserVipInfo, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): UserVipInfo(__v_raw.isVip, __v_raw.isForever, __v_raw.expireTime, __v_raw.level, __v_raw.productId, __v_raw.extra, __v_raw.freeTrial), IUTSReactive<UserVipInfo> {
    /**
     * Only the flags differ in the returned wrapper; the raw UserVipInfo is the same object, not a
     * copy.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserVipInfoReactiveObject {
        return UserVipInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var isVip: Boolean?
        get() {
            return _tRG(__v_raw, "isVip", __v_raw.isVip, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns at once. The raw isVip keeps its value and no change is
            // reported, so the caller gets no error.
            if (!__v_canSet("isVip")) {
                return
            }
            val _v_oldValue = __v_raw.isVip
            __v_raw.isVip = value
            _tRS(__v_raw, "isVip", _v_oldValue, value)
            return
        }
    override var isForever: Boolean?
        get() {
            return _tRG(__v_raw, "isForever", __v_raw.isForever, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isForever")) {
                return
            }
            val _v_oldValue = __v_raw.isForever
            __v_raw.isForever = value
            _tRS(__v_raw, "isForever", _v_oldValue, value)
            return
        }
    override var expireTime: Number?
        get() {
            return _tRG(__v_raw, "expireTime", __v_raw.expireTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("expireTime")) {
                return
            }
            // The old value is read before assigning: changing level or expireTime from 1 to 2
            // reports 1 and 2, and reading it after the write would report 2 twice.
            val _v_oldValue = __v_raw.expireTime
            __v_raw.expireTime = value
            _tRS(__v_raw, "expireTime", _v_oldValue, value)
            return
        }
    override var level: Number?
        get() {
            return _tRG(__v_raw, "level", __v_raw.level, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("level")) {
                return
            }
            val _v_oldValue = __v_raw.level
            __v_raw.level = value
            _tRS(__v_raw, "level", _v_oldValue, value)
            return
        }
    override var productId: String?
        get() {
            return _tRG(__v_raw, "productId", __v_raw.productId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("productId")) {
                return
            }
            val _v_oldValue = __v_raw.productId
            __v_raw.productId = value
            _tRS(__v_raw, "productId", _v_oldValue, value)
            return
        }
    override var extra: UserVipExtra?
        get() {
            // extra is handed to _tRG in the same way as the plain fields, with the same shallow
            // flag. This getter does not wrap the nested UserVipExtra itself.
            return _tRG(__v_raw, "extra", __v_raw.extra, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("extra")) {
                return
            }
            val _v_oldValue = __v_raw.extra
            __v_raw.extra = value
            _tRS(__v_raw, "extra", _v_oldValue, value)
            return
        }
    override var freeTrial: Boolean?
        get() {
            return _tRG(__v_raw, "freeTrial", __v_raw.freeTrial, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("freeTrial")) {
                return
            }
            val _v_oldValue = __v_raw.freeTrial
            __v_raw.freeTrial = value
            // _tRS is called only after the raw field already holds the new value, so anything it
            // triggers that reads freeTrial sees the update.
            _tRS(__v_raw, "freeTrial", _v_oldValue, value)
            return
        }
}
