/*
 * Serializable result pairing a required sign string with a message.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiAudioUploadResult(@JsonNotNull
open var sign: String, @JsonNotNull
open var message: String) : UTSObject() {}
