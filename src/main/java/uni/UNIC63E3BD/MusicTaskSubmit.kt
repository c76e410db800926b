package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject

/**
 * What a creation task was submitted with; its title names the task while it runs.
 */
open class MusicTaskSubmit(
    open var title: String? = null
) : UTSObject()
