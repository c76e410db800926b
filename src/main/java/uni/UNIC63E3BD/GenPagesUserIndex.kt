/*
 * Builds the user profile page. It shows the avatar, a list of account facts (nickname, account
 * ID, login method) and two account actions (logout, delete account), and lets the user change the
 * avatar and the nickname. Every displayed value is computed from authState.account, except where
 * the local refs userAvatar and nickOverride are set; these take precedence once an edit succeeds,
 * so the page updates without reloading the account. A tapped row passes its tag to onAction,
 * which opens a modal and then calls the matching auth function, while avatar changes run picker,
 * then upload, then authUserModify. setup creates this state once and returns the render function
 * that reads it.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalFail
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptionFiles
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The class body only forwards the constructor; the page's state, handlers and rendering all come
 * from the companion's setup and static options.
 */
open class GenPagesUserIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        /**
         * Runs once per page instance. It creates refs and computed values, defines handlers that
         * close over them, and returns the render function, so the handlers and the render share
         * these locals rather than class fields.
         */
        var setup: (__props: GenPagesUserIndex) -> Any? = fun(__props: GenPagesUserIndex): Any? {
            // The !! assertion means setup must run while a component instance is current, or it
            // throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserIndex
            val _cache = __ins.renderCache
            // Local avatar path, set only after both the upload and authUserModify succeed; while
            // it is empty, the account's stored image is shown.
            val userAvatar = ref("")
            // Prefers the local path. Otherwise it passes the account's headImageSign, or
            // "user/avatar.png" when that is null, through apiImageSrc.
            val avatarSrc = computed(fun(): String {
                if (userAvatar.value.length > 0) {
                    return userAvatar.value
                }
                return apiImageSrc(authState.account.headImageSign ?: "user/avatar.png")
            }
            )
            // A phone number wins over any third-party type: a non-empty phoneNum with thirdType
            // "QQ" still yields the phone label. A null or unlisted thirdType falls to the "other"
            // label.
            val loginLabel = computed(fun(): String {
                if ((authState.account.phoneNum ?: "").length > 0) {
                    return "手机登录"
                }
                when (authState.account.thirdType ?: "") {
                    "WEIXIN" -> 
                        return "微信登录"
                    "QQ" -> 
                        return "QQ登录"
                    "DOUYIN" -> 
                        return "抖音登录"
                    "HUAWEI" -> 
                        return "华为登录"
                    else -> 
                        return "其它登录"
                }
            }
            )
            // A null userId shows as "0", and toString(10) gives plain decimal digits, e.g. 1024
            // becomes "1024".
            val userIdText = computed(fun(): String {
                return "" + (authState.account.userId ?: 0).toString(10)
            }
            )
            // Nickname typed in the modal, stored only after authUserModify reports success; while
            // it is empty, the account's nickName is shown.
            val nickOverride = ref("")
            // Falls back to a fixed placeholder label when the account has no nickName.
            val nickText = computed(fun(): String {
                if (nickOverride.value.length > 0) {
                    return nickOverride.value
                }
                return authState.account.nickName ?: "已登录用户"
            }
            )
            // Rows of the basic-info section. Every row forwards its tag to onAction, but only
            // "nick" has a branch there, and only that row sets action, which draws the arrow
            // icon.
            val accountItems = computed(fun(): UTSArray<PMAction> {
                val list = UTSArray<PMAction>()
                list.push(PMAction(tag = "nick", text = "昵称", value = nickText.value, action = true))
                list.push(PMAction(tag = "userid", text = "账户ID", value = userIdText.value))
                list.push(PMAction(tag = "login", text = "登录方式", value = loginLabel.value))
                return list
            }
            )
            // Rows of the account-actions section. They carry no value, so only the text and the
            // arrow render. The render compares the "删除账号" text literally to colour that row red,
            // so changing this text also changes its colour.
            val accountActions = computed(fun(): UTSArray<PMAction> {
                val list = UTSArray<PMAction>()
                list.push(PMAction(tag = "logout", text = "退出登录", action = true))
                list.push(PMAction(tag = "release", text = "删除账号", action = true))
                return list
            }
            )
            // Returns a promise for the suspend block: show a masked loading, upload the file,
            // read a sign from the response, save it through authUserModify, then update the local
            // ref. A failed upload or a missing sign returns early with a toast.
            val onAvatarUpdate = fun(path: String) = wrapUTSPromise(suspend w@{
                // Upload result payload, only the image sign is read
                class UploadImage(var sign: String? = null) : UTSObject()
                showLoading(ShowLoadingOptions(title = "请稍后", mask = true))
                // Extra form fields sent in formData alongside the file part named "image".
                val upload = object : UTSJSONObject() {
                    var cmd = "Image.add"
                }
                var res = await(apiUpload(ApiUpload(formData = upload, files = _uA(
                    UploadFileOptionFiles(name = "image", uri = path)
                ))));
                // Any err value other than "ok" is treated as a failed upload.
                if (res.err != "ok") {
                    showToast(ShowToastOptions(title = "上传文件失败", position = "bottom"))
                    return@w
                }
                ;
                val data = res.res
                // Type token for UploadImage, read only by the toGenericType branch below.
                val type = object : TypeToken<UploadImage>() {}.type
                var image: UploadImage? = null
                // A null res leaves image null, which ends in the failure toast below.
                if (data != null) {
                    try {
                        // Arrays and booleans go through toGenericType. Anything else is cast to
                        // UTSJSONObject and round-tripped through a JSON string into UploadImage,
                        // and a value that fails the cast, such as a plain string, lands in the
                        // catch.
                        if (UTSArray.isArray(data) || UTSAndroid.`typeof`(data) == "boolean") {
                            image = UTSObject.toGenericType<UploadImage>(data, type)
                        } else {
                            image = JSON.parse<UploadImage>((data as UTSJSONObject).toJSONObject().toJSONString())
                        }
                    } catch (e: Throwable) {
                        debugLog("==> json data error", "" + e)
                        image = null
                    }
                }
                // An empty sign, whether from a missing field, null data or a parse error, counts
                // as a failed upload.
                var sign = image?.sign ?: "";
                if (sign.length <= 0) {
                    showToast(ShowToastOptions(title = "上传文件失败", position = "bottom"))
                    return@w
                }
                ;
                // Only the sign is sent to the server; the local path is kept for display.
                var succ = await(authUserModify(AuthUserModify(headImageSign = sign)));
                hideLoading();
                if (succ) {
                    // Showing the local file path avoids another fetch; avatarSrc picks it up on
                    // the next render.
                    userAvatar.value = path;
                    showToast(ShowToastOptions(title = "已修改用户头像", position = "bottom"));
                } else {
                    showToast(ShowToastOptions(title = "用户头像修改失败！", position = "bottom"));
                }
                ;
            }
            )
            // Requests one image under the "avatar" key. Because of the ?. call, a null return
            // from chooseImagePicker means the callback never runs.
            fun onPickAvatar() {
                chooseImagePicker("avatar", 1)?.then(fun(paths: UTSArray<String>){
                    // A cancelled or empty selection leaves the avatar untouched; only the first
                    // path is used.
                    if (paths.length <= 0) {
                        return
                    }
                    ;
                    onAvatarUpdate(paths[0]);
                }
                )
            }
            // Dispatches a row tap by its tag. The tags "userid" and "login" match no branch and
            // do nothing. The checks are separate ifs, but since the tags differ, at most one of
            // them runs.
            fun onAction(tag: String) {
                if (tag == "nick") {
                    // Editable modal whose placeholder shows the current nickname; its fail
                    // callback does nothing.
                    showModal(ShowModalOptions(title = "修改用户昵称", editable = true, placeholderText = nickText.value, success = fun(e: UniShowModalResult){
                        var text = e.content ?: "";
                        // A cancel or an empty input sends nothing to the server.
                        if (e.confirm && text.length > 0) {
                            showLoading(ShowLoadingOptions(title = "请稍后", mask = true));
                            authUserModify(AuthUserModify(nickName = text))?.then(fun(succ: Boolean){
                                hideLoading();
                                if (succ) {
                                    // Setting the override changes nickText, which reaches the
                                    // nick row through accountItems and redraws it.
                                    nickOverride.value = text;
                                    showToast(ShowToastOptions(title = "已修改用户昵称", position = "bottom"));
                                } else {
                                    showToast(ShowToastOptions(title = "用户昵称修改失败！", position = "bottom"));
                                }
                            }
                            );
                        }
                    }
                    , fail = fun(_: UniShowModalFail){}))
                }
                ;
                // Logout first asks for confirmation, with a red confirm button.
                if (tag == "logout") {
                    showModal(ShowModalOptions(title = "退出登录", content = "是否继续退出当前用户登录！", showCancel = true, confirmText = "继续", confirmColor = "#FF3030", cancelText = "取消", success = fun(e: UniShowModalResult){
                        if (e.confirm) {
                            showLoading(ShowLoadingOptions(title = "请稍后", mask = true));
                            authUserLogout()?.then(fun(succ: Boolean){
                                hideLoading();
                                if (succ) {
                                    // After a successful logout, the page leaves through routeBack
                                    // and then shows the toast.
                                    routeBack();
                                    showToast(ShowToastOptions(title = "已退出登录", position = "bottom"));
                                } else {
                                    showToast(ShowToastOptions(title = "退出失败！", position = "bottom"));
                                }
                            }
                            );
                        }
                    }
                    , fail = fun(_: UniShowModalFail){}))
                }
                ;
                // Account deletion follows the same confirm, loading and result pattern as logout,
                // but calls authUserRelease and leaves the page only on success.
                if (tag == "release") {
                    showModal(ShowModalOptions(title = "删除用户", content = "注销并删除当前用户账号，警告：如果继续删除账号操作，将删除用户信息及相关的作品、支付等数据，是否继续？", showCancel = true, confirmText = "继续", confirmColor = "#FF3030", cancelText = "取消", success = fun(e: UniShowModalResult){
                        if (e.confirm) {
                            showLoading(ShowLoadingOptions(title = "请稍后", mask = true));
                            authUserRelease()?.then(fun(succ: Boolean){
                                hideLoading();
                                if (succ) {
                                    routeBack();
                                    showToast(ShowToastOptions(title = "已删除用户", position = "bottom"));
                                } else {
                                    showToast(ShowToastOptions(title = "删除失败！", position = "bottom"));
                                }
                            }
                            );
                        }
                    }
                    , fail = fun(_: UniShowModalFail){}))
                }
                ;
            }
            // Render function. It reads avatarSrc, accountItems and accountActions through unref,
            // so it picks up their latest values.
            return fun(): Any? {
                // All six components are resolved by tag name and class each time the render
                // function runs.
                val _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                val _component_pm_page = resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass)
                // Page shell with a fixed nav bar titled "个人资料" and a background image filled
                // aspectFill; all content is its default slot, inside a vertical scroll.
                return _cV(_component_pm_page, _uM("nav" to "fixed", "nav-title" to "个人资料", "image" to "launch.png", "image-mode" to "aspectFill"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_pm_scroll, _uM("layout" to "w-full column-start", "direction" to "vertical"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_pm_view, _uM("layout" to "relative size-180  my-space-3"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_pm_image, _uM("layout" to "absolute-full rounded bg-black", "mode" to "aspectFill", "src" to unref(avatarSrc)), null, 8, _uA(
                                            "src"
                                        )),
                                        _cV(_component_pm_button, _uM("layout" to "absolute right-0 bottom-0 p-10", "icon" to "user/pick.png", "icon-size" to "36", "onClick" to ::onPickAvatar))
                                    )
                                }
                                ), "_" to 1)),
                                _cV(_component_pm_view, _uM("layout" to "page-content row-start mt-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_pm_text, _uM("layout" to "text-28-bold-white px-[10]", "text" to "基本信息"))
                                    )
                                }
                                ), "_" to 1)),
                                _cE(Fragment, null, RenderHelpers.renderList(unref(accountItems), fun(action, _, __index, _cached): Any {
                                    // The whole row is tappable, and its tag is forwarded to
                                    // onAction.
                                    return _cV(_component_pm_view, _uM("key" to action.tag, "layout" to "page-content py-space-1", "onClick" to fun(){
                                        onAction(action.tag)
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pm_view, _uM("layout" to "flex-1 row-between px-space-2.5 py-space-2.5 bg-[#ffffff11] rounded-20"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_pm_text, _uM("layout" to "text-28-bold-white", "text" to action.text), null, 8, _uA(
                                                        "text"
                                                    )),
                                                    _cV(_component_pm_view, _uM("layout" to "flex-1")),
                                                    if (action.value != null) {
                                                        // Value text is drawn only when value is non-null;
                                                        // all three accountItems rows have one.
                                                        _cV(_component_pm_text, _uM("key" to 0, "layout" to "text-24-white px-space-2.5", "text" to action.value), null, 8, _uA(
                                                            "text"
                                                        ))
                                                    } else {
                                                        // A placeholder comment node stands in when the
                                                        // branch is off, keeping the positions of the
                                                        // following children stable.
                                                        _cC("v-if", true)
                                                    },
                                                    if (action.action == true) {
                                                        // The arrow icon appears only when action is true.
                                                        _cV(_component_pm_image, _uM("key" to 1, "layout" to "size-30", "src" to "common/arrow.svg"))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                )
                                            }
                                            ), "_" to 2), 1024)
                                        )
                                    }
                                    ), "_" to 2), 1032, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 128 /* KEYED_FRAGMENT */),
                                _cV(_component_pm_view, _uM("layout" to "page-content row-start mt-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_pm_text, _uM("layout" to "text-28-bold-white px-[10]", "text" to "账号操作"))
                                    )
                                }
                                ), "_" to 1)),
                                _cE(Fragment, null, RenderHelpers.renderList(unref(accountActions), fun(action, _, __index, _cached): Any {
                                    return _cV(_component_pm_view, _uM("key" to action.tag, "layout" to "page-content py-space-1", "onClick" to fun(){
                                        onAction(action.tag)
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_pm_view, _uM("layout" to "flex-1 row-between px-space-2.5 py-space-2.5 bg-[#ffffff11] rounded-20"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    if (action.text == "删除账号") {
                                                        _cV(_component_pm_text, _uM("key" to 0, "layout" to "text-28-bold-[#FF3030]", "text" to action.text), null, 8, _uA(
                                                            "text"
                                                        ))
                                                    } else {
                                                        _cV(_component_pm_text, _uM("key" to 1, "layout" to "text-28-bold-white", "text" to action.text), null, 8, _uA(
                                                            "text"
                                                        ))
                                                    }
                                                    ,
                                                    _cV(_component_pm_view, _uM("layout" to "flex-1")),
                                                    if (action.value != null) {
                                                        _cV(_component_pm_text, _uM("key" to 2, "layout" to "text-24-white px-space-2.5", "text" to action.value), null, 8, _uA(
                                                            "text"
                                                        ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                    ,
                                                    if (action.action == true) {
                                                        _cV(_component_pm_image, _uM("key" to 3, "layout" to "size-30", "src" to "common/arrow.svg"))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                )
                                            }
                                            ), "_" to 2), 1024)
                                        )
                                    }
                                    ), "_" to 2), 1032, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 128 /* KEYED_FRAGMENT */)
                            )
                        }
                        ), "_" to 1))
                    )
                }
                ), "_" to 1))
            }
        }
        ;
        /**
         * Styles are built lazily on first access, from the app-wide styles alone.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
