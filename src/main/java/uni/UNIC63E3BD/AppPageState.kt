/*
 * Holds a tab key, route path and route data as three required strings in a reactive object;
 * __v_create wraps it in AppPageStateReactiveObject with the caller's flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("invisible_member", "invisible_reference")
open class AppPageState (
    @JsonNotNull
    open var tabKey: String,
    @JsonNotNull
    open var routePath: String,
    @JsonNotNull
    open var routeData: String,
) : UTSReactiveObject() {
    @Suppress("error", "invisible_member", "invisible_reference")
    override fun __v_create(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean,
    ): UTSReactiveObject {
        return AppPageStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
