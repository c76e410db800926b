/*
 * Wraps a MusicInput so that reads and writes of title go through the reactive runtime. Reads pass
 * through _tRG with this wrapper's readonly and shallow flags. Writes are gated by __v_canSet,
 * then stored on the raw object and reported to _tRS.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class MusicInputReactiveObject : MusicInput, IUTSReactive<MusicInput> {
    override var __v_raw: MusicInput
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean

    constructor(__v_raw: MusicInput, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.title) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone wraps the same raw object with new flags, so writes through either wrapper reach
     * the same MusicInput.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicInputReactiveObject {
        return MusicInputReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var title: String?
        get() {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("title")) {
                return;
            }
            // The old value is read before the assignment so that _tRS receives both the previous
            // and the new title.
            val oldValue = this.__v_raw.title
            this.__v_raw.title = value
            _tRS(this.__v_raw, "title", oldValue, value)
        }
}
