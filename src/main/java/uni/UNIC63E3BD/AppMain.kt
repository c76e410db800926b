/*
 * Wires up the app's start for the runtime. It wraps the root GenApp class and 57 page and
 * component classes with CreateVueComponent. Each wrapper pairs a class with a lambda that builds
 * its options and a lambda that constructs the instance. definePageRoutes pushes 15 of those
 * wrappers, one per page path, into the shared __uniRoutes list, and defineAppConfig writes the
 * entry path into __uniConfig. main runs those two steps before it creates the app from
 * GenAppClass and mounts it, so both shared objects are filled in by the time mount runs. The
 * top-level vals are initialized in text order when the file's class is first loaded, which
 * happens at the latest when main is called.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.UniVueApp
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.createSSRApp
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * The app's start: the registration of the app and of every page and component class, the page
 * routes and the app settings, and main(), which the runtime calls to start the app.
 */
val GenAppClass = CreateVueComponent(GenApp::class.java, fun(): VueComponentOptions {
    // The root wrapper gets an empty VueComponentOptions. Unlike the 57 wrappers below, it
    // forwards no inheritAttrs, props, propsNeedCastKeys, emits or setup, so the root takes
    // whatever defaults the VueComponentOptions constructor gives those parameters.
    return VueComponentOptions()
}, fun(instance, renderer): GenApp {
    // The factory ignores renderer and builds GenApp from instance alone. The fifteen routed page
    // wrappers that follow pass both arguments, and the 42 wrappers from
    // GenPagesIndexCreationAudioClass on pass only instance. When a constructor changes, its
    // factory here must change to match it.
    return GenApp(instance)
})

/**
 * Every wrapper below has the same three parts: the class object, an options lambda, and a factory
 * lambda taking (instance, renderer). The class named in all three places must be the same type,
 * or the setup cast fails at run time. This wrapper backs the route pages/feedback/index pushed in
 * definePageRoutes.
 */
val GenPagesFeedbackIndexClass = CreateVueComponent(GenPagesFeedbackIndex::class.java, fun(): VueComponentOptions {
    // The options are read through the class name rather than from an instance, so they are fixed
    // per class. setup receives the instance typed as VueComponent and casts it to
    // GenPagesFeedbackIndex; if it is ever handed another type, the cast throws
    // ClassCastException. Each call of the options lambda builds a new VueComponentOptions.
    return VueComponentOptions(inheritAttrs = GenPagesFeedbackIndex.inheritAttrs, props = GenPagesFeedbackIndex.props, propsNeedCastKeys = GenPagesFeedbackIndex.propsNeedCastKeys, emits = GenPagesFeedbackIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesFeedbackIndex.setup(props as GenPagesFeedbackIndex) })
}, fun(instance, renderer): GenPagesFeedbackIndex { return GenPagesFeedbackIndex(instance, renderer) })

/**
 * Backs pages/index/index, one of the nine routes whose style carries only navigationStyle custom
 * and no transparent content background.
 */
val GenPagesIndexIndexClass = CreateVueComponent(GenPagesIndexIndex::class.java, fun(): VueComponentOptions {
    // GenPagesIndexIndex is a different class from GenPagesIndexCreationIndex, which is registered
    // further down and has no route.
    return VueComponentOptions(inheritAttrs = GenPagesIndexIndex.inheritAttrs, props = GenPagesIndexIndex.props, propsNeedCastKeys = GenPagesIndexIndex.propsNeedCastKeys, emits = GenPagesIndexIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexIndex.setup(props as GenPagesIndexIndex) })
}, fun(instance, renderer): GenPagesIndexIndex { return GenPagesIndexIndex(instance, renderer) })

/**
 * Backs pages/index/session, one of the six routes pushed with backgroundColorContent transparent.
 */
val GenPagesIndexSessionClass = CreateVueComponent(GenPagesIndexSession::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexSession.inheritAttrs, props = GenPagesIndexSession.props, propsNeedCastKeys = GenPagesIndexSession.propsNeedCastKeys, emits = GenPagesIndexSession.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexSession.setup(props as GenPagesIndexSession) })
}, fun(instance, renderer): GenPagesIndexSession { return GenPagesIndexSession(instance, renderer) })

/**
 * Backs pages/launch/agree, a transparent-background route. It is not the entry page;
 * defineAppConfig names the launch index, which is wrapped next.
 */
val GenPagesLaunchAgreeClass = CreateVueComponent(GenPagesLaunchAgree::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesLaunchAgree.inheritAttrs, props = GenPagesLaunchAgree.props, propsNeedCastKeys = GenPagesLaunchAgree.propsNeedCastKeys, emits = GenPagesLaunchAgree.emits, setup = fun(props: VueComponent): Any? { return GenPagesLaunchAgree.setup(props as GenPagesLaunchAgree) })
}, fun(instance, renderer): GenPagesLaunchAgree { return GenPagesLaunchAgree(instance, renderer) })

/**
 * Backs pages/launch/index. defineAppConfig names this path as the entry page, and it is the first
 * route definePageRoutes pushes. If this path is renamed, both places must change together.
 */
val GenPagesLaunchIndexClass = CreateVueComponent(GenPagesLaunchIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesLaunchIndex.inheritAttrs, props = GenPagesLaunchIndex.props, propsNeedCastKeys = GenPagesLaunchIndex.propsNeedCastKeys, emits = GenPagesLaunchIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesLaunchIndex.setup(props as GenPagesLaunchIndex) })
}, fun(instance, renderer): GenPagesLaunchIndex { return GenPagesLaunchIndex(instance, renderer) })

/**
 * Backs pages/login/agree, a transparent-background route, like the other agree pages for launch
 * and payment.
 */
val GenPagesLoginAgreeClass = CreateVueComponent(GenPagesLoginAgree::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesLoginAgree.inheritAttrs, props = GenPagesLoginAgree.props, propsNeedCastKeys = GenPagesLoginAgree.propsNeedCastKeys, emits = GenPagesLoginAgree.emits, setup = fun(props: VueComponent): Any? { return GenPagesLoginAgree.setup(props as GenPagesLoginAgree) })
}, fun(instance, renderer): GenPagesLoginAgree { return GenPagesLoginAgree(instance, renderer) })

/**
 * Backs pages/login/index, pushed with only the custom navigation style.
 */
val GenPagesLoginIndexClass = CreateVueComponent(GenPagesLoginIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesLoginIndex.inheritAttrs, props = GenPagesLoginIndex.props, propsNeedCastKeys = GenPagesLoginIndex.propsNeedCastKeys, emits = GenPagesLoginIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesLoginIndex.setup(props as GenPagesLoginIndex) })
}, fun(instance, renderer): GenPagesLoginIndex { return GenPagesLoginIndex(instance, renderer) })

/**
 * Backs pages/menu/index, a transparent-background route. GenPagesMenuModalClass and
 * GenPagesMenuMusicClass further down are separate wrappers and have no route.
 */
val GenPagesMenuIndexClass = CreateVueComponent(GenPagesMenuIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesMenuIndex.inheritAttrs, props = GenPagesMenuIndex.props, propsNeedCastKeys = GenPagesMenuIndex.propsNeedCastKeys, emits = GenPagesMenuIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesMenuIndex.setup(props as GenPagesMenuIndex) })
}, fun(instance, renderer): GenPagesMenuIndex { return GenPagesMenuIndex(instance, renderer) })

/**
 * Backs pages/payment/agree, a transparent-background route.
 */
val GenPagesPaymentAgreeClass = CreateVueComponent(GenPagesPaymentAgree::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPaymentAgree.inheritAttrs, props = GenPagesPaymentAgree.props, propsNeedCastKeys = GenPagesPaymentAgree.propsNeedCastKeys, emits = GenPagesPaymentAgree.emits, setup = fun(props: VueComponent): Any? { return GenPagesPaymentAgree.setup(props as GenPagesPaymentAgree) })
}, fun(instance, renderer): GenPagesPaymentAgree { return GenPagesPaymentAgree(instance, renderer) })

/**
 * Backs pages/payment/index, pushed with only the custom navigation style.
 */
val GenPagesPaymentIndexClass = CreateVueComponent(GenPagesPaymentIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPaymentIndex.inheritAttrs, props = GenPagesPaymentIndex.props, propsNeedCastKeys = GenPagesPaymentIndex.propsNeedCastKeys, emits = GenPagesPaymentIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesPaymentIndex.setup(props as GenPagesPaymentIndex) })
}, fun(instance, renderer): GenPagesPaymentIndex { return GenPagesPaymentIndex(instance, renderer) })

/**
 * Backs pages/play/index. The play bar, control, info, lyrics and tools wrappers registered later
 * have no route of their own.
 */
val GenPagesPlayIndexClass = CreateVueComponent(GenPagesPlayIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPlayIndex.inheritAttrs, props = GenPagesPlayIndex.props, propsNeedCastKeys = GenPagesPlayIndex.propsNeedCastKeys, emits = GenPagesPlayIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesPlayIndex.setup(props as GenPagesPlayIndex) })
}, fun(instance, renderer): GenPagesPlayIndex { return GenPagesPlayIndex(instance, renderer) })

/**
 * Backs pages/play/playlist, the last of the six transparent-background routes in push order.
 */
val GenPagesPlayPlaylistClass = CreateVueComponent(GenPagesPlayPlaylist::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPlayPlaylist.inheritAttrs, props = GenPagesPlayPlaylist.props, propsNeedCastKeys = GenPagesPlayPlaylist.propsNeedCastKeys, emits = GenPagesPlayPlaylist.emits, setup = fun(props: VueComponent): Any? { return GenPagesPlayPlaylist.setup(props as GenPagesPlayPlaylist) })
}, fun(instance, renderer): GenPagesPlayPlaylist { return GenPagesPlayPlaylist(instance, renderer) })

/**
 * Backs pages/settings/index, pushed with only the custom navigation style.
 */
val GenPagesSettingsIndexClass = CreateVueComponent(GenPagesSettingsIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesSettingsIndex.inheritAttrs, props = GenPagesSettingsIndex.props, propsNeedCastKeys = GenPagesSettingsIndex.propsNeedCastKeys, emits = GenPagesSettingsIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesSettingsIndex.setup(props as GenPagesSettingsIndex) })
}, fun(instance, renderer): GenPagesSettingsIndex { return GenPagesSettingsIndex(instance, renderer) })

/**
 * Backs pages/user/index, which is separate from GenPagesIndexProfileUserClass further down.
 */
val GenPagesUserIndexClass = CreateVueComponent(GenPagesUserIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesUserIndex.inheritAttrs, props = GenPagesUserIndex.props, propsNeedCastKeys = GenPagesUserIndex.propsNeedCastKeys, emits = GenPagesUserIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesUserIndex.setup(props as GenPagesUserIndex) })
}, fun(instance, renderer): GenPagesUserIndex { return GenPagesUserIndex(instance, renderer) })

/**
 * Backs pages/web/index, the last route pushed and the last of the fifteen routed wrappers. From
 * the next wrapper on, every factory drops renderer.
 */
val GenPagesWebIndexClass = CreateVueComponent(GenPagesWebIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesWebIndex.inheritAttrs, props = GenPagesWebIndex.props, propsNeedCastKeys = GenPagesWebIndex.propsNeedCastKeys, emits = GenPagesWebIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesWebIndex.setup(props as GenPagesWebIndex) })
}, fun(instance, renderer): GenPagesWebIndex { return GenPagesWebIndex(instance, renderer) })

/**
 * This is the first of 42 wrappers whose factory calls a one-argument constructor and ignores
 * renderer. None of them is pushed in definePageRoutes, so none has a page path of its own here.
 * The thirteen GenPagesIndexCreation wrappers run from here through
 * GenPagesIndexCreationTitleClass.
 */
val GenPagesIndexCreationAudioClass = CreateVueComponent(GenPagesIndexCreationAudio::class.java, fun(): VueComponentOptions {
    // setup casts to GenPagesIndexCreationAudio, the same type the factory returns. The same
    // pairing of cast type and factory type holds on each options line below.
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationAudio.inheritAttrs, props = GenPagesIndexCreationAudio.props, propsNeedCastKeys = GenPagesIndexCreationAudio.propsNeedCastKeys, emits = GenPagesIndexCreationAudio.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationAudio.setup(props as GenPagesIndexCreationAudio) })
}, fun(instance, renderer): GenPagesIndexCreationAudio { return GenPagesIndexCreationAudio(instance) })

val GenPagesIndexCreationGenreClass = CreateVueComponent(GenPagesIndexCreationGenre::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationGenre.inheritAttrs, props = GenPagesIndexCreationGenre.props, propsNeedCastKeys = GenPagesIndexCreationGenre.propsNeedCastKeys, emits = GenPagesIndexCreationGenre.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationGenre.setup(props as GenPagesIndexCreationGenre) })
}, fun(instance, renderer): GenPagesIndexCreationGenre { return GenPagesIndexCreationGenre(instance) })

val GenPagesIndexCreationImageClass = CreateVueComponent(GenPagesIndexCreationImage::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationImage.inheritAttrs, props = GenPagesIndexCreationImage.props, propsNeedCastKeys = GenPagesIndexCreationImage.propsNeedCastKeys, emits = GenPagesIndexCreationImage.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationImage.setup(props as GenPagesIndexCreationImage) })
}, fun(instance, renderer): GenPagesIndexCreationImage { return GenPagesIndexCreationImage(instance) })

/**
 * GenPagesIndexCreationIndex is not GenPagesIndexIndex. Only the latter backs the route
 * pages/index/index, so mixing up the two in a route would mount the wrong component.
 */
val GenPagesIndexCreationIndexClass = CreateVueComponent(GenPagesIndexCreationIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationIndex.inheritAttrs, props = GenPagesIndexCreationIndex.props, propsNeedCastKeys = GenPagesIndexCreationIndex.propsNeedCastKeys, emits = GenPagesIndexCreationIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationIndex.setup(props as GenPagesIndexCreationIndex) })
}, fun(instance, renderer): GenPagesIndexCreationIndex { return GenPagesIndexCreationIndex(instance) })

val GenPagesIndexCreationInspirationClass = CreateVueComponent(GenPagesIndexCreationInspiration::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationInspiration.inheritAttrs, props = GenPagesIndexCreationInspiration.props, propsNeedCastKeys = GenPagesIndexCreationInspiration.propsNeedCastKeys, emits = GenPagesIndexCreationInspiration.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationInspiration.setup(props as GenPagesIndexCreationInspiration) })
}, fun(instance, renderer): GenPagesIndexCreationInspiration { return GenPagesIndexCreationInspiration(instance) })

val GenPagesIndexCreationLanguageClass = CreateVueComponent(GenPagesIndexCreationLanguage::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationLanguage.inheritAttrs, props = GenPagesIndexCreationLanguage.props, propsNeedCastKeys = GenPagesIndexCreationLanguage.propsNeedCastKeys, emits = GenPagesIndexCreationLanguage.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationLanguage.setup(props as GenPagesIndexCreationLanguage) })
}, fun(instance, renderer): GenPagesIndexCreationLanguage { return GenPagesIndexCreationLanguage(instance) })

/**
 * GenPagesIndexCreationLyrics is a different class from GenPagesPlayLyricsIndex, which is wrapped
 * later in the play group.
 */
val GenPagesIndexCreationLyricsClass = CreateVueComponent(GenPagesIndexCreationLyrics::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationLyrics.inheritAttrs, props = GenPagesIndexCreationLyrics.props, propsNeedCastKeys = GenPagesIndexCreationLyrics.propsNeedCastKeys, emits = GenPagesIndexCreationLyrics.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationLyrics.setup(props as GenPagesIndexCreationLyrics) })
}, fun(instance, renderer): GenPagesIndexCreationLyrics { return GenPagesIndexCreationLyrics(instance) })

val GenPagesIndexCreationMoodClass = CreateVueComponent(GenPagesIndexCreationMood::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationMood.inheritAttrs, props = GenPagesIndexCreationMood.props, propsNeedCastKeys = GenPagesIndexCreationMood.propsNeedCastKeys, emits = GenPagesIndexCreationMood.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationMood.setup(props as GenPagesIndexCreationMood) })
}, fun(instance, renderer): GenPagesIndexCreationMood { return GenPagesIndexCreationMood(instance) })

val GenPagesIndexCreationPromptClass = CreateVueComponent(GenPagesIndexCreationPrompt::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationPrompt.inheritAttrs, props = GenPagesIndexCreationPrompt.props, propsNeedCastKeys = GenPagesIndexCreationPrompt.propsNeedCastKeys, emits = GenPagesIndexCreationPrompt.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationPrompt.setup(props as GenPagesIndexCreationPrompt) })
}, fun(instance, renderer): GenPagesIndexCreationPrompt { return GenPagesIndexCreationPrompt(instance) })

val GenPagesIndexCreationSampleClass = CreateVueComponent(GenPagesIndexCreationSample::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationSample.inheritAttrs, props = GenPagesIndexCreationSample.props, propsNeedCastKeys = GenPagesIndexCreationSample.propsNeedCastKeys, emits = GenPagesIndexCreationSample.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationSample.setup(props as GenPagesIndexCreationSample) })
}, fun(instance, renderer): GenPagesIndexCreationSample { return GenPagesIndexCreationSample(instance) })

val GenPagesIndexCreationSubmitClass = CreateVueComponent(GenPagesIndexCreationSubmit::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationSubmit.inheritAttrs, props = GenPagesIndexCreationSubmit.props, propsNeedCastKeys = GenPagesIndexCreationSubmit.propsNeedCastKeys, emits = GenPagesIndexCreationSubmit.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationSubmit.setup(props as GenPagesIndexCreationSubmit) })
}, fun(instance, renderer): GenPagesIndexCreationSubmit { return GenPagesIndexCreationSubmit(instance) })

val GenPagesIndexCreationTimbreClass = CreateVueComponent(GenPagesIndexCreationTimbre::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationTimbre.inheritAttrs, props = GenPagesIndexCreationTimbre.props, propsNeedCastKeys = GenPagesIndexCreationTimbre.propsNeedCastKeys, emits = GenPagesIndexCreationTimbre.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationTimbre.setup(props as GenPagesIndexCreationTimbre) })
}, fun(instance, renderer): GenPagesIndexCreationTimbre { return GenPagesIndexCreationTimbre(instance) })

/**
 * This is the last of the thirteen creation wrappers; the four GenPagesIndexMusic wrappers follow.
 */
val GenPagesIndexCreationTitleClass = CreateVueComponent(GenPagesIndexCreationTitle::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexCreationTitle.inheritAttrs, props = GenPagesIndexCreationTitle.props, propsNeedCastKeys = GenPagesIndexCreationTitle.propsNeedCastKeys, emits = GenPagesIndexCreationTitle.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexCreationTitle.setup(props as GenPagesIndexCreationTitle) })
}, fun(instance, renderer): GenPagesIndexCreationTitle { return GenPagesIndexCreationTitle(instance) })

/**
 * These are the music group wrappers: cell, index, item and shortcut, in that order, all with the
 * one-argument factory.
 */
val GenPagesIndexMusicCellClass = CreateVueComponent(GenPagesIndexMusicCell::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexMusicCell.inheritAttrs, props = GenPagesIndexMusicCell.props, propsNeedCastKeys = GenPagesIndexMusicCell.propsNeedCastKeys, emits = GenPagesIndexMusicCell.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexMusicCell.setup(props as GenPagesIndexMusicCell) })
}, fun(instance, renderer): GenPagesIndexMusicCell { return GenPagesIndexMusicCell(instance) })

val GenPagesIndexMusicIndexClass = CreateVueComponent(GenPagesIndexMusicIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexMusicIndex.inheritAttrs, props = GenPagesIndexMusicIndex.props, propsNeedCastKeys = GenPagesIndexMusicIndex.propsNeedCastKeys, emits = GenPagesIndexMusicIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexMusicIndex.setup(props as GenPagesIndexMusicIndex) })
}, fun(instance, renderer): GenPagesIndexMusicIndex { return GenPagesIndexMusicIndex(instance) })

val GenPagesIndexMusicItemClass = CreateVueComponent(GenPagesIndexMusicItem::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexMusicItem.inheritAttrs, props = GenPagesIndexMusicItem.props, propsNeedCastKeys = GenPagesIndexMusicItem.propsNeedCastKeys, emits = GenPagesIndexMusicItem.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexMusicItem.setup(props as GenPagesIndexMusicItem) })
}, fun(instance, renderer): GenPagesIndexMusicItem { return GenPagesIndexMusicItem(instance) })

val GenPagesIndexMusicShortcutClass = CreateVueComponent(GenPagesIndexMusicShortcut::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexMusicShortcut.inheritAttrs, props = GenPagesIndexMusicShortcut.props, propsNeedCastKeys = GenPagesIndexMusicShortcut.propsNeedCastKeys, emits = GenPagesIndexMusicShortcut.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexMusicShortcut.setup(props as GenPagesIndexMusicShortcut) })
}, fun(instance, renderer): GenPagesIndexMusicShortcut { return GenPagesIndexMusicShortcut(instance) })

/**
 * These are the five GenPagesIndexProfile wrappers: creations, index, premium, task and user, all
 * without a route.
 */
val GenPagesIndexProfileCreationsClass = CreateVueComponent(GenPagesIndexProfileCreations::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexProfileCreations.inheritAttrs, props = GenPagesIndexProfileCreations.props, propsNeedCastKeys = GenPagesIndexProfileCreations.propsNeedCastKeys, emits = GenPagesIndexProfileCreations.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexProfileCreations.setup(props as GenPagesIndexProfileCreations) })
}, fun(instance, renderer): GenPagesIndexProfileCreations { return GenPagesIndexProfileCreations(instance) })

val GenPagesIndexProfileIndexClass = CreateVueComponent(GenPagesIndexProfileIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexProfileIndex.inheritAttrs, props = GenPagesIndexProfileIndex.props, propsNeedCastKeys = GenPagesIndexProfileIndex.propsNeedCastKeys, emits = GenPagesIndexProfileIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexProfileIndex.setup(props as GenPagesIndexProfileIndex) })
}, fun(instance, renderer): GenPagesIndexProfileIndex { return GenPagesIndexProfileIndex(instance) })

val GenPagesIndexProfilePremiumClass = CreateVueComponent(GenPagesIndexProfilePremium::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexProfilePremium.inheritAttrs, props = GenPagesIndexProfilePremium.props, propsNeedCastKeys = GenPagesIndexProfilePremium.propsNeedCastKeys, emits = GenPagesIndexProfilePremium.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexProfilePremium.setup(props as GenPagesIndexProfilePremium) })
}, fun(instance, renderer): GenPagesIndexProfilePremium { return GenPagesIndexProfilePremium(instance) })

val GenPagesIndexProfileTaskClass = CreateVueComponent(GenPagesIndexProfileTask::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexProfileTask.inheritAttrs, props = GenPagesIndexProfileTask.props, propsNeedCastKeys = GenPagesIndexProfileTask.propsNeedCastKeys, emits = GenPagesIndexProfileTask.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexProfileTask.setup(props as GenPagesIndexProfileTask) })
}, fun(instance, renderer): GenPagesIndexProfileTask { return GenPagesIndexProfileTask(instance) })

val GenPagesIndexProfileUserClass = CreateVueComponent(GenPagesIndexProfileUser::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexProfileUser.inheritAttrs, props = GenPagesIndexProfileUser.props, propsNeedCastKeys = GenPagesIndexProfileUser.propsNeedCastKeys, emits = GenPagesIndexProfileUser.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexProfileUser.setup(props as GenPagesIndexProfileUser) })
}, fun(instance, renderer): GenPagesIndexProfileUser { return GenPagesIndexProfileUser(instance) })

/**
 * GenPagesIndexTabIndex is a separate class from the shared
 * GenUniModulesPmCommonComponentsPmTabPmTab wrapped near the end.
 */
val GenPagesIndexTabIndexClass = CreateVueComponent(GenPagesIndexTabIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesIndexTabIndex.inheritAttrs, props = GenPagesIndexTabIndex.props, propsNeedCastKeys = GenPagesIndexTabIndex.propsNeedCastKeys, emits = GenPagesIndexTabIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesIndexTabIndex.setup(props as GenPagesIndexTabIndex) })
}, fun(instance, renderer): GenPagesIndexTabIndex { return GenPagesIndexTabIndex(instance) })

/**
 * GenPagesMenuModal and GenPagesMenuMusic share the menu prefix with the routed GenPagesMenuIndex
 * but are only wrapped here, not routed.
 */
val GenPagesMenuModalClass = CreateVueComponent(GenPagesMenuModal::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesMenuModal.inheritAttrs, props = GenPagesMenuModal.props, propsNeedCastKeys = GenPagesMenuModal.propsNeedCastKeys, emits = GenPagesMenuModal.emits, setup = fun(props: VueComponent): Any? { return GenPagesMenuModal.setup(props as GenPagesMenuModal) })
}, fun(instance, renderer): GenPagesMenuModal { return GenPagesMenuModal(instance) })

val GenPagesMenuMusicClass = CreateVueComponent(GenPagesMenuMusic::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesMenuMusic.inheritAttrs, props = GenPagesMenuMusic.props, propsNeedCastKeys = GenPagesMenuMusic.propsNeedCastKeys, emits = GenPagesMenuMusic.emits, setup = fun(props: VueComponent): Any? { return GenPagesMenuMusic.setup(props as GenPagesMenuMusic) })
}, fun(instance, renderer): GenPagesMenuMusic { return GenPagesMenuMusic(instance) })

/**
 * These are the five play wrappers: bar, control, info, lyrics and tools, in that order. They sit
 * beside the routed pages/play/index without being routes themselves.
 */
val GenPagesPlayBarIndexClass = CreateVueComponent(GenPagesPlayBarIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPlayBarIndex.inheritAttrs, props = GenPagesPlayBarIndex.props, propsNeedCastKeys = GenPagesPlayBarIndex.propsNeedCastKeys, emits = GenPagesPlayBarIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesPlayBarIndex.setup(props as GenPagesPlayBarIndex) })
}, fun(instance, renderer): GenPagesPlayBarIndex { return GenPagesPlayBarIndex(instance) })

val GenPagesPlayControlIndexClass = CreateVueComponent(GenPagesPlayControlIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPlayControlIndex.inheritAttrs, props = GenPagesPlayControlIndex.props, propsNeedCastKeys = GenPagesPlayControlIndex.propsNeedCastKeys, emits = GenPagesPlayControlIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesPlayControlIndex.setup(props as GenPagesPlayControlIndex) })
}, fun(instance, renderer): GenPagesPlayControlIndex { return GenPagesPlayControlIndex(instance) })

val GenPagesPlayInfoIndexClass = CreateVueComponent(GenPagesPlayInfoIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPlayInfoIndex.inheritAttrs, props = GenPagesPlayInfoIndex.props, propsNeedCastKeys = GenPagesPlayInfoIndex.propsNeedCastKeys, emits = GenPagesPlayInfoIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesPlayInfoIndex.setup(props as GenPagesPlayInfoIndex) })
}, fun(instance, renderer): GenPagesPlayInfoIndex { return GenPagesPlayInfoIndex(instance) })

val GenPagesPlayLyricsIndexClass = CreateVueComponent(GenPagesPlayLyricsIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPlayLyricsIndex.inheritAttrs, props = GenPagesPlayLyricsIndex.props, propsNeedCastKeys = GenPagesPlayLyricsIndex.propsNeedCastKeys, emits = GenPagesPlayLyricsIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesPlayLyricsIndex.setup(props as GenPagesPlayLyricsIndex) })
}, fun(instance, renderer): GenPagesPlayLyricsIndex { return GenPagesPlayLyricsIndex(instance) })

val GenPagesPlayToolsIndexClass = CreateVueComponent(GenPagesPlayToolsIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenPagesPlayToolsIndex.inheritAttrs, props = GenPagesPlayToolsIndex.props, propsNeedCastKeys = GenPagesPlayToolsIndex.propsNeedCastKeys, emits = GenPagesPlayToolsIndex.emits, setup = fun(props: VueComponent): Any? { return GenPagesPlayToolsIndex.setup(props as GenPagesPlayToolsIndex) })
}, fun(instance, renderer): GenPagesPlayToolsIndex { return GenPagesPlayToolsIndex(instance) })

/**
 * The twelve GenUniModulesPmCommonComponents wrappers run from here to the end of the list, each
 * with the same one-argument factory shape and none of them routed.
 */
val GenUniModulesPmCommonComponentsPmBlurPmBlurClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmBlurPmBlur::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmBlurPmBlur.inheritAttrs, props = GenUniModulesPmCommonComponentsPmBlurPmBlur.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmBlurPmBlur.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmBlurPmBlur.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmBlurPmBlur.setup(props as GenUniModulesPmCommonComponentsPmBlurPmBlur) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmBlurPmBlur { return GenUniModulesPmCommonComponentsPmBlurPmBlur(instance) })

val GenUniModulesPmCommonComponentsPmButtonPmButtonClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmButtonPmButton::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmButtonPmButton.inheritAttrs, props = GenUniModulesPmCommonComponentsPmButtonPmButton.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmButtonPmButton.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmButtonPmButton.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmButtonPmButton.setup(props as GenUniModulesPmCommonComponentsPmButtonPmButton) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmButtonPmButton { return GenUniModulesPmCommonComponentsPmButtonPmButton(instance) })

val GenUniModulesPmCommonComponentsPmDialogPmDialogClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmDialogPmDialog::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmDialogPmDialog.inheritAttrs, props = GenUniModulesPmCommonComponentsPmDialogPmDialog.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmDialogPmDialog.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmDialogPmDialog.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmDialogPmDialog.setup(props as GenUniModulesPmCommonComponentsPmDialogPmDialog) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmDialogPmDialog { return GenUniModulesPmCommonComponentsPmDialogPmDialog(instance) })

/**
 * GenUniModulesPmCommonComponentsPmImagePmImage is a different class from
 * GenPagesIndexCreationImage, which is wrapped earlier.
 */
val GenUniModulesPmCommonComponentsPmImagePmImageClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmImagePmImage::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmImagePmImage.inheritAttrs, props = GenUniModulesPmCommonComponentsPmImagePmImage.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmImagePmImage.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmImagePmImage.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmImagePmImage.setup(props as GenUniModulesPmCommonComponentsPmImagePmImage) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmImagePmImage { return GenUniModulesPmCommonComponentsPmImagePmImage(instance) })

val GenUniModulesPmCommonComponentsPmLoadingPmLoadingClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmLoadingPmLoading::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmLoadingPmLoading.inheritAttrs, props = GenUniModulesPmCommonComponentsPmLoadingPmLoading.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmLoadingPmLoading.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmLoadingPmLoading.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmLoadingPmLoading.setup(props as GenUniModulesPmCommonComponentsPmLoadingPmLoading) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmLoadingPmLoading { return GenUniModulesPmCommonComponentsPmLoadingPmLoading(instance) })

val GenUniModulesPmCommonComponentsPmNavPmNavClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmNavPmNav::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmNavPmNav.inheritAttrs, props = GenUniModulesPmCommonComponentsPmNavPmNav.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmNavPmNav.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmNavPmNav.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmNavPmNav.setup(props as GenUniModulesPmCommonComponentsPmNavPmNav) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmNavPmNav { return GenUniModulesPmCommonComponentsPmNavPmNav(instance) })

val GenUniModulesPmCommonComponentsPmPagePmPageClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmPagePmPage::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmPagePmPage.inheritAttrs, props = GenUniModulesPmCommonComponentsPmPagePmPage.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmPagePmPage.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmPagePmPage.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmPagePmPage.setup(props as GenUniModulesPmCommonComponentsPmPagePmPage) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmPagePmPage { return GenUniModulesPmCommonComponentsPmPagePmPage(instance) })

val GenUniModulesPmCommonComponentsPmScrollPmScrollClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmScrollPmScroll::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmScrollPmScroll.inheritAttrs, props = GenUniModulesPmCommonComponentsPmScrollPmScroll.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmScrollPmScroll.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmScrollPmScroll.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmScrollPmScroll.setup(props as GenUniModulesPmCommonComponentsPmScrollPmScroll) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmScrollPmScroll { return GenUniModulesPmCommonComponentsPmScrollPmScroll(instance) })

val GenUniModulesPmCommonComponentsPmSheetPmSheetClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmSheetPmSheet::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmSheetPmSheet.inheritAttrs, props = GenUniModulesPmCommonComponentsPmSheetPmSheet.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmSheetPmSheet.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmSheetPmSheet.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmSheetPmSheet.setup(props as GenUniModulesPmCommonComponentsPmSheetPmSheet) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmSheetPmSheet { return GenUniModulesPmCommonComponentsPmSheetPmSheet(instance) })

/**
 * GenUniModulesPmCommonComponentsPmTabPmTab is a different class from GenPagesIndexTabIndex.
 */
val GenUniModulesPmCommonComponentsPmTabPmTabClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmTabPmTab::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmTabPmTab.inheritAttrs, props = GenUniModulesPmCommonComponentsPmTabPmTab.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmTabPmTab.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmTabPmTab.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmTabPmTab.setup(props as GenUniModulesPmCommonComponentsPmTabPmTab) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmTabPmTab { return GenUniModulesPmCommonComponentsPmTabPmTab(instance) })

val GenUniModulesPmCommonComponentsPmTextPmTextClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmTextPmText::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmTextPmText.inheritAttrs, props = GenUniModulesPmCommonComponentsPmTextPmText.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmTextPmText.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmTextPmText.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmTextPmText.setup(props as GenUniModulesPmCommonComponentsPmTextPmText) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmTextPmText { return GenUniModulesPmCommonComponentsPmTextPmText(instance) })

/**
 * This is the last wrapper. A new val that reads another top-level val must be declared below it,
 * because the vals are initialized in text order and a read of one not yet initialized sees null.
 */
val GenUniModulesPmCommonComponentsPmViewPmViewClass = CreateVueComponent(GenUniModulesPmCommonComponentsPmViewPmView::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(inheritAttrs = GenUniModulesPmCommonComponentsPmViewPmView.inheritAttrs, props = GenUniModulesPmCommonComponentsPmViewPmView.props, propsNeedCastKeys = GenUniModulesPmCommonComponentsPmViewPmView.propsNeedCastKeys, emits = GenUniModulesPmCommonComponentsPmViewPmView.emits, setup = fun(props: VueComponent): Any? { return GenUniModulesPmCommonComponentsPmViewPmView.setup(props as GenUniModulesPmCommonComponentsPmViewPmView) })
}, fun(instance, renderer): GenUniModulesPmCommonComponentsPmViewPmView { return GenUniModulesPmCommonComponentsPmViewPmView(instance) })

/**
 * Every page draws its own navigation bar. The dialog pages (opened with openDialogPage) have a
 * transparent background and draw their own mask.
 */
fun definePageRoutes() {
    // Each push appends one route in the order written, starting with the entry page. Route paths
    // are written without a leading slash, while the entry path in defineAppConfig is written with
    // one. All fifteen routes carry navigationStyle custom.
    __uniRoutes.push(UniPageRoute(path = "pages/launch/index", component = GenPagesLaunchIndexClass, style = _uM("navigationStyle" to "custom")))
    // This route adds backgroundColorContent transparent to the custom navigation style. Six
    // routes carry that pair: launch/agree, index/session, menu/index, login/agree, payment/agree
    // and play/playlist.
    __uniRoutes.push(UniPageRoute(path = "pages/launch/agree", component = GenPagesLaunchAgreeClass, style = _uM("navigationStyle" to "custom", "backgroundColorContent" to "transparent")))
    // This route has the plain custom style and no transparent content background, as do
    // launch/index, login, user, payment, settings, feedback, play and web index.
    __uniRoutes.push(UniPageRoute(path = "pages/index/index", component = GenPagesIndexIndexClass, style = _uM("navigationStyle" to "custom")))
    // index/session is the second transparent route and is pushed right after the index page it
    // sits beside.
    __uniRoutes.push(UniPageRoute(path = "pages/index/session", component = GenPagesIndexSessionClass, style = _uM("navigationStyle" to "custom", "backgroundColorContent" to "transparent")))
    // menu/index is transparent, matching the other dialog-style routes.
    __uniRoutes.push(UniPageRoute(path = "pages/menu/index", component = GenPagesMenuIndexClass, style = _uM("navigationStyle" to "custom", "backgroundColorContent" to "transparent")))
    // login/index uses the plain custom style.
    __uniRoutes.push(UniPageRoute(path = "pages/login/index", component = GenPagesLoginIndexClass, style = _uM("navigationStyle" to "custom")))
    // login/agree is transparent.
    __uniRoutes.push(UniPageRoute(path = "pages/login/agree", component = GenPagesLoginAgreeClass, style = _uM("navigationStyle" to "custom", "backgroundColorContent" to "transparent")))
    // user/index uses the plain custom style.
    __uniRoutes.push(UniPageRoute(path = "pages/user/index", component = GenPagesUserIndexClass, style = _uM("navigationStyle" to "custom")))
    // payment/index uses the plain custom style.
    __uniRoutes.push(UniPageRoute(path = "pages/payment/index", component = GenPagesPaymentIndexClass, style = _uM("navigationStyle" to "custom")))
    // payment/agree is transparent.
    __uniRoutes.push(UniPageRoute(path = "pages/payment/agree", component = GenPagesPaymentAgreeClass, style = _uM("navigationStyle" to "custom", "backgroundColorContent" to "transparent")))
    // settings/index uses the plain custom style.
    __uniRoutes.push(UniPageRoute(path = "pages/settings/index", component = GenPagesSettingsIndexClass, style = _uM("navigationStyle" to "custom")))
    // feedback/index uses the plain custom style.
    __uniRoutes.push(UniPageRoute(path = "pages/feedback/index", component = GenPagesFeedbackIndexClass, style = _uM("navigationStyle" to "custom")))
    // play/index uses the plain custom style; its playlist follows as a transparent route.
    __uniRoutes.push(UniPageRoute(path = "pages/play/index", component = GenPagesPlayIndexClass, style = _uM("navigationStyle" to "custom")))
    // play/playlist is the sixth and last transparent route.
    __uniRoutes.push(UniPageRoute(path = "pages/play/playlist", component = GenPagesPlayPlaylistClass, style = _uM("navigationStyle" to "custom", "backgroundColorContent" to "transparent")))
    // web/index is the fifteenth and last push; the fifteen routes match the fifteen wrappers
    // whose factories take renderer.
    __uniRoutes.push(UniPageRoute(path = "pages/web/index", component = GenPagesWebIndexClass, style = _uM("navigationStyle" to "custom")))
}

/**
 * Only the entry page is written here; this function assigns no other field of __uniConfig.
 */
fun defineAppConfig() {
    // This must name a path that definePageRoutes pushes; here it is the first route pushed,
    // pages/launch/index. main calls definePageRoutes before this, so the route is already in
    // __uniRoutes when the entry path is set.
    __uniConfig.entryPagePath = "/pages/launch/index"
}

/**
 * Builds the root app and hands it back inside a UTSJSONObject under the key "app". main reads it
 * back with that same key and casts it to UniVueApp, so the key and the stored type must stay in
 * step with main.
 */
fun createApp(): UTSJSONObject {
    // createSSRApp receives the GenAppClass wrapper, not a GenApp object. The instance itself
    // comes from the wrapper's factory, which ignores renderer.
    val app = createSSRApp(GenAppClass)
    return _uO("app" to app)
}

/**
 * This is the entry point the runtime calls with its IApp. The order is routes, then entry path,
 * then creating and mounting the app, so __uniRoutes and __uniConfig are filled in before mount
 * runs. The mount step casts the "app" value to UniVueApp, which throws if createApp stores
 * anything else or nothing under that key. It then passes app together with a new GenUniApp to
 * mount.
 */
fun main(app: IApp) {
    // Each call pushes all fifteen routes again without checking what is already in __uniRoutes,
    // so a second call of main would add duplicates.
    definePageRoutes()
    // This runs after the routes are pushed, so the entry path it sets already has a matching
    // route.
    defineAppConfig()
    (createApp()["app"] as UniVueApp).mount(app, GenUniApp())
}
