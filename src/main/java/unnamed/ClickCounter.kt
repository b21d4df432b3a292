/*
 * Reads only; whatever saves the count must use KEY and an Int value.
 */
package unnamed

/**
 * The ad-click count saved under [KEY] (0 when none was saved). The reward dialogs delay their
 * close button for one count.
 */
object ClickCounter {
    const val KEY = "KEY_AD_CLICK_COUNT"

    @JvmStatic
    fun getCount(): Int = SpUtils.getInt(KEY, 0)
}
