package uni.UNIC63E3BD

import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * The feedback page's submission: the text (description, tag line and image links) and the contact.
 */
open class AuthUserFeedback(open var content: String, open var contact: String) : UTSObject()

/**
 * Sends the feedback as the "feedback" command; true once the server has taken it.
 */
val authUserFeedback = fun(params: AuthUserFeedback): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        val res = await(apiRequestCmd(ApiRequestCmd(cmd = "feedback", data = params)))
        return@w res.err == "ok"
    })
}
