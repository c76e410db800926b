/*
 * Describes one custom entry whose six fields are all required and non-null in JSON. __v_create
 * wraps it in a CustomItemReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CustomItem (
	@JsonNotNull open var id: Number,
	@JsonNotNull open var title: String,
	@JsonNotNull open var describe: String,
	@JsonNotNull open var prompt: String,
	@JsonNotNull open var style: String,
	@JsonNotNull open var imageSign: String,
): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return CustomItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
