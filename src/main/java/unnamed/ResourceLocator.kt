/*
 * Uses the application context, so strings follow the app's configuration rather than an
 * activity's.
 */
package unnamed

import androidx.annotation.StringRes
import com.garrilix.common.app.CommonApp

/** App resources for code that has no Context at hand. */
object ResourceLocator {
    @JvmStatic
    fun getString(@StringRes resId: Int): String = CommonApp.appContext.getString(resId)
}
