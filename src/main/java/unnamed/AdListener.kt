/*
 * Callbacks for one ad: it was shown, it was closed, or its loaded state changed.
 */
package unnamed

interface AdListener {
    fun onAdShow()
    fun onStateChanged(loaded: Boolean)
    fun onAdClose()
}
