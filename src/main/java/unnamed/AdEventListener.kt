/*
 * Three abstract callbacks with no defaults, so every implementer handles show, close and fail.
 */
package unnamed

/**
 * Outcome of one interstitial or full-screen ad: shown, closed, or failed (not loaded, or skipped
 * because ads are switched off).
 */
interface AdEventListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdFail()
}
