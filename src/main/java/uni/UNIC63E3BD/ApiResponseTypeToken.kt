/*
 * Gson type token that keeps ApiResponse's type information at runtime.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class ApiResponseTypeToken: TypeToken<ApiResponse>() {
}
