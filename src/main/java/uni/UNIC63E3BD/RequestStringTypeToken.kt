/*
 * Gson type token that keeps the String type for conversions that expect a string.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class RequestStringTypeToken: TypeToken<String>() {
}
