/*
 * Settles the privacy agreement at startup by querying the platform privacy setting. If
 * authorization is still needed, it registers a change listener and opens the agreement dialog
 * page, waiting for the user's choice. agreementState.agree records the outcome, and once the wait
 * ends the listener is removed.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.getPrivacySetting
import io.dcloud.uniapp.extapi.offPrivacyAuthorizationChange
import io.dcloud.uniapp.extapi.onPrivacyAuthorizationChange
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uniapp.framework.extapi.OpenDialogPageFail
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageSuccess
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingSuccessResult
import uts.sdk.modules.DCloudUniPrivacy.PrivacyChangeResult

val launchAgreement = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        // id of the privacy change listener, 0 while none is registered
        var listener: Number = 0
        // Resolution happens only inside the success callback: at once when no authorization is
        // needed, otherwise on the first authorization change event.
        UTSPromise<Unit>(fun(resolve, _reject) {
            getPrivacySetting(GetPrivacySettingOptions(success = fun(res: GetPrivacySettingSuccessResult) {
                if (res.needAuthorization) {
                    listener = onPrivacyAuthorizationChange(fun(result: PrivacyChangeResult) {
                        // Agree becomes true exactly when the change reports that authorization is
                        // no longer needed.
                        agreementState.agree = !result.needAuthorization
                        resolve(Unit)
                    }
)
                    openDialogPage(OpenDialogPageOptions(url = agreementState.page, success = fun(
                        success: OpenDialogPageSuccess
                    ) {
                        debugLog("==> privacy open success", success)
                    }
, fail = fun(fail: OpenDialogPageFail) {
                        debugLog("==> privacy open failed", fail)
                    }
))
                } else {
                    agreementState.agree = true
                    resolve(Unit)
                }
            }
))
            return
        }
    ).await()
        // A zero id means no listener was registered, so removal is skipped.
        if (listener > 0) {
            offPrivacyAuthorizationChange(listener)
        }
    })
}
