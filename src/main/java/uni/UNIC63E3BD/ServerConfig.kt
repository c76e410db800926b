/*
 * Holds three optional settings, all null by default. __v_create hands this very object, as the
 * raw store, to a new ServerConfigReactiveObject built with the requested readonly, shallow and
 * skip flags.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
public open class ServerConfig(
    public open var iap: IAPConfig? = null,
    public open var showVipWithLaunched: Boolean? = null,
    public open var productionPoints: Number? = null
) : UTSReactiveObject() {
    override open fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ServerConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
