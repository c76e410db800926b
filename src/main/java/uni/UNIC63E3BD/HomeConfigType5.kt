package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures the same HomeConfig runtime type as HomeConfigType3.
 */
open class HomeConfigType5 : TypeToken<HomeConfig> {
    constructor() : super();
}
