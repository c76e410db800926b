/*
 * Builds a JSON object from a UserAccount's nickName and headImageSign, turning nulls into empty
 * strings.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

open class OwnerInfo : UTSJSONObject {
    constructor(account: UserAccount) {
        artist = account.nickName ?: "";
        avatar = account.headImageSign ?: "";
    };
    var artist: String;
    var avatar: String;
}
