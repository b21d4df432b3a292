/*
 * Only onAdShow and onAdClose are abstract; a listener that overrides neither failure name ignores
 * failures.
 */
package unnamed

/**
 * Outcome of one full-screen ad. A failure (not loaded, or ads switched off) is reported through
 * onAdFail, which hands on to onAdFailed: a listener overrides whichever of the two it names.
 */
interface FullScreenAdListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdFail() {
        onAdFailed()
    }

    fun onAdFailed() {}
}
