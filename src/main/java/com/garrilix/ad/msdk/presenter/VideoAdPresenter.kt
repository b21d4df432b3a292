package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.event.VideoAdEvent
import com.garrilix.common.utils.ArgLazy
import org.greenrobot.eventbus.EventBus

/**
 * A reward video for a position whose reward is the VideoAdEvent of that position, posted once
 * the video was watched.
 */
class VideoAdPresenter private constructor(private var activity: Activity) {

    fun showVideoAd(activity: Activity, position: Int) {
        this.activity = activity
        BestInterFullRewardAdPresenter.get(activity).showRewardVideo(activity, "看视频抽奖励",
            object : BestInterFullRewardAdPresenter.RewardListener {
                override fun onError(errorCode: Int, message: String?) {
                    if (errorCode == BestInterFullRewardAdPresenter.REWARD_GRANTED) {
                        EventBus.getDefault().post(VideoAdEvent(position))
                    }
                }
            })
    }

    companion object : ArgLazy<VideoAdPresenter, Activity>(::VideoAdPresenter)
}
