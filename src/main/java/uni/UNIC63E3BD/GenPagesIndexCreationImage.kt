/*
 * Shows a square upload box that either invites the user to pick a photo or displays the chosen
 * picture filling the box. The computed imageSrc resolves one display URL from two fields of the
 * shared musicState: a locally picked file in image and a stored reference in imageSign. Tapping
 * the box runs pickImage, which asks chooseImagePicker for one file and writes it into musicState.
 * That write changes imageSrc, and the render function switches between the empty prompt and the
 * picture by checking whether imageSrc is empty.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesIndexCreationImage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var setup = fun(__props: GenPagesIndexCreationImage): Any {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesIndexCreationImage
            val _cache = __ins.renderCache
            // A picked file in musicState.image wins over imageSign, and both pass through
            // apiImageSrc. When both are empty, the result is "", which the render treats as
            // having no image.
            val imageSrc = computed(fun(): String {
                if (musicState.image.length > 0) {
                    return apiImageSrc(musicState.image);
                } else {
                    if (musicState.imageSign.length > 0) {
                        return apiImageSrc(musicState.imageSign);
                    }
                }
                return "";
            }
            );
            // The picker is called with the tag "creation" and a count of 1, and only the first
            // returned path is used. An empty result leaves musicState untouched.
            val pickImage = fun() {
                chooseImagePicker("creation", 1).then(fun(files: UTSArray<String>) {
                    if (files.length > 0) {
                        musicState.image = files[0];
                        // Clearing imageSign after a pick leaves musicState.image as the only
                        // image source held in state.
                        musicState.imageSign = "";
                    }
                }
                );
            }
            ;
            return fun(): Any {
                var _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass);
                var _component_pm_image = resolveEasyComponent("pm-image", GenUniModulesPmCommonComponentsPmImagePmImageClass);
                var _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                return _cV(_component_pm_view, _uM("layout" to "page-content column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The onClick on the box opens the picker, so tapping again while a picture is
                    // shown replaces it.
                    return _uA(_cV(_component_pm_text, _uM("layout" to "text-24-white", "text" to "上传照片，一键AI生成专属歌曲")), _cV(_component_pm_view, _uM("layout" to "w-300 h-300 m-30 rounded bg-[#ffffff11] border-solid-0.5-[#c9c9c988] column", "onClick" to pickImage), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The plus icon and the "上传图片" caption appear only while imageSrc is
                        // empty. The picture appears only when it is non-empty, so the two states
                        // never render together.
                        return _uA(if (unref(imageSrc).length <= 0) {
                            _cV(_component_pm_image, _uM("key" to 0, "layout" to "size-40 m-10", "src" to "common/plus.svg"));
                        } else {
                            // Each hidden branch renders a "v-if" comment placeholder, so the
                            // three children keep fixed positions and the keys 0, 1 and 2 stay
                            // aligned across renders.
                            _cC("v-if", true);
                        }, if (unref(imageSrc).length <= 0) {
                            _cV(_component_pm_text, _uM("key" to 1, "layout" to "text-24-[#ffffffaa] p-10", "text" to "上传图片"));
                        } else {
                            _cC("v-if", true);
                        }, if (unref(imageSrc).length > 0) {
                            // Only src is listed as dynamic, so an update re-checks just the image
                            // source. aspectFill makes the photo fill the whole box.
                            _cV(_component_pm_image, _uM("key" to 2, "layout" to "size-full", "src" to unref(imageSrc), "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            ));
                        } else {
                            _cC("v-if", true);
                        });
                    }
                    ), "_" to 1)));
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA());
        }
        ;
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys = _uA<String>();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
