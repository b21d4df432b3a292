package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.ArgLazy
import unnamed.AdRewardListener
import unnamed.RewardVideoPresenter

/**
 * A reward video for a position: once it is watched, the ContinueEvent of callback type 5000
 * with that position is posted (through [RewardVideoPresenter]).
 */
class RewardAdPresenter private constructor(private var activity: Activity) {

    fun show(activity: Activity, position: Int) {
        this.activity = activity
        val rewardVideoPresenter = RewardVideoPresenter(activity, 5000)
        rewardVideoPresenter.setTaskInfo(position, "", "")
        BestInterFullRewardAdPresenter.get(activity)
            .showRewardVideo(activity, rewardVideoPresenter.getModuleName(), AdRewardListener(rewardVideoPresenter))
    }

    companion object : ArgLazy<RewardAdPresenter, Activity>(::RewardAdPresenter)
}
