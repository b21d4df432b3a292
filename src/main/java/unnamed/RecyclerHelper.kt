/*
 * Sets a linear layout manager and a ToolSettingAdapter on the view, fills it, then adds a click
 * handler that opens a web page.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.setting.ui.adapter.ToolSettingAdapter
import com.garrilix.common.webview.WebViewActivity

/**
 * Binds a list of page entries ([SettingModel.Item]; other elements are skipped) to a vertical
 * list in the settings row style; a tapped row opens its url with its title.
 */
object RecyclerHelper {

    fun bindList(fragment: Fragment, activity: AppCompatActivity, rclView: RecyclerView, list: List<Any>) {
        val adapter = ToolSettingAdapter()
        rclView.layoutManager = LinearLayoutManager(activity)
        rclView.adapter = adapter
        // The adapter holds only the filtered entries, so positions count those and not the
        // original list.
        adapter.setList(list.filterIsInstance<SettingModel.Item>())
        adapter.setOnItemClickListener { _, _, position ->
            if (!fragment.isAdded) return@setOnItemClickListener
            val item = adapter.data[position]
            // Opens in the activity given here, with the row's url and title.
            WebViewActivity.start(activity, item.url, item.title, true)
        }
    }
}
