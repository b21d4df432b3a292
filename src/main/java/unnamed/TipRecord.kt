/*
 * Only reads: a message counts as shown once its exact text is stored true in the tip_record file,
 * so a reworded message reads as unseen.
 */
package unnamed

import android.content.Context

/**
 * Which tip messages (withdraw reminders) were already shown on this device, kept in the app's
 * preferences under the message text.
 */
object TipRecord {
    private const val PREFS = "tip_record"

    @JvmStatic
    fun hasShown(context: Context, message: String): Boolean {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(message, false)
    }
}
