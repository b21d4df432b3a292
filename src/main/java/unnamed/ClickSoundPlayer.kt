/*
 * Both methods only forward to SoundManager; nothing is stored here.
 */
package unnamed

/**
 * The button-click sound of [SoundManager], under the name the click aspect and the answer page use.
 */
object ClickSoundPlayer {

    /**
     * The object itself, so Java can call the non-static playButtonClickIfEnabled as
     * ClickSoundPlayer.instance.
     */
    @JvmField
    val instance: ClickSoundPlayer = this

    /** Plays the click sound even when the sound switch is off. */
    @JvmStatic
    fun playButtonClick() = SoundManager.playButtonClick()

    /** Plays the click sound only when the sound switch is on. */
    fun playButtonClickIfEnabled() = SoundManager.playButtonClickIfEnabled()
}
