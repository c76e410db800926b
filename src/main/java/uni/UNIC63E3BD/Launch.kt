/*
 * A status and message pair, both non-null in JSON, that builds a reactive wrapper around itself.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Launch (
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var message: String
) : UTSReactiveObject() {
    /**
     * Writes made through the wrapper land on this instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LaunchReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
