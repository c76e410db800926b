/*
 * Holds five feature flags and four optional config sections as a reactive data object; every
 * argument has a default, so AppConfig() gives all flags false and all sections null.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("invisible_member", "invisible_reference")
open class AppConfig (
    @JsonNotNull
    open var useMusicTab: Boolean = false,
    @JsonNotNull
    open var usePayments: Boolean = false,
    @JsonNotNull
    open var useThirdAuth: Boolean = false,
    @JsonNotNull
    open var useShare: Boolean = false,
    @JsonNotNull
    open var useDownload: Boolean = false,
    open var category: HomeConfig? = null,
    open var inspires: HomeConfig? = null,
    open var server: ServerConfig? = null,
    open var custom: CustomConfig? = null,
) : UTSReactiveObject() {
    @Suppress("error", "invisible_member", "invisible_reference")
    override fun __v_create(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean,
    ): UTSReactiveObject {
        // The proxy keeps this instance as its raw target, so writes made through the proxy land
        // on this object's fields.
        return AppConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
