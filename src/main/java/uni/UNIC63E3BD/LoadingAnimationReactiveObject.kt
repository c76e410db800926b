/*
 * Wraps a LoadingAnimation so that reads and writes of taskId, angle and timer go through _tRG and
 * _tRS on the raw object. The values passed to the superclass constructor are a copy taken at wrap
 * time. The overridden accessors always go to __v_raw, so the raw object stays the single source
 * of those three fields.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class LoadingAnimationReactiveObject(__v_raw: LoadingAnimation, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LoadingAnimation(__v_raw.taskId, __v_raw.angle, __v_raw.timer), IUTSReactive<LoadingAnimation> {
    override var __v_raw: LoadingAnimation = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Clones share the raw LoadingAnimation; only the readonly, shallow and skip flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LoadingAnimationReactiveObject {
        return LoadingAnimationReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var taskId: Number
        get() {
        	return _tRG(__v_raw, "taskId", (__v_raw.taskId), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	// When __v_canSet rejects the key, the assignment is dropped and _tRS is not called;
        	// the old value is captured first so the notification carries it.
        	if (__v_canSet("taskId")) {
                val oldValue = __v_raw.taskId
        		__v_raw.taskId = value
	        	_tRS(__v_raw, "taskId", oldValue, value)
	        }
        }
    override var angle: Number
        get() {
        	return _tRG(__v_raw, "angle", (__v_raw.angle), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	if (__v_canSet("angle")) {
                val oldValue = __v_raw.angle
        		__v_raw.angle = value
	        	_tRS(__v_raw, "angle", oldValue, value)
	        }
        }
    override var timer: Number
        get() {
        	return _tRG(__v_raw, "timer", (__v_raw.timer), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	if (__v_canSet("timer")) {
                val oldValue = __v_raw.timer
        		__v_raw.timer = value
	        	_tRS(__v_raw, "timer", oldValue, value)
	        }
        }
}
