/*
 * Predicate that returns true for any row that is not a UTSJSONObject.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

var loadDataExtNotJsonFilter = { row: Any ->
    row !is UTSJSONObject
}
