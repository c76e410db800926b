package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures the same UserAccount type as UserAccountTypeToken1, so the two resolve identically.
 */
class UserAccountTypeToken2 : TypeToken<UserAccount>() {}
