package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

/**
 * Same predicate as LoadDataExtNotJsonFilter1: true when a row isn't UTSJSONObject.
 */
var LoadDataExtNotJsonFilter2 = { row: Any ->
    row !is UTSJSONObject
}
