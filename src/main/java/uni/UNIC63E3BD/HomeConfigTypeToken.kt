/*
 * Gson type token that captures HomeConfig so its generic type survives erasure.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

open class HomeConfigTypeToken : TypeToken<HomeConfig> {
    constructor() : super();
}
