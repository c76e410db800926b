package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * This captures the same ServerConfig type as ServerConfigTypeToken1.
 */
class ServerConfigTypeToken2 : TypeToken<ServerConfig>()
