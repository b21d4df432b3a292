/*
 * Each function forwards to one SoundManager call and returns its result; @JvmStatic lets Java
 * callers write SoundPlayer.playRewardSound() without INSTANCE.
 */
package unnamed

/**
 * [SoundManager] under the name the idiom page and the reward presenter use.
 */
object SoundPlayer {

    @JvmStatic
    fun playBackgroundMusic() = SoundManager.playBackgroundMusic()

    @JvmStatic
    fun pauseBackgroundMusic() = SoundManager.pauseBackgroundMusic()

    @JvmStatic
    fun playButtonClickIfEnabled() = SoundManager.playButtonClickIfEnabled()

    /** The red-packet sound played when a reward is taken. */
    @JvmStatic
    fun playRewardSound() = SoundManager.playRedPacket()

    @JvmStatic
    fun releaseAll() = SoundManager.releaseAll()
}
