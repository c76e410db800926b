/*
 * Category record with an optional id, genreId, name and title and a required imageSign.
 * __v_create hands this instance to a MusicCategoryReactiveObject.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MusicCategory(
    open var id: Number? = null,
    open var genreId: Number? = null,
    open var name: String? = null,
    open var title: String? = null,
    @JsonNotNull
    open var imageSign: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicCategoryReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
