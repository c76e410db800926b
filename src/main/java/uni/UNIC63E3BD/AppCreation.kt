package uni.UNIC63E3BD

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.wrapUTSPromise

/**
 * The creation form's option tables, its style and model builders, and the promise forms of the
 * creation commands. The "default" genre, mood and language stand for "no choice" and are never sent.
 */
open class MusicLanguage(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var text: String
) : UTSObject()

open class MusicTimbre(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var text: String
) : UTSObject()

/**
 * What a submit came to: ok (read as success) or not, errZeroScore (read as payment: the score is too
 * low, so the payment page opens) and the message to show.
 */
open class TaskMusicResult(
    @JsonNotNull
    open var ok: Boolean,
    @JsonNotNull
    open var errZeroScore: Boolean,
    @JsonNotNull
    open var message: String
) : UTSObject() {
    open val success: Boolean get() = ok
    open val payment: Boolean get() = errZeroScore
}

val musicModes = _uA(
    MusicModal("simple", "简洁模式", "simple"),
    MusicModal("advance", "专业模式", "advance"),
    MusicModal("picture", "图片写歌", "picture")
)
// The value is the model sent with a creation; the default sends none.
val musicModals = _uA(
    MusicModal("default", "默认模型", ""),
    MusicModal("v1", "模型V1", "v1"),
    MusicModal("v2", "模型V2", "v2")
)
val musicGenreDefault = "default"
val musicGenres = _uA(
    MusicGenre("default", "", "默认"),
    MusicGenre("pop", "pop", "流行"),
    MusicGenre("rock", "rock", "摇滚"),
    MusicGenre("folk", "folk", "民谣"),
    MusicGenre("electronic", "electronic", "电子"),
    MusicGenre("rap", "rap", "说唱"),
    MusicGenre("jazz", "jazz", "爵士"),
    MusicGenre("classical", "classical", "古典")
)
val musicMoodDefault = "default"
val musicMoods = _uA(
    MusicMood("default", "", "默认"),
    MusicMood("happy", "happy", "快乐"),
    MusicMood("sad", "sad", "伤感"),
    MusicMood("calm", "calm", "平静"),
    MusicMood("romantic", "romantic", "浪漫"),
    MusicMood("energetic", "energetic", "激昂")
)
val musicLanguageDefault = "default"
val musicLanguages = _uA(
    MusicLanguage("default", "默认"),
    MusicLanguage("zh", "中文"),
    MusicLanguage("en", "英文"),
    MusicLanguage("ja", "日文"),
    MusicLanguage("ko", "韩文")
)

fun getMusicTimbres(): UTSArray<MusicTimbre> {
    return _uA(MusicTimbre("male", "男声"), MusicTimbre("female", "女声"))
}

fun getModel(): String {
    return musicModals.find(fun(modal: MusicModal): Boolean { return modal.key == musicState.modal })?.value ?: ""
}

/** The chosen genres' and moods' values, joined with ",". */
fun getSimpleStyles(): String {
    val styles = UTSArray<String>()
    musicGenres.forEach(fun(genre: MusicGenre) { if (genre.key != musicGenreDefault && musicState.genre.includes(genre.key)) styles.push(genre.value) })
    musicMoods.forEach(fun(mood: MusicMood) { if (mood.key != musicMoodDefault && musicState.mood.includes(mood.key)) styles.push(mood.value) })
    return styles.join(",")
}

/** The simple styles and the chosen timbre. */
fun getMusicStyles(): String {
    return _uA(getSimpleStyles(), musicState.timbre).filter(fun(style: String): Boolean { return style.length > 0 }).join(",")
}

/** The chosen language's key, or "" for the default. */
fun getMusicLanguage(): String {
    return musicLanguages.find(fun(language: MusicLanguage): Boolean { return language.key == musicState.language && language.key != musicLanguageDefault })?.key ?: ""
}

/** Clears the form after a submit; the mode and the model stay. */
fun musicClean() {
    musicState.title = ""
    musicState.prompt = ""
    musicState.lyrics = ""
    musicState.pured = false
    musicState.genre = _uA(musicGenreDefault)
    musicState.mood = _uA(musicMoodDefault)
    musicState.timbre = ""
    musicState.language = musicLanguageDefault
    musicState.image = ""
    musicState.imageSign = ""
    musicState.audio = null
    musicState.audioInfo = null
    musicState.audioSign = ""
}

val createMusicWithSimple = fun(): UTSPromise<ApiRequestCmd?> {
    return wrapUTSPromise(suspend { createMusicWithSimpleCmd() })
}
val createMusicWithCustom = fun(): UTSPromise<ApiRequestCmd?> {
    return wrapUTSPromise(suspend { createMusicWithCustomCmd() })
}
val createMusicFromImage = fun(): UTSPromise<ApiRequestCmd?> {
    return wrapUTSPromise(suspend { createMusicFromImageCmd() })
}
val taskMusicSubmit = fun(): UTSPromise<TaskMusicResult> {
    return wrapUTSPromise(suspend { taskMusicSubmitFlow() })
}
val generateLyrics = fun(prompt: String): UTSPromise<Unit> {
    return wrapUTSPromise(suspend { generateLyricsFlow(prompt) })
}
val generateByImage = fun(req: ApiGenerateImageReq): UTSPromise<ApiGenerateImageResult?> {
    return wrapUTSPromise(suspend { generateByImageResult(req) })
}
val lyricsDetectLanguage = fun(req: LyricsDetectReq): UTSPromise<LyricsDetectResult?> {
    return wrapUTSPromise(suspend { lyricsDetectLanguageBody(req) })
}
