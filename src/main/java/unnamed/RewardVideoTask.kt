/*
 * Wraps one RewardVideoPresenter and passes the task screen's calls through to it.
 * RewardVideoListener reads the presenter directly, so both share its task info and gold callback.
 */
package unnamed

import android.app.Activity

/**
 * One reward video for a task: a [RewardVideoPresenter] of the callback type [callBackType], with
 * the task's position and ids, under the names the task screen calls.
 */
class RewardVideoTask(activity: Activity, callBackType: Int) {

    /**
     * Public because RewardVideoListener builds its ad handling from this presenter.
     */
    val presenter = RewardVideoPresenter(activity, callBackType)

    fun setTaskInfo(position: Int, taskId: String?, deviceId: String?) =
        presenter.setTaskInfo(position, taskId, deviceId)

    /** Who hears about the gold the video earns; null for nobody. */
    fun setCallback(callback: GoldListener?) {
        // Replaces any earlier listener on the presenter.
        presenter.callback = callback
    }

    /** The ad module the video is shown for. */
    fun buildAdConfig(): String = presenter.getModuleName()
}
