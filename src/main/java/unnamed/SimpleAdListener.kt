/*
 * Resume the caller's flow in onAdClose, the one callback even an unshown ad reports.
 */
package unnamed

/**
 * Outcome of one full-screen ad: shown, played to the end, closed. An ad that does not show
 * (not loaded, or ads switched off) reports only a close, so the caller's flow goes on.
 */
interface SimpleAdListener {
    fun onAdShow()
    fun onAdFinish()
    fun onAdClose()
}
