/*
 * Delegates to SoundManager.releaseAll, adding nothing of its own.
 */
package unnamed

/**
 * Frees the short sound-effect players (answer, error, red-packet sounds) that the quiz pages
 * leave behind when the user comes back to a page that plays none; the background music is kept.
 */
object ReleaseHelper {

    @JvmStatic
    fun releaseAll() = SoundManager.releaseAll()
}
