/*
 * JSON request object whose confKey field starts as apiState.customKey when built.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

open class CustomConfigRequest : UTSJSONObject {
    constructor() {
    };
    var confKey: String = apiState.customKey;
}
