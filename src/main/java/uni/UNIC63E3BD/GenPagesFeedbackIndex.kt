/*
 * Runs a feedback form page. The user picks one of six fixed feedback types, writes a description,
 * attaches up to three images and gives a contact, all held in reactive refs that the render
 * function reads and its input handlers write. Pressing the button calls submit, which checks the
 * required fields and then starts onSubmit. onSubmit uploads each image in order, turns the
 * returned signs into image sources and joins text, tag and sources into one message for
 * authUserFeedback. If the page opens with an audio query value, it is added to the message as a
 * tag.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptionFiles
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER")
open class GenPagesFeedbackIndex : Page {
    /**
     * Only passes the instance and renderer to Page; all page state lives in the closures built by
     * setup.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
    }
    companion object {
        /**
         * Builds the page state and handlers once per instance, registers the onLoad hook and
         * returns the render function that reads that state on each render.
         */
        var setup = fun(__props: GenPagesFeedbackIndex): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesFeedbackIndex
            val _cache = __ins.renderCache
            // Extra tag line put into the submitted text; stays empty unless onLoad finds an audio
            // query value.
            val feedbackTags = ref<String>("")
            // Fixed list of six types; the same strings are used as list keys and compared with
            // feedbackType to pick the checked icon.
            val feedbackTypes = computed(fun(): UTSArray<String> {
                return utsArrayOf(
                    "功能询问",
                    "意见建议",
                    "产品BUG",
                    "给我们点赞",
                    "内容侵权",
                    "其它问题"
                )
            }
            )
            // Starts on the first entry of feedbackTypes, so one type is checked before the user
            // taps anything; selectType is the only writer in this file.
            val feedbackType = ref("功能询问")
            val selectType: (_type: String) -> Unit = fun(_type: String) {
                feedbackType.value = _type
            }
            val feedbackContent = ref("")
            val feedbackContact = ref("")
            // Local image uris in display order; onSubmit uploads them in this same order and
            // compares its result count against this length.
            val feedbackImages = ref<UTSArray<String>>(utsArrayOf())
            // An index of 0 or more replaces that tile and asks the picker for one image; a
            // negative index asks for enough to fill the list to three. For example, with one
            // image already chosen, pickImage(-1) asks for 3 - 1 = 2.
            val pickImage: (index: Number) -> Unit = fun(index: Number){
                chooseImagePicker("feedback", if (index >= 0) {
                    1
                } else {
                    (3 - feedbackImages.value.length)
                }).then(fun(res: UTSArray<String>){
                    // An empty result, as when the picker returns nothing, leaves the list
                    // unchanged.
                    if (res.length <= 0) {
                        return
                    }
                    if (index >= 0) {
                        feedbackImages.value[index] = res[0]
                    } else {
                        // concat builds a new array and assigns it to the ref, so the tile list
                        // and the add tile both re-render.
                        feedbackImages.value = feedbackImages.value.concat(res)
                    }
                })
            }
            val feedbackImageSigns = ref(UTSJSONObject())
            val onSubmit = fun(): UTSPromise<Unit> {
                // The label w lets return@w end the whole async task, so nothing after it,
                // including the submit call, runs.
                return wrapUTSPromise(suspend w@{
                    // Local shape for the upload response; only sign is read afterwards.
                    open class UploadImage (
                        var sign: String? = null,
                    ) : UTSObject()
                    var images = utsArrayOf<String>()
                    for (item in feedbackImages.value){
                        var sign = feedbackImageSigns.value.getString(item) ?: ""
                        if (sign.length > 0) {
                            images.push(apiImageSrc(sign))
                            return@w
                        }
                        /**
                         * Each upload is awaited before the next starts, so images are sent one at
                         * a time and images stays in the same order as feedbackImages.
                         */
                        var res = await(apiUpload(ApiUpload(formData = object : UTSJSONObject() {
                            var cmd = "Image.add"
                        }, files = utsArrayOf(
                            UploadFileOptionFiles(name = "image", uri = item)
                        ))))
                        /**
                         * Any err other than "ok" means the upload failed; the loop ends and the
                         * check below reports it.
                         */
                        if (res.err != "ok") {
                            // Leaves the loop early, so images ends up shorter than feedbackImages
                            // and the count check after the loop reports the failure.
                            break
                        }
                        // Convert the response payload into an UploadImage
                        val data = res.res
                        /**
                         * Carries the generic UploadImage type to the converters below.
                         */
                        val type: Type = object : TypeToken<UploadImage>() {}.type
                        var upload: UploadImage? = null
                        if (data != null) {
                            try {
                                // Arrays and booleans go through toGenericType. Any other payload
                                // is cast to UTSJSONObject, written out as a JSON string and
                                // parsed with Gson. Any throwable from these steps is logged and
                                // leaves upload null.
                                if (UTSArray.isArray(data)) {
                                    upload = UTSObject.toGenericType<UploadImage>(data, type)
                                } else if (UTSAndroid.`typeof`(data) == "boolean") {
                                    upload = UTSObject.toGenericType<UploadImage>(data, type)
                                } else {
                                    val json = (data as UTSJSONObject).toJSONObject().toJSONString()
                                    if ("String" == UploadImage::class.java.simpleName) {
                                        upload = json as UploadImage
                                    } else {
                                        // Clears this thread's entry in globalError before parsing
                                        // and stores the exception there on failure, so a later
                                        // reader sees only the result of this parse.
                                        globalError[Thread.currentThread().name] = null
                                        try {
                                            upload = JSON.getCacheParseGson().fromJson<UploadImage>(json, object : TypeToken<UploadImage>() {}.type)
                                        } catch (e: Exception) {
                                            globalError[Thread.currentThread().name] = e
                                            upload = null
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                debugLog("==> json data error", "" + e)
                                upload = null
                            }
                        }
                        /**
                         * A missing response, a failed parse or an absent sign all end up as an
                         * empty string here.
                         */
                        sign = (upload?.sign ?: "")
                        /**
                         * An empty sign counts as a failed upload and ends the loop just as an err
                         * other than "ok" does.
                         */
                        if (sign.length <= 0) {
                            break
                        }
                        /**
                         * The value pushed comes from apiImageSrc applied to the sign, not from
                         * the local uri.
                         */
                        images.push(apiImageSrc(sign))
                    }
                    // Every image must succeed. For example, with three images where the second
                    // fails, images holds 1, and since 1 < 3 the toast is shown and no feedback is
                    // sent.
                    if (images.length < feedbackImages.value.length) {
                        showToast(ShowToastOptions(title = "图片上传失败，请稍后再试！", position = "bottom"))
                        return@w
                    }
                    // Parts are joined with "\n". With content "abc", tag "AUDIO ID: 7" and one
                    // image source s, the text is "abc\n\n\nAUDIO ID: 7\ns", because the "\n" item
                    // adds a blank line between the description and the rest.
                    var content = utsArrayOf(
                        feedbackContent.value,
                        "\n"
                    )
                    if (feedbackTags.value.length > 0) {
                        content.push(feedbackTags.value)
                    }
                    if (images.length > 0) {
                        content.push(*images.toTypedArray())
                    }
                    // The contact goes as its own argument, separate from the joined text.
                    var submitted = await(authUserFeedback(AuthUserFeedback(content.join("\n"), feedbackContact.value)))
                    // On success the page is left first and the confirmation toast is shown after.
                    if (submitted) {
                        routeBack()
                        showToast(ShowToastOptions(title = "反馈已提交！", position = "bottom"))
                    } else {
                        showToast(ShowToastOptions(title = "提交反馈失败，请稍后再试！", position = "bottom"))
                    }
                })
            }
            // Checks type, then description, then contact, and stops at the first empty one with
            // its own toast. onSubmit's promise is not awaited, so submit returns before any
            // upload ends.
            val submit: () -> Unit = fun(){
                if (feedbackType.value.length <= 0) {
                    showToast(ShowToastOptions(title = "请选择反馈类型", position = "bottom"))
                    return
                }
                if (feedbackContent.value.length <= 0) {
                    showToast(ShowToastOptions(title = "请输入反馈描述", position = "bottom"))
                    return
                }
                if (feedbackContact.value.length <= 0) {
                    showToast(ShowToastOptions(title = "请输入联系方式", position = "bottom"))
                    return
                }
                onSubmit()
            }
            // For example, a query with audio=42 sets the tag to "AUDIO ID: 42". A missing or
            // empty value leaves the tag empty.
            onLoad(fun(query: UTSJSONObject){
                val audio = query.getString("audio") ?: ""
                if (audio.length > 0) {
                    feedbackTags.value = "AUDIO ID: " + audio
                }
            }
            )
            // Runs on every render and rebuilds the tree from the current ref values.
            return fun(): Any? {
                val pmView = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val pmText = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val pmImage = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass)
                val pmScroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                val pmButton = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                // The page wrapper gets a fixed nav bar, a title and a background image, and
                // everything else goes in its default slot.
                return _cV(resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass), utsMapOf("nav" to "fixed", "nav-title" to "反馈/举报", "image" to "launch.png", "image-mode" to "aspectFill"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return utsArrayOf(
                        _cV(pmScroll, utsMapOf("layout" to "w-full flex-1", "direction" to "vertical"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return utsArrayOf(
                                _cV(pmView, utsMapOf("layout" to "h-space-2")),
                                _cV(pmView, utsMapOf("layout" to "page-content row-start pt-space-3"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cV(pmText, utsMapOf("layout" to "text-26-white", "text" to "选择反馈类型（必填）"))
                                    )
                                }
                                ), "_" to 1)),
                                _cV(pmView, utsMapOf("layout" to "page-content row-start-start flex-wrap"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cE(Fragment, null, RenderHelpers.renderList(feedbackTypes.value, fun(_type, __key, __index, _cached): VNode {
                                            return _cV(pmView, utsMapOf("key" to _type, "layout" to "w-[45%] h-[60] row-start pl-space-4", "onClick" to fun(){
                                                selectType(_type)
                                            }
                                            ), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return utsArrayOf(
                                                    _cV(pmImage, utsMapOf("layout" to "size-30", "src" to if (_type == feedbackType.value) {
                                                        "common/check.svg"
                                                    } else {
                                                        "common/uncheck.svg"
                                                    }
                                                    ), null, 8, utsArrayOf(
                                                        "src"
                                                    )),
                                                    _cV(pmText, utsMapOf("layout" to "text-25-white px-space-2", "text" to _type), null, 8, utsArrayOf(
                                                        "text"
                                                    ))
                                                )
                                            }
                                            ), "_" to 2), 1032, utsArrayOf(
                                                "onClick"
                                            ))
                                        }
                                        ), 128)
                                    )
                                }
                                ), "_" to 1)),
                                _cV(pmView, utsMapOf("layout" to "page-content row-start pt-space-3"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cV(pmText, utsMapOf("layout" to "text-26-white", "text" to "反馈描述（必填）"))
                                    )
                                }
                                ), "_" to 1)),
                                _cV(pmView, utsMapOf("layout" to "page-content"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cV(pmView, utsMapOf("layout" to "flex-1 rounded-20 bg-[#00000055] border-solid-0.5-[#c9c9c988] row p-space-2"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return utsArrayOf(
                                                _cE("textarea", utsMapOf("modelValue" to feedbackContent.value, "onInput" to fun(event: UniInputEvent){
                                                    feedbackContent.value = event.detail.value
                                                }
                                                , "style" to _nS(utsMapOf("flex" to "1", "font-size" to "32rpx", "color" to "white")), "placeholder" to "请详细描述您的问题或建议，我们会及时处理您的反馈", "placeholder-style" to "color: #888888; font-size: 24rpx;"), null, 44, utsArrayOf(
                                                    "modelValue"
                                                ))
                                            )
                                        }
                                        ), "_" to 1))
                                    )
                                }
                                ), "_" to 1)),
                                _cV(pmView, utsMapOf("layout" to "page-content row-start"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cE(Fragment, null, RenderHelpers.renderList(feedbackImages.value, fun(item, index, __index, _cached): VNode {
                                            return _cV(pmView, utsMapOf("layout" to "size-150 rounded-20 bg-[#ffffff11] column mr-space-2", "onClick" to fun(){
                                                pickImage(index)
                                            }
                                            ), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return utsArrayOf(
                                                    _cV(pmImage, utsMapOf("layout" to "size-full", "mode" to "aspectFill", "src" to item), null, 8, utsArrayOf(
                                                        "src"
                                                    ))
                                                )
                                            }
                                            ), "_" to 2), 1032, utsArrayOf(
                                                "onClick"
                                            ))
                                        }
                                        ), 256),
                                        if (feedbackImages.value.length < 3) {
                                            _cV(pmView, utsMapOf("key" to 0, "layout" to "size-150 rounded-20 bg-[#ffffff11] border-solid-0.5-[#c9c9c988] column", "onClick" to fun(){
                                                pickImage(-1)
                                            }
                                            ), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return utsArrayOf(
                                                    _cV(pmImage, utsMapOf("layout" to "size-40", "src" to "common/plus.svg"))
                                                )
                                            }
                                            ), "_" to 1), 8, utsArrayOf(
                                                "onClick"
                                            ))
                                        } else {
                                            // A comment placeholder stands where the add tile was,
                                            // so the children keep the same positions when it is
                                            // hidden.
                                            _cC("v-if", true)
                                        }
                                    )
                                }
                                ), "_" to 1)),
                                _cV(pmView, utsMapOf("layout" to "page-content row-start"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cV(pmText, utsMapOf("layout" to "text-22-[#ffffffaa]", "text" to "可上传3张反馈图片"))
                                    )
                                }
                                ), "_" to 1)),
                                _cV(pmView, utsMapOf("layout" to "page-content row-start pt-space-3"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cV(pmText, utsMapOf("layout" to "text-26-white", "text" to "联系方式（必填）"))
                                    )
                                }
                                ), "_" to 1)),
                                _cV(pmView, utsMapOf("layout" to "page-content row"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cV(pmView, utsMapOf("layout" to "flex-1 h-100 rounded-20 bg-[#00000055] border-solid-0.5-[#c9c9c988] row px-space-2"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return utsArrayOf(
                                                _cE("input", utsMapOf("modelValue" to feedbackContact.value, "onInput" to fun(event: UniInputEvent){
                                                    feedbackContact.value = event.detail.value
                                                }
                                                , "style" to _nS(utsMapOf("flex" to "1", "height" to "100%", "font-size" to "32rpx", "color" to "white")), "placeholder" to "请填写联系方式 方便联系", "placeholder-style" to "color: #888888; font-size: 24rpx;"), null, 44, utsArrayOf(
                                                    "modelValue"
                                                ))
                                            )
                                        }
                                        ), "_" to 1))
                                    )
                                }
                                ), "_" to 1))
                            )
                        }
                        ), "_" to 1)),
                        _cV(pmButton, utsMapOf("asButton" to "", "layout" to "w-[70%] w-max-[500] mb-safe-bottom-30 rounded bg-gradient-[to|right,#FF5F3F,#FF3030] text-30-bold-white", "text" to "确定", "onClick" to submit))
                    )
                }
                ), "_" to 1))
            }
            ;
        }
        ;
        /**
         * The page adds no styles of its own. It only merges GenApp.styles, and lazy makes this
         * happen once, on first use.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(utsArrayOf(), utsArrayOf(
                GenApp.styles
            ))
        }
        /**
         * The options below declare no props, emits, inject or local components, so the page takes
         * no input other than the onLoad query.
         */
        var inheritAttrs = true
        var inject : Map<String, Map<String, Any?>> = utsMapOf()
        var emits : Map<String, Any?> = utsMapOf()
        /**
         * _nP is given an empty map, so no props are declared.
         */
        var props = _nP(utsMapOf())
        /**
         * Empty because no props are declared for casting.
         */
        var propsNeedCastKeys = utsArrayOf<String>()
        var components : Map<String, CreateVueComponent> = utsMapOf()
    }
}
