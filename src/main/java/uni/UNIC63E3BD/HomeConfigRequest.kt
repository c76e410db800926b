/*
 * JSON request object whose confKey field starts as apiState.homeKey when built.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

open class HomeConfigRequest : UTSJSONObject {
    constructor() {
    };
    var confKey: String = apiState.homeKey;
}
