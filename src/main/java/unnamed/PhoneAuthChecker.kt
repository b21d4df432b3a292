/*
 * A single lazily made instance whose check method delegates to PhoneVerifyHelper.
 */
package unnamed

import android.content.Context

/** The one-tap phone check's availability, as [PhoneVerifyHelper.checkPhoneState] gives it. */
class PhoneAuthChecker private constructor() {

    fun check(context: Context): Int = PhoneVerifyHelper.checkPhoneState(context)

    companion object {
        // Kotlin's lazy creates the instance once, on first access, guarded by a lock.
        @JvmStatic
        val instance: PhoneAuthChecker by lazy { PhoneAuthChecker() }
    }
}
