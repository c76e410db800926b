/*
 * Captures the DataList type so Gson can deserialize into it.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class DataListTypeToken : TypeToken<DataList>() {
}
