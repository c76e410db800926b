/*
 * Gson type token that captures an array of UTSJSONObject rows for generic conversion.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

open class LoadDataExtJsonArrayType : TypeToken<UTSArray<UTSJSONObject>> {
    constructor() : super();
}
