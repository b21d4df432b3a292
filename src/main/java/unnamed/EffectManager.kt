/*
 * Holds nothing; pauseBackgroundMusic only forwards to SoundManager's call of that name.
 */
package unnamed

/**
 * [SoundManager] under the name the splash presenter uses.
 */
object EffectManager {

    @JvmStatic
    fun pauseBackgroundMusic() = SoundManager.pauseBackgroundMusic()
}
