/*
 * Serializable payload carrying a required, non-null sign string.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiAudioUploadData(@JsonNotNull
open var sign: String) : UTSObject() {}
