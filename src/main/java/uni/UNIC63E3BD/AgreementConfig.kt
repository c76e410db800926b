/*
 * Reactive data holder for an agreement flag and a page string, with agree defaulting to false;
 * __v_create returns a wrapper that sends reads and writes through the reactivity layer.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AgreementConfig: UTSReactiveObject {
    @JsonNotNull
    open var agree: Boolean = false
    @JsonNotNull
    open var page: String = ""

    constructor(agree: Boolean = false, page: String) : super() {
        this.agree = agree
        this.page = page
    }

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AgreementConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
