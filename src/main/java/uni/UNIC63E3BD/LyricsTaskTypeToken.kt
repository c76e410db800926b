/*
 * A subclass that keeps LyricsTask as a generic type readable at runtime.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

class LyricsTaskTypeToken: TypeToken<LyricsTask>();
