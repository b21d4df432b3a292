/*
 * Adds nothing itself: the context and listener go straight to QuickLoginUiBuilder.buildUiConfig,
 * and its config is returned as is; @JvmStatic gives Java a static create.
 */
package unnamed

import android.content.Context
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * Makes the one-tap phone auth page's look for the shared core's YiDunAuthUtil: the page
 * [QuickLoginUiBuilder] lays out, the listener taking the click on its "other phone" button.
 */
object UnifyUiConfigFactory {
    @JvmStatic
    fun create(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        return QuickLoginUiBuilder.buildUiConfig(context, listener)
    }
}
