/*
 * Fixes the TypeToken generic argument to ServerConfig, so its runtime type is available.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class ServerConfigTypeToken : TypeToken<ServerConfig>()
