/*
 * Captures the generic type MusicTaskSession so JSON deserialization can target it.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class MusicTaskSessionTypeToken : TypeToken<MusicTaskSession>()
