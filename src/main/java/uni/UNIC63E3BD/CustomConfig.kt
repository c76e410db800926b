/*
 * Groups three optional CustomItem lists as a reactive object. __v_create wraps this instance in a
 * CustomConfigReactiveObject with the requested readonly, shallow and skip flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class CustomConfig (
	open var banner: UTSArray<CustomItem>? = null,
	open var songwriting: UTSArray<CustomItem>? = null,
	open var scenario: UTSArray<CustomItem>? = null,
): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return CustomConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
