/*
 * Exposes the running app's root component as GenApp by casting appVm, under two equivalent
 * property names.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.appVm

open class GenUniApp : UniAppImpl() {
    val vm: GenApp
        get() {
            return (appVm as GenApp)
        }
    val `$vm`: GenApp
        get() {
            return (appVm as GenApp)
        }
}
