/*
 * Callback for a home task: a nullable failure message or the chosen list item.
 */
package unnamed

import com.garrilix.common.bean.walk.HomeTask

interface HomeTaskListener {
    fun onTaskFailed(msg: String?)

    fun onTaskSelected(item: HomeTask.DataBean.ListBean?)
}
