/*
 * All three callbacks are abstract, so every listener must handle the skip case as well.
 */
package unnamed

/**
 * Outcome of one interstitial: shown and closed, or skipped when no ad could be shown (not
 * loaded, or ads switched off).
 */
interface InterstitialListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdSkip()
}
