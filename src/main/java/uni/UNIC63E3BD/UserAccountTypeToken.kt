/*
 * Captures the UserAccount type as a Gson TypeToken for generic parsing.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class UserAccountTypeToken : TypeToken<UserAccount>() {}
