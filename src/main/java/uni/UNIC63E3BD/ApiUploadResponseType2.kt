package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclassing keeps the ApiResponse type argument available at runtime for Gson deserialization.
 */
class ApiUploadResponseType2: TypeToken<ApiResponse>() {
}
