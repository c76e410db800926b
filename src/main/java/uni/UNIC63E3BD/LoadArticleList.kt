/*
 * Fetches one page of songs for a genre and stores it in musicSongState.articles. The genre is
 * picked at random from the configured ids, or else from the loaded categories, and falls back to
 * 27. A page that extends the list keeps the genre of the earlier pages. The response is parsed
 * into DataList and passed through loadDataExt with the response ext. The result then replaces or
 * extends the articles. Any exception is logged, and state is left unchanged.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.parseInt
import io.dcloud.uts.times

suspend fun loadArticleListBody(refresh: Boolean) {
	// Local holder shaped like the response payload: a datas array of MusicSong, null when absent.
	class DataList(var datas: UTSArray<MusicSong>? = null) : UTSObject()
	try {
		val defaultGenreId: Number = 27
		var genreId: Number
		// pick a random genre: configured list first, then loaded categories
		val category = appConfigState.category
		val genres: UTSArray<String> = category?.datas ?: UTSArray()
		if (genres.length > 0) {
			// Math.floor gives 0..length-1, each equally likely; the clamp keeps it in range. With
			// 5 genres, random 0.95 gives floor(4.75) = 4.
			var randIndex = Math.floor(Math.random() * genres.length)
			if (randIndex >= genres.length) {
			    randIndex = randIndex - 1
			}
			genreId = parseInt(genres[randIndex])
			// Ids that are not numbers or not positive fall back to the default, so "abc" parses
			// to NaN and gives 27.
			if (isNaN(genreId) || genreId <= 0) {
			    genreId = defaultGenreId
			}
		} else if (musicSongState.cats.length > 0) {
			var randIndex = Math.floor(Math.random() * musicSongState.cats.length)
			if (randIndex >= musicSongState.cats.length) {
			    randIndex = randIndex - 1
			}
			// A category without a genreId becomes 0 and then takes the default.
			genreId = musicSongState.cats[randIndex].genreId ?: 0
			if (genreId <= 0) {
			    genreId = defaultGenreId
			}
		} else {
			genreId = defaultGenreId
		}
		// The next page keeps the genre of the list it extends.
		if (!refresh && musicSongState.articleId > 0) {
			genreId = musicSongState.articleId
		}
		val appName: String = category?.conf ?: "";
		/**
		 * If the category conf is empty, apiState.songKey is sent as appName.
		 */
		val appNameFinal = if (appName.length > 0) appName else apiState.songKey;
		var offset: Number
		if (refresh) {
			offset = 0; // 不需要前置列表信息
		} else {
			// Paging offset is the number of articles already held.
			offset = musicSongState.articles.length;
		}
		val limit: Number = 20
		val params = _uO(
			"appName" to appNameFinal,
			"offset" to offset,
			"limit" to limit,
			"genreId" to genreId,
		)
		val res = await(apiRequestCmd(ApiRequestCmd(songListByGenre, params)))
		/**
		 * Any error other than "ok" returns without touching the articles.
		 */
		if (res.err != "ok") {
			return
		}
		// convert the response payload into DataList
		val data = res.res
		val type = object : TypeToken<DataList>() {}.type
		var parsed: DataList? = null
		if (data != null) {
			try {
				// Arrays and booleans go through generic conversion. Any other payload is treated
				// as a UTSJSONObject and converted through JSON text.
				if (UTSArray.isArray(data)) {
					parsed = UTSObject.toGenericType(data, type)
				} else if (UTSAndroid.`typeof`(data) == "boolean") {
					parsed = UTSObject.toGenericType(data, type)
				} else {
					parsed = JSON.parse<DataList>((data as UTSJSONObject).toJSONObject().toJSONString())
				}
			} catch (e: Throwable) {
				debugLog("==> json data error", "" + e)
			}
		}
		/**
		 * A null payload or a failed parse stops here, so the current articles are kept.
		 */
		val list = parsed ?: return
		/**
		 * If ext is not a UTSJSONObject, the cast throws and the outer catch logs it.
		 */
		val songList = loadDataExt(list.datas, res.ext as UTSJSONObject)
		if (refresh) {
			musicSongState.articles = songList
		} else {
			musicSongState.articles = musicSongState.articles.concat(songList)
		}
		/**
		 * Stored so that the next page request reuses this genre.
		 */
		musicSongState.articleId = genreId;
	} catch (e: Throwable) {
		debugLog("==> load article catch", e)
	}
}
