/*
 * Wraps a MusicCategory so each of its five properties is read through _tRG. Each write goes
 * through a __v_canSet check, an assignment into __v_raw and a _tRS notification that carries the
 * old and new values. __v_raw is the one piece of shared state; __v_clone changes only the
 * readonly, shallow and skip flags and keeps pointing at it.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MusicCategoryReactiveObject(
    __v_raw: MusicCategory,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : MusicCategory(
    id = __v_raw.id,
    genreId = __v_raw.genreId,
    name = __v_raw.name,
    title = __v_raw.title,
    imageSign = __v_raw.imageSign
), IUTSReactive<MusicCategory> {
    /**
     * All overridden accessors use this object rather than the values copied into the
     * MusicCategory constructor, so changes made directly on the raw instance show up through the
     * wrapper.
     */
    override var __v_raw: MusicCategory;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Cloning never copies category data, so two wrappers with different flags edit one underlying
     * MusicCategory.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicCategoryReactiveObject {
        return MusicCategoryReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number?
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            // Reading oldValue first lets _tRS receive the previous value: with id changed from 3
            // to 7, _tRS gets ("id", 3, 7).
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var genreId: Number?
        get() = _tRG(__v_raw, "genreId", __v_raw.genreId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("genreId")) {
                return
            }
            val oldValue = __v_raw.genreId
            __v_raw.genreId = value
            _tRS(__v_raw, "genreId", oldValue, value)
        }
    override var name: String?
        get() = _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    override var title: String?
        get() = _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    /**
     * imageSign is the only non-null property here, so this setter only ever stores and reports
     * strings, while the other four may carry null.
     */
    override var imageSign: String
        get() = _tRG(__v_raw, "imageSign", __v_raw.imageSign, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("imageSign")) {
                return
            }
            val oldValue = __v_raw.imageSign
            __v_raw.imageSign = value
            _tRS(__v_raw, "imageSign", oldValue, value)
        }
}
