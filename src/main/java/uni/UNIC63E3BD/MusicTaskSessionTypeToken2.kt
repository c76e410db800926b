package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures the same MusicTaskSession type as MusicTaskSessionTypeToken1 for gson.
 */
class MusicTaskSessionTypeToken2 : TypeToken<MusicTaskSession>()
