/*
 * Wraps a CustomItem so that every read and write of its six fields passes through the uni-app
 * reactive helpers. The constructor hands the raw item's current values to the CustomItem
 * superclass, yet each overridden property reads and writes __v_raw, so the wrapper keeps no field
 * state of its own beyond the four flags. Getters pass the raw object, the field name, its current
 * value and the readonly and shallow flags to _tRG. Setters write only when __v_canSet allows the
 * key, then report the old and new value to _tRS.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CustomItemReactiveObject(__v_raw: CustomItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CustomItem(__v_raw.id, __v_raw.title, __v_raw.describe, __v_raw.prompt, __v_raw.style, __v_raw.imageSign), IUTSReactive<CustomItem> {
    override var __v_raw: CustomItem = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Makes a sibling wrapper over the same raw item, so a change made through either wrapper is
     * seen by the other; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CustomItemReactiveObject {
        return CustomItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number
        get() {
        	return _tRG(__v_raw, "id", (__v_raw.id), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	if (__v_canSet("id")) {
                // The old value is read before the raw write so _tRS receives both sides of the
                // change; every setter below keeps this same order.
                val oldValue = __v_raw.id
        		__v_raw.id = value
	        	_tRS(__v_raw, "id", oldValue, value)
	        }
        }
    override var title: String
        get() {
        	return _tRG(__v_raw, "title", (__v_raw.title), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	if (__v_canSet("title")) {
                val oldValue = __v_raw.title
        		__v_raw.title = value
	        	_tRS(__v_raw, "title", oldValue, value)
	        }
        }
    override var describe: String
        get() {
        	return _tRG(__v_raw, "describe", (__v_raw.describe), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	if (__v_canSet("describe")) {
                val oldValue = __v_raw.describe
        		__v_raw.describe = value
	        	_tRS(__v_raw, "describe", oldValue, value)
	        }
        }
    override var prompt: String
        get() {
        	return _tRG(__v_raw, "prompt", (__v_raw.prompt), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	if (__v_canSet("prompt")) {
                val oldValue = __v_raw.prompt
        		__v_raw.prompt = value
	        	_tRS(__v_raw, "prompt", oldValue, value)
	        }
        }
    override var style: String
        get() {
        	return _tRG(__v_raw, "style", (__v_raw.style), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	if (__v_canSet("style")) {
                val oldValue = __v_raw.style
        		__v_raw.style = value
	        	_tRS(__v_raw, "style", oldValue, value)
	        }
        }
    override var imageSign: String
        get() {
        	return _tRG(__v_raw, "imageSign", (__v_raw.imageSign), __v_isReadonly, __v_isShallow)
        }
        set(value) {
        	if (__v_canSet("imageSign")) {
                val oldValue = __v_raw.imageSign
        		__v_raw.imageSign = value
	        	_tRS(__v_raw, "imageSign", oldValue, value)
	        }
        }
}
