/*
 * Replaces the current page with the given URL, first recording that URL in appPageState.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uts.UTSPromise

internal class RouteReplaceAction(private val url: String) {
    suspend operator fun invoke(): UTSPromise<AsyncApiSuccessResult> {
        appPageState.routePath = this.url
        // Clearing routeData keeps data left over from the previous route from being read for this
        // URL.
        appPageState.routeData = ""
        // The success and fail callbacks only log. Callers react through the returned promise.
        return redirectTo(
            RedirectToOptions(
                url = this.url,
                success = {
                    ok->
                    debugLog(ok)
                },
                fail = {
                    fail->
                    debugLog(fail)
                }
            )
        )
    }
}
