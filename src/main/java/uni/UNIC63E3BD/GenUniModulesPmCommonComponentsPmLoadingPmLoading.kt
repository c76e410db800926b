/*
 * Shows a loading icon inside a pm-view and spins it while the animating prop is true. A type of
 * "frame" turns the icon 5 degrees on each animation frame. Any other type, null included, uses
 * timers that add 360 degrees and lets the CSS transition in styles0 smooth each turn. Both modes
 * share one reactive rotation record, and the watch, onMounted and onUnmounted all go through
 * handleStart or handleStop, which pick the mode from the current type.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.runtime.UniImageElement
import io.dcloud.uniapp.runtime.cancelAnimationFrame
import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString

/**
 * Each prop is read through the $props delegate; layout and debug satisfy PMLayout and feed both
 * the outer pm-view and the icon's parsed layout.
 */
open class GenUniModulesPmCommonComponentsPmLoadingPmLoading : VueComponent, PMLayout {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: String? by `$props`
    open var animating: Any? by `$props`
    open var icon: String? by `$props`
    open var iconSize: Any? by `$props`
    override var layout: String? by `$props`
    override var debug: String? by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenUniModulesPmCommonComponentsPmLoadingPmLoading) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesPmCommonComponentsPmLoadingPmLoading
            val _cache = __ins.renderCache
            val props = __props
            val pmIconRef = ref<UniImageElement?>(null)
            // timer holds the timeout or interval id of transition mode, taskId the pending frame
            // request of frame mode, and angle the total turn in degrees. Zero ids mean idle, and
            // because the record is reactive, _isAnimating recomputes when they change.
            val rotation = reactive(LoadingAnimation(timer = 0, taskId = 0, angle = 0))
            // frameMode and transitionMode are exact opposites, so handleStart and handleStop run
            // exactly one branch.
            val frameMode = computed(fun(): Boolean {
                return props.type == "frame"
            }
            )
            val transitionMode = computed(fun(): Boolean {
                return props.type != "frame"
            }
            )
            // A null icon falls back to common/loading.svg before parseImageSrc resolves it.
            val iconSrc = computed(fun(): String {
                return parseImageSrc(props.icon ?: "common/loading.svg")
            }
            )
            val iconMode = computed(fun(): String {
                return "aspectFit"
            }
            )
            // With type unset and an iconSize whose string form is "24", this yields "size-24
            // pm_loading_animation". In frame mode the transition class is left out, so each 5
            // degree step applies at once.
            val iconLayout = computed(fun(): ParseResult {
                val _names = UTSArray<String>()
                if (props.iconSize != null) {
                    _names.push("size-" + getAttrValueString(props.iconSize))
                }
                if (transitionMode.value) {
                    _names.push("pm_loading_animation")
                }
                return parseLayout(_names.filter(fun(it): Boolean {
                    return it.length > 0
                }
                ).join(" "), ParseOption(debug = props.debug ?: ""))
            }
            )
            // Adds to the running angle instead of setting it, so the transform only grows: after
            // three transition jumps the style is rotate(1080deg). The style write is skipped
            // while the ref is unset, but the angle still grows.
            val handleRotateFrame = fun(value: Number) {
                rotation.angle += value
                pmIconRef.value?.style?.setProperty("transform", "rotate(" + rotation.angle.toString(10) + "deg)")
            }
            // After a 100 ms delay the icon jumps 360 degrees, then another 360 every 1500 ms. The
            // 1500 ms linear transition in styles0 turns each jump into one smooth turn, so the
            // interval and transitionDuration must stay equal. The pending delay's id is held in
            // timer too, so a stop within the 100 ms clears it and no interval starts later.
            val handleStartRotate = fun(){
                rotation.timer = setTimeout(fun(){
                    handleRotateFrame(360)
                    rotation.timer = setInterval(fun(){
                        handleRotateFrame(360)
                    }, 1500)
                }
                , 100)
            }
            // Clears whichever id timer holds and sets it back to zero, so _isAnimating turns
            // false and a later start is allowed.
            val handleStopRotate = fun(){
                if (rotation.timer > 0) {
                    clearInterval(rotation.timer)
                    rotation.timer = 0
                }
            }
            // Declared first as an empty var so the lambda assigned below can call itself through
            // this name.
            var handleStartRAF = fun(){}
            // Rotates the icon a few degrees on every animation frame and schedules the next frame
            handleStartRAF = fun(){
                // taskId is overwritten each frame with the newest request, so handleStopRAF
                // cancels the one still pending. The loop keeps scheduling while the ref is null
                // and only skips the turn.
                rotation.taskId = requestAnimationFrame(fun(timestamp: Number){
                    if (pmIconRef.value != null) {
                        handleRotateFrame(5)
                    }
                    handleStartRAF()
                }
                )
            }
            val handleStopRAF = fun(){
                cancelAnimationFrame(rotation.taskId)
                rotation.taskId = 0
            }
            val handleStart = fun(){
                if (frameMode.value) {
                    handleStartRAF()
                }
                if (transitionMode.value) {
                    handleStartRotate()
                }
            }
            val handleStop = fun(){
                if (frameMode.value) {
                    handleStopRAF()
                }
                if (transitionMode.value) {
                    handleStopRotate()
                }
            }
            // Running means either mode holds a nonzero id; angle plays no part.
            val _isAnimating = computed(fun(): Boolean {
                if (rotation.timer > 0) {
                    return true
                }
                return rotation.taskId > 0
            }
            )
            // animating may arrive as String, Number or Boolean, and getAttrValueBoolean reduces
            // it to one flag.
            val _animating = computed(fun(): Boolean {
                return getAttrValueBoolean(props.animating)
            }
            )
            // Returns early when the requested state already holds. A repeated start therefore
            // cannot create a second interval or frame loop, and a stop while idle does nothing.
            val handleAnimatingChange = fun(value: Boolean){
                if (value == _isAnimating.value) {
                    return
                }
                if (value) {
                    handleStart()
                } else {
                    handleStop()
                }
            }
            watch(_animating, handleAnimatingChange)
            // The watch reacts only to later changes, so mounting applies the initial value once
            // the image ref is bound.
            onMounted(fun(){
                handleAnimatingChange(_animating.value)
            }
            )
            // Stopping on unmount keeps timers and frame requests from acting on a removed
            // element.
            onUnmounted(fun(){
                handleStop()
            }
            )
            return fun(): Any? {
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                // The outer pm-view always gets "relative row" ahead of the caller's layout. The
                // single image receives the ref, the parsed class and style, and the computed mode
                // and src.
                return _cV(_component_pm_view, _uM("layout" to "relative row " + (_ctx.layout ?: ""), "debug" to _ctx.debug, "click-stop" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    return _uA(
                        _cE("image", _uM("ref_key" to "pmIconRef", "ref" to pmIconRef, "class" to _nC(iconLayout.value.`class`), "style" to _nS(iconLayout.value.style), "mode" to iconMode.value, "src" to iconSrc.value), null, 14, _uA(
                            "mode",
                            "src"
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "layout",
                    "debug"
                ))
            }
        }
        /**
         * Built once, on first access, by normalizing styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // The @TRANSITION entry repeats the class's transition settings. Changing the
                // duration means editing both entries as well as the interval in
                // handleStartRotate.
                return _uM("pm_loading_animation" to _pS(_uM("transform" to "rotate(0deg)", "transitionProperty" to "transform", "transitionDelay" to "0ms", "transitionDuration" to "1500ms", "transitionTimingFunction" to "linear")), "@TRANSITION" to _uM("pm_loading_animation" to _uM("property" to "transform", "delay" to "0ms", "duration" to "1500ms", "timingFunction" to "linear")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("type" to _uM("type" to "String", "required" to false), "animating" to _uM("type" to _uA(
            "String",
            "Number",
            "Boolean"
        ), "required" to false), "icon" to _uM("type" to "String", "required" to false), "iconSize" to _uM("type" to _uA(
            "String",
            "Number"
        ), "required" to false), "layout" to _uM("type" to "String", "required" to false), "debug" to _uM("type" to "String", "required" to false)))
        /**
         * Only animating is listed here, the one prop declared with String, Number and Boolean
         * types.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "animating"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
