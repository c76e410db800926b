package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * Route helpers. A pushed page finds its url and data in appPageState.routePath/routeData; the
 * in-page tabs of /pages/index/index and the creation mode are switched through the state.
 */
val routePushData = fun(url: String, data: String) {
    appPageState.routePath = url
    appPageState.routeData = data
    navigateTo(NavigateToOptions(url = url))
}
val routePush = fun(url: String) {
    routePushData(url, "")
}
val routeBack = fun(): UTSPromise<AsyncApiSuccessResult> {
    return wrapUTSPromise(suspend { await(RouteBackAction()()) })
}
val routeReplace = fun(url: String): UTSPromise<AsyncApiSuccessResult> {
    return wrapUTSPromise(suspend { await(RouteReplaceAction(url)()) })
}
val routeTabPage = fun(tab: String) {
    appPageState.tabKey = tab
}
val routeModePage = fun(mode: String) {
    musicState.mode = mode
}
val routePrivacyPage = fun() { routePushData("/pages/web/index", JSON.stringify(PrivacyPageParams())) }
val routeTermsPage = fun() { routePushData("/pages/web/index", JSON.stringify(TermsPageParams())) }
val routePayTermsPage = fun() { routePushData("/pages/web/index", JSON.stringify(PayTermsPageParams())) }
val routeBeianPage = fun() { routePushData("/pages/web/index", JSON.stringify(BeianPageParams())) }
val openSheetPage = fun(url: String) {
    openDialogPage(OpenDialogPageOptions(url = url))
}
val chooseImagePicker = fun(name: String, count: Number): UTSPromise<UTSArray<String>> {
    // The action answers a list, or a promise of one once the picker is open (which the promise then follows).
    @Suppress("UNCHECKED_CAST")
    return wrapUTSPromise(suspend { ChooseImagePickerAction(name, count)() }) as UTSPromise<UTSArray<String>>
}
