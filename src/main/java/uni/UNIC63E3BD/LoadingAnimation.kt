/*
 * Holds a task id, an angle and a timer as plain numbers; __v_create lets the reactive runtime
 * wrap this instance in a LoadingAnimationReactiveObject that reads and writes through it.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LoadingAnimation(taskId: Number, angle: Number, timer: Number): UTSReactiveObject() {
    @field:JsonNotNull
    open var taskId: Number = taskId
    @field:JsonNotNull
    open var angle: Number = angle
    @field:JsonNotNull
    open var timer: Number = timer
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LoadingAnimationReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
