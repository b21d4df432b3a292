/*
 * Gives a title bar view status-bar top padding and a back action that finishes the activity. It
 * handles both the TitleBar widget and the AppCompat Toolbar.
 */
package com.garrilix.common.helper

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import unnamed.ScreenUtils

/** Sets up a screen's title bar. */
object TitleBarHelper {
    /**
     * Moves [titleBar] below the status bar (the screens draw under it) and makes its back button
     * close [activity].
     */
    @JvmStatic
    fun initTitleBar(activity: Activity, titleBar: View?) {
        titleBar ?: return
        // The top padding is replaced, not added to, so calling this twice still leaves exactly
        // one status-bar height.
        titleBar.setPadding(
            titleBar.paddingLeft,
            ScreenUtils.getStatusBarHeight(activity),
            titleBar.paddingRight,
            titleBar.paddingBottom
        )
        // Any other view type gets the padding but no back action.
        when (titleBar) {
            is TitleBar -> titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    activity.finish()
                }
            })
            is Toolbar -> titleBar.setNavigationOnClickListener { activity.finish() }
        }
    }
}
