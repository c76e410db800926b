/*
 * Reactive holder for a key and secret pair for each of iOS, Android and Harmony, with all six
 * strings required by the constructor; __v_create wraps it in AnalyzeConfigReactiveObject so field
 * access goes through the reactivity helpers.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AnalyzeConfig: UTSReactiveObject {
    @JsonNotNull
    open var iosKey: String = ""
    @JsonNotNull
    open var iosSecret: String = ""
    @JsonNotNull
    open var androidKey: String = ""
    @JsonNotNull
    open var androidSecret: String = ""
    @JsonNotNull
    open var harmonyKey: String = ""
    @JsonNotNull
    open var harmonySecret: String = ""

    /**
     * Unlike AgreementConfig, no argument here has a default, so every value must be passed.
     */
    constructor(iosKey: String, iosSecret: String, androidKey: String, androidSecret: String, harmonyKey: String, harmonySecret: String) : super() {
        this.iosKey = iosKey
        this.iosSecret = iosSecret
        this.androidKey = androidKey
        this.androidSecret = androidSecret
        this.harmonyKey = harmonyKey
        this.harmonySecret = harmonySecret
    }

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AnalyzeConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
