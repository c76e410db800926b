/*
 * Gson type token that captures the DataList type for generic deserialization.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

open class HomeConfigDataListTypeToken : TypeToken<DataList> {
    constructor() : super();
}
