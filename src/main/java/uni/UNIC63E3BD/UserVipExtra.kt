/*
 * Holds one optional JSON object, rewardPlan, which is null by default. __v_create builds its
 * reactive wrapper with this instance as the raw object and the given flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSJSONObject

open class UserVipExtra (rewardPlan: UTSJSONObject? = null): UTSReactiveObject() {
    open var rewardPlan: UTSJSONObject? = null
    init {
        this.rewardPlan = rewardPlan
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserVipExtraReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
