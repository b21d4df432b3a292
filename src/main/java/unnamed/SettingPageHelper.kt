/*
 * Wires a RecyclerView to a new ToolUserAdapter with a vertical LinearLayoutManager and fills it
 * with the settings rows. The about-us and privacy lists are only captured by the click listener
 * and handed on when their row is tapped. A tap looks the row up in adapter.data by position and
 * picks its action with the first title check that matches, so the order of the checks decides
 * ties.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.common.setting.R
import com.common.setting.ui.adapter.ToolUserAdapter
import com.game.home.utils.SettingUtil
import com.garrilix.common.webview.WebViewActivity

/**
 * Fills the "mine" page's entry list with the server's [show] `settings` rows and routes a tapped
 * row by its title: the settings row opens the settings page (with the `privacy` rows), the about
 * row the about-us page (with the `aboutUs` rows), the update row the version check, the cache
 * row clears the cache, the log-out row the account deletion; any other row opens its url.
 */
object SettingPageHelper {

    fun show(
        fragment: Fragment,
        activity: AppCompatActivity,
        rclView: RecyclerView,
        settings: List<SettingModel.Item>,
        aboutUsList: List<SettingModel.Item>,
        privacyList: List<SettingModel.Item>
    ) {
        val adapter = ToolUserAdapter()
        rclView.layoutManager = LinearLayoutManager(activity)
        rclView.adapter = adapter
        adapter.setList(settings)
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.data[position]
            // Branches are tried top down: a title such as "缓存设置" contains "设置", so it opens the
            // settings page and never reaches the cache branch.
            when {
                item.title.contains("设置") -> SettingUtil.showSettings(activity, privacyList)
                item.title.contains("关于") -> SettingUtil.showAboutUs(activity, aboutUsList)
                item.title.contains("更新") || item.title.contains("版本") -> SettingUtil.getNewVersion(fragment)
                // The clear-cache call gets the tapped row's tv_more TextView, found inside the
                // clicked item view.
                item.title.contains("缓存") -> SettingUtil.clearCache(activity, view.findViewById<TextView>(R.id.tv_more))
                item.title.contains("注销") -> SettingUtil.logOut(activity)
                else -> WebViewActivity.start(activity, item.url, item.title, true)
            }
        }
    }
}
