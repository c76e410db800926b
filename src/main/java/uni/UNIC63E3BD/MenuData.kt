/*
 * Holds modal, task and audio strings plus numeric left, top, right and bottom values, all
 * non-null in JSON.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MenuData(
    @JsonNotNull
    open var modal: String,
    @JsonNotNull
    open var task: String,
    @JsonNotNull
    open var audio: String,
    @JsonNotNull
    open var left: Number,
    @JsonNotNull
    open var top: Number,
    @JsonNotNull
    open var right: Number,
    @JsonNotNull
    open var bottom: Number
) : UTSReactiveObject() {
    /**
     * The returned MenuDataReactiveObject is built from this instance and the three given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MenuDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
