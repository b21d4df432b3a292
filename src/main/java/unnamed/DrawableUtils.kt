/*
 * Forwards to ContextCompat.getDrawable for Java callers; a null context gives null without making
 * the call.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object DrawableUtils {
    /** The drawable [resId] from [context]'s resources; null without a context. */
    @JvmStatic
    fun getDrawable(context: Context?, @DrawableRes resId: Int): Drawable? =
        context?.let { ContextCompat.getDrawable(it, resId) }
}
