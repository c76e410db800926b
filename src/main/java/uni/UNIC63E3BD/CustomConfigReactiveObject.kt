/*
 * Wraps a raw CustomConfig as a reactive proxy. Each of the three list properties reads through
 * _tRG, passing the readonly and shallow flags. Each write goes into the raw object, then hands
 * the old and new values to _tRS. The inherited fields are copied from the raw object at
 * construction, but the getters and setters read and write __v_raw. The raw instance is therefore
 * the one store.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME")
class CustomConfigReactiveObject(
	override var __v_raw: CustomConfig,
	override var __v_isReadonly: Boolean,
	override var __v_isShallow: Boolean,
	override var __v_skip: Boolean,
): CustomConfig(__v_raw.banner, __v_raw.songwriting, __v_raw.scenario), IUTSReactive<CustomConfig> {
	/**
	 * A clone shares the same raw object, so writes through either proxy land in one place.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CustomConfigReactiveObject {
		return CustomConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var banner: UTSArray<CustomItem>?
		get() {
			return _tRG(this.__v_raw, "banner", this.__v_raw.banner, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			// When __v_canSet refuses, the write is dropped silently, with no error and no _tRS
			// call.
			if (!this.__v_canSet("banner")) {
				return
			}
			// The old value is read before overwriting so _tRS gets both values.
			val oldValue = this.__v_raw.banner
			this.__v_raw.banner = value
			_tRS(this.__v_raw, "banner", oldValue, value)
		}
	override var songwriting: UTSArray<CustomItem>?
		get() {
			return _tRG(this.__v_raw, "songwriting", this.__v_raw.songwriting, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("songwriting")) {
				return
			}
			val oldValue = this.__v_raw.songwriting
			this.__v_raw.songwriting = value
			_tRS(this.__v_raw, "songwriting", oldValue, value)
		}
	override var scenario: UTSArray<CustomItem>?
		get() {
			return _tRG(this.__v_raw, "scenario", this.__v_raw.scenario, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("scenario")) {
				return
			}
			val oldValue = this.__v_raw.scenario
			this.__v_raw.scenario = value
			_tRS(this.__v_raw, "scenario", oldValue, value)
		}
}
