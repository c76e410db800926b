/*
 * Holds the status text, the category list, the top, hot and article song lists and two numeric
 * ids as a reactive object. The constructor overwrites all seven defaults, and __v_create yields
 * the MusicSongStateReactiveObject wrapper for reactive access.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class MusicSongState : UTSReactiveObject {
    constructor(status: String, cats: UTSArray<MusicCategory>, tops: UTSArray<MusicSong>, topId: Number, hots: UTSArray<MusicSong>, articles: UTSArray<MusicSong>, articleId: Number) : super() {
        this.status = status
        this.cats = cats
        this.tops = tops
        this.topId = topId
        this.hots = hots
        this.articles = articles
        this.articleId = articleId
    }
    @JsonNotNull
    open var status: String = ""
    @JsonNotNull
    open var cats: UTSArray<MusicCategory> = UTSArray()
    @JsonNotNull
    open var tops: UTSArray<MusicSong> = UTSArray()
    @JsonNotNull
    open var topId: Number = 0
    @JsonNotNull
    open var hots: UTSArray<MusicSong> = UTSArray()
    @JsonNotNull
    open var articles: UTSArray<MusicSong> = UTSArray()
    @JsonNotNull
    open var articleId: Number = 0
    /**
     * Each call returns a new wrapper around this same instance, carrying the given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MusicSongStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
