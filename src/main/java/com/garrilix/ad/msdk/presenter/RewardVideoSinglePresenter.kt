package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.ArgLazy

/**
 * The single-video reward presenter ADHelper keeps a slot for; nothing shows through it, so it
 * holds only the activity it was made for.
 */
class RewardVideoSinglePresenter private constructor(private val activity: Activity) {
    companion object : ArgLazy<RewardVideoSinglePresenter, Activity>(::RewardVideoSinglePresenter)
}
