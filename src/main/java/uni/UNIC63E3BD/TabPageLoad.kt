/*
 * Holds three on/off flags named after tabs, all starting false. When asked for a reactive view,
 * it wraps itself in TabPageLoadReactiveObject with the requested readonly, shallow and skip
 * settings.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class TabPageLoad(
    @JsonNotNull
    open var music: Boolean = false,
    @JsonNotNull
    open var creation: Boolean = false,
    @JsonNotNull
    open var profile: Boolean = false
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TabPageLoadReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
