/*
 * Gson type token that captures CustomConfig for generic conversion calls.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

open class CustomConfigTypeToken : TypeToken<CustomConfig> {
    constructor() : super();
}
