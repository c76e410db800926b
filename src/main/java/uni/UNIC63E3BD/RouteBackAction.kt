/*
 * Goes back one page, delta 1, and hands the navigateBack promise to the caller.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uts.UTSPromise

internal class RouteBackAction(){
    suspend operator fun invoke(): UTSPromise<AsyncApiSuccessResult>{
        return navigateBack(
            NavigateBackOptions(delta = 1)
        )
    }
}
