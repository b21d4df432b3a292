/*
 * Maps an action string to a screen change. dispatch checks it in a fixed order: empty, web
 * address, tab name, sign-in name. It stops at the first match, either starting WebViewActivity or
 * posting HomeViewPageEvent or SignDialogEvent on the default EventBus. start packs the action,
 * gold and position into an intent for this activity, whose onCreate unpacks them, runs dispatch
 * and finishes.
 */
package com.garrilix.walk.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.event.SignDialogEvent
import com.garrilix.common.webview.WebViewActivity
import org.greenrobot.eventbus.EventBus
import unnamed.Logger

/**
 * Opens what a task's action names, for the actions its row does not handle itself: a web
 * address opens in the in-app web page, a tab name switches the main shell to that tab and the
 * sign-in actions open the sign-in dialog. Started as a trampoline ([start]) it does this and
 * closes at once; [dispatch] does it from a screen that is already open. The reward gold and the
 * position the task came from travel with the action for the screens that credit it.
 */
class DispatchActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatch(
            this,
            intent.getStringExtra(EXTRA_ACTION),
            intent.getStringExtra(EXTRA_GOLD),
            intent.getIntExtra(EXTRA_POSITION, 0)
        )
        // Finishes whether or not dispatch knew the action, so the trampoline does not stay on
        // screen.
        finish()
    }

    companion object {
        const val EXTRA_ACTION = "action"
        /**
         * The gold travels under the key "extra", which is the name start gives that parameter.
         */
        const val EXTRA_GOLD = "extra"
        const val EXTRA_POSITION = "position"

        private const val TAG = "DispatchActivity"

        @JvmStatic
        fun start(context: Context, action: String?, extra: String?) = start(context, action, extra, 0)

        @JvmStatic
        fun start(context: Context, action: String?, extra: String?, position: Int) {
            val intent = Intent(context, DispatchActivity::class.java)
                .putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_GOLD, extra)
                .putExtra(EXTRA_POSITION, position)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Does what [action] names from [activity]; returns false for an action it does not know. */
        @JvmStatic
        fun dispatch(activity: Activity, action: String?, gold: String?, position: Int): Boolean {
            // Inside dispatch, gold and position are only written to this log line.
            Logger.d(TAG, "dispatch action=$action gold=$gold position=$position")
            // A null or empty action is refused before anything opens.
            if (action.isNullOrEmpty()) return false
            // Only these two prefixes count as a web address. A bare host name without a scheme
            // falls through to the end and returns false.
            if (action.startsWith("http://") || action.startsWith("https://")) {
                activity.startActivity(
                    Intent(activity, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_URL, action)
                )
                return true
            }
            // Several names can lead to one tab; for example, "index", "home" and "walk" all mean
            // the main page. -1 marks no tab.
            val page = when (action) {
                "index", "home", "walk" -> HomeViewPageEvent.HOME_MAIN_PAGE
                "chengyu", "idionsPuzzle" -> HomeViewPageEvent.HOME_CCY_PAGE
                "qunhongbao" -> HomeViewPageEvent.HOME_HBQ_PAGE
                "dati" -> HomeViewPageEvent.HOME_DT_PAGE
                else -> -1
            }
            // This relies on every tab constant being zero or more, since -1 is the no-tab mark.
            if (page >= 0) {
                EventBus.getDefault().post(HomeViewPageEvent(page))
                return true
            }
            // Three different names open the same sign-in dialog.
            if (action == "index_guideSign" || action == "sign" || action == "signIn") {
                EventBus.getDefault().post(SignDialogEvent(true, false))
                return true
            }
            Logger.d(TAG, "no screen for action $action")
            // Unknown names return false. When called from onCreate, the activity still finishes.
            return false
        }
    }
}
