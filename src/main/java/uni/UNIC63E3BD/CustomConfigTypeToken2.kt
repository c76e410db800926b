package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures the same CustomConfig runtime type as CustomConfigTypeToken1.
 */
open class CustomConfigTypeToken2 : TypeToken<CustomConfig> {
    constructor() : super();
}
