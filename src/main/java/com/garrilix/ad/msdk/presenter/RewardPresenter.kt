package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.ArgLazy
import unnamed.GoldListener

/**
 * The reward video of the gold dialogs: the task it rewards (position, task id, device id) and the
 * listener that hears the gold are set first, then show plays the video for a callback type.
 * It runs the activity's [RewardSinglePresenter], which grants the reward for that type.
 */
class RewardPresenter private constructor(private var activity: Activity) {
    private val single: RewardSinglePresenter get() = RewardSinglePresenter.get(activity)

    fun setParams(position: Int, taskId: String?, did: String?) = single.setTaskInfo(position, taskId, did)

    fun setListener(listener: GoldListener?) = single.setCallback(listener)

    fun show(callbackType: Int, activity: Activity) {
        this.activity = activity
        single.showRewardVideo(callbackType, activity)
    }

    companion object : ArgLazy<RewardPresenter, Activity>(::RewardPresenter)
}
