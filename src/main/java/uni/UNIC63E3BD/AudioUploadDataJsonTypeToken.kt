/*
 * Gson type token for parsing JSON strings into ApiAudioUploadData.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class AudioUploadDataJsonTypeToken: TypeToken<ApiAudioUploadData>() {
}
