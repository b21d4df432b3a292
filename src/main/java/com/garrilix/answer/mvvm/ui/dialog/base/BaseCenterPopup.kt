/*
 * Gives centred popups helpers for showing reward-video, banner and bottom ads, on top of the
 * popup-visibility tracking that BaseCenterPopupView does. onCreate builds the reward presenter.
 * showRewardVideo wraps each request in a fresh RewardVideoPresenter and passes it to that
 * presenter. A reward closes the popup. The banner and bottom helpers hide their container when
 * CommonApp.isVip() is true. Otherwise they build a new ad presenter on every call. onDestroy
 * removes any EventBus subscription a subclass made.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdRewardListener
import unnamed.GoldListener
import unnamed.RewardVideoPresenter

abstract class BaseCenterPopup(mActivity: Activity) : BaseCenterPopupView(mActivity) {

    /**
     * Kept as an Activity because every ad presenter here needs one, while the parent view only
     * receives it as a Context.
     */
    private val activity = mActivity

    //在onDestroy的时候进行解绑
    override fun onDestroy() {
        // Subclasses may or may not subscribe, so the registration check lets non-subscribers skip
        // the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Null until onCreate runs, or until showRewardVideo creates it on demand.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    /**
     * 展示激励视频
     */
    fun showRewardVideo(param: RewardVideoParam) {
        // The presenter is normally created in onCreate(); this fallback covers a call that arrives
        // before it ran.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.create(activity)
        }
        // A new presenter is built per request and carries the task position, id and did taken
        // from the param.
        val presenter = RewardVideoPresenter(activity, param.type).apply {
            setTaskInfo(param.position, param.taskId, param.did)
            setCallback(object : GoldListener {
                override fun onGold(goldBean: GoldBean, from: String) {
                }

                // The popup closes only when a reward is granted; gold callbacks leave it open.
                override fun onReward(from: String) {
                    dismiss()
                }
            })
        }
        param.showType
        adPresenter?.showAd(activity, presenter.moduleName, AdRewardListener(presenter))
    }

    //在onCreate()中初始化ad
    override fun onCreate() {
        super.onCreate()
        // A presenter created early by the fallback in showRewardVideo is replaced here.
        adPresenter = BestInterFullRewardAdPresenter.create(activity)
    }

    /**
     * 展示Banner广告
     * 设置广告要展示的外层布局和code
     */
    fun showBannerAd(adLayoutBanner: FrameLayout?, did: String?) {
        // For VIP users the container is hidden, and a null layout is tolerated.
        if (CommonApp.isVip()) {
            adLayoutBanner?.gone()
        } else {
            // The banner presenter is not retained; each call builds and shows a new one.
            val adBannerPresenter = AdBannerPresenter(activity)
            adBannerPresenter.setAdInfo(1, did)
            adBannerPresenter.show(adLayoutBanner, activity)
        }
    }

    /**
     * 展示底部广告
     * 设置广告要展示的外层布局和code
     */
    fun showBottomAd(adLayout: FrameLayout?, bottomParam: BottomADParam) {
        if (CommonApp.isVip()) {
            adLayout?.gone()
        } else {
            AdPresenter.create(activity).apply {
                setParams(bottomParam.isDialog, bottomParam.module_type, bottomParam.did)
                show(activity, adLayout)
            }
        }
    }

}
