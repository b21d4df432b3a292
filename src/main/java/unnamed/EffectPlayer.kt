/*
 * Both calls only forward to SoundManager; pass coinResultType() to playEffect for the coin sound.
 */
package unnamed

/**
 * The sound effects of [SoundManager], under the name the red-envelope dialogs use.
 */
object EffectPlayer {

    /** Effect code of the coin / withdraw result sound. */
    @JvmStatic
    fun coinResultType(): Int = SoundManager.getCoinResultType()

    @JvmStatic
    fun playEffect(type: Int) = SoundManager.playEffect(type)
}
