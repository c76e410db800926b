/*
 * Renders the root tab page: a full-screen page with a launch image over a black background that
 * holds three tab content components, an optional play bar and the tab bar. The active tab comes
 * from the shared appPageState.tabKey, read through a computed so the render closure reruns when
 * it changes. Each tab component gets show true only when its key matches, so all three are always
 * rendered and only their show prop flips. The play bar appears only while playerState.playList
 * has entries. Setup runs once per instance and returns the render closure used for every
 * re-render.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo

open class GenPagesIndexIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        var setup: (GenPagesIndexIndex) -> Any? = fun(__props: GenPagesIndexIndex): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexIndex;
            __ins.renderCache;
            val tabLoad = reactive(TabPageLoad(
                music = false,
                creation = false,
                profile = false
            ));
            val tabKey = computed(fun(): String {
                return appPageState.tabKey;
            }
            );
            // Example: with one song in playList the length is 1 and the play bar is shown, while
            // an empty list gives 0 and hides it.
            val showPlayBar = computed(fun(): Boolean {
                return playerState.playList.length > 0;
            }
            );
            return fun(): Any? {
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass);
                val _component_pm_page = resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass);
                // The image and background props put the launch picture in aspect-fill mode over
                // black behind every tab.
                return _cV(_component_pm_page, _uM("image" to "launch.png", "image-mode" to "aspectFill", "background" to "#000000"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cV(_component_pm_view, _uM("layout" to "relative w-full flex-1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Patch flag 8 marks only props as dynamic, and the array names them, so
                        // an update compares just show. For example, when tabKey becomes
                        // "creation" the music tab gets show false and the creation tab gets true.
                        return _uA(_cV(unref(GenPagesIndexMusicIndexClass), _uM("show" to (unref(tabKey) == "music")), null, 8, _uA(
                            "show"
                        )), _cV(unref(GenPagesIndexCreationIndexClass), _uM("show" to (unref(tabKey) == "creation")), null, 8, _uA(
                            "show"
                        )), _cV(unref(GenPagesIndexProfileIndexClass), _uM("show" to (unref(tabKey) == "profile")), null, 8, _uA(
                            "show"
                        )));
                    }
                    ), "_" to 1)), if (isTrue(unref(showPlayBar))) {
                        // Key 0 identifies this v-if branch, so it is swapped with the placeholder
                        // below instead of being patched into it.
                        _cV(unref(GenPagesPlayBarIndexClass), _uM("key" to 0));
                    } else {
                        // This comment placeholder keeps the child slot filled when the play bar
                        // is hidden, so the tab bar after it keeps the same position.
                        _cC("v-if", true);
                    }
                    , _cV(unref(GenPagesIndexTabIndexClass)));
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys = _uA<String>();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * The styles are built on first access; this page adds no rules of its own and takes those
         * of GenApp.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(), _uA(GenApp.styles))
        }
    }
}
