/*
 * Gson type token for converting array replies into ApiImageUploadData.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class ImageUploadDataTypeToken: TypeToken<ApiImageUploadData>() {
}
