package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * A second String type token, as a class separate from RequestStringTypeToken1.
 */
class RequestStringTypeToken2: TypeToken<String>() {
}
