/*
 * Reads the risk value on every call, so a newly saved state shows at once.
 */
package unnamed

/**
 * The device's ad-risk state as last saved under [KEY] (0 when none was saved). The reward
 * dialogs delay their close button for one risk state.
 */
object RiskState {
    const val KEY = "KEY_AD_RISK_STATE"

    @JvmStatic
    fun current(): Int = SpUtils.getInt(KEY, 0)
}
