/*
 * Captures the generic UserAccount type so gson-style parsing can target it.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class AuthMobileLoginUserAccountType: TypeToken<UserAccount>() {
}
