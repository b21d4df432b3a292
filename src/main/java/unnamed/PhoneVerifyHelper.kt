/*
 * The answer depends only on the SIM state; network and carrier are not checked.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Whether this phone can take the one-tap (carrier) phone check: 1 when a SIM card is ready,
 * 0 otherwise, in which case the screens fall back to SMS verification.
 */
object PhoneVerifyHelper {
    @JvmStatic
    fun checkPhoneState(context: Context): Int {
        // If the telephony service is missing or of another type, the result is 0.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 0
        // Any state other than ready, such as absent or PIN-locked, gives 0.
        return if (telephony.simState == TelephonyManager.SIM_STATE_READY) 1 else 0
    }
}
