/*
 * Adds nothing of its own: it returns QuickLoginUiBuilder's quick-login UnifyUiConfig for the
 * given context, with the listener wired into the page's custom view.
 */
package unnamed

import android.content.Context
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * The one-tap phone auth page's look for the withdraw flow (com.common.withdraw's YiDunAuthUtil).
 * The page is the one [QuickLoginUiBuilder] lays out; the listener gets the click on its
 * "other phone" button.
 */
object QuickLoginUiConfig {
    /**
     * A new config is built on every call; nothing is cached.
     */
    @JvmStatic
    fun build(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        return QuickLoginUiBuilder.buildUiConfig(context, listener)
    }
}
