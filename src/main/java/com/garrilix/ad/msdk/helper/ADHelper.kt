/*
 * Gives callers one static entry point per kind of ad: interstitial, full-screen video, reward
 * video, small feed and native feed. Each method does nothing when the activity is null. Most
 * methods fetch their presenter through getInstance or create only when the delegated field reads
 * null; the small feed method builds a new presenter on every call. They then wrap the caller's
 * lambdas in the presenter's listener type and pass the position along. The fields live in one
 * object, so all callers share them. The reward paths call CommonApp.setFlag(0) before showing,
 * and the native feed path checks CommonApp.isFlag() first.
 */
package com.garrilix.ad.msdk.helper

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.ad.msdk.presenter.FeedAdSmallPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.ad.msdk.presenter.RewardVideoSinglePresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.reference.KWeakReference
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AbstractAdListener
import unnamed.AdEventListener
import unnamed.AdRewardListener
import unnamed.ChargeAdParams
import unnamed.FeedAdSmallParam
import unnamed.GoldListener
import unnamed.NativeFeedBean
import unnamed.RewardVideoPresenter

/**
 * A singleton, so a presenter fetched by one caller is reused by every later caller until its
 * delegate reads null again.
 */
object ADHelper {

    // 以弱引用持有各广告 presenter
    private var mRewardVideoPresenter: BestInterFullRewardAdPresenter? by KWeakReference<BestInterFullRewardAdPresenter>()

    private var mRewardVideoSinglePresenter: RewardVideoSinglePresenter? by KWeakReference<RewardVideoSinglePresenter>()

    /**
     * Filled only by showRewardSingleAd, and reused while the delegate still returns it.
     */
    private var mRewardSingleNewPresenter: RewardSingleNewPresenter? by KWeakReference<RewardSingleNewPresenter>()

    // 互动广告表演者
    private var mInteractionAdPresenter: InterFullSinglePresenter? by KWeakReference<InterFullSinglePresenter>()

    // 全屏广告表演者
    private var mFullScreenPresenter: FullScreenPresenter? by KWeakReference<FullScreenPresenter>()

    // Feed 小图广告表演者
    private var mFeedAdSmallPresenter: FeedAdSmallPresenter? by KWeakReference<FeedAdSmallPresenter>()

    // Feed 单图/原生广告表演者
    private var mFeedAdNativeSinglePresenter: FeedAdNativeSinglePresenter? by KWeakReference<FeedAdNativeSinglePresenter>()

    /**
     * 显示互动广告
     */
    @JvmStatic
    fun showInteractionAd(
        activity: Activity?,
        position: Int,
        onShow: ((Int) -> Unit)? = null,
        onClose: ((Int) -> Unit)? = null,
        onFail: ((Int) -> Unit)? = null
    ) {
        // A null activity skips the whole call, so none of the three callbacks ever fires.
        activity?.let {
            if (mInteractionAdPresenter == null) {
                mInteractionAdPresenter = InterFullSinglePresenter.getInstance(it)
            }
            mInteractionAdPresenter?.showInteraction(position, object : AdEventListener {
                // The elvis makes each override return Unit when the caller passed no lambda;
                // every callback receives the same position that was shown.
                override fun onAdShow() = onShow?.invoke(position) ?: Unit
                override fun onAdClose() = onClose?.invoke(position) ?: Unit
                override fun onAdFail() = onFail?.invoke(position) ?: Unit
            }, it)
        }
    }

    /**
     * 显示单条/裂变激励广告
     */
    @JvmStatic
    fun showRewardSingleAd(activity: Activity?, position: Int, onSuccess: ((Int) -> Unit)?) {
        activity?.let {
            if (mRewardSingleNewPresenter == null) {
                mRewardSingleNewPresenter = RewardSingleNewPresenter.getInstance(it)
            }
            mRewardSingleNewPresenter?.apply {
                // Force-show is applied again on every call rather than once at creation, so the
                // shared presenter always has it set before showing.
                withForceShow(true)
                CommonApp.setFlag(0)
                showRewardVideo(it, position, object : RewardSingleNewPresenter.RewardCallback {
                    override fun success() = onSuccess?.invoke(position) ?: Unit
                })
            }
        }
    }

    /**
     * 显示信息流小图广告
     */
    /** The small feed ad under a charging dialog, reported with the dialog's position name. */
    @JvmStatic
    fun showFeedAdSmall(activity: Activity?, layout: FrameLayout?, params: ChargeAdParams) =
        showFeedAdSmall(activity, layout, FeedAdSmallParam(tag = params.positionName))

    /**
     * Unlike the other methods, this one does not reuse the field: each call creates a new
     * presenter and replaces the old one.
     */
    @JvmStatic
    fun showFeedAdSmall(activity: Activity?, layout: FrameLayout?, feedParam: FeedAdSmallParam?) {
        // Both the activity and a container are required; if either is null, nothing is created.
        if (activity == null || layout == null) return

        mFeedAdSmallPresenter = FeedAdSmallPresenter(activity)
        mFeedAdSmallPresenter?.apply {
            // A null param or position falls back to position 1, so FeedAdSmallParam(tag = "x")
            // with no position shows at 1 with tag "x" and no close button.
            setPosition(feedParam?.position ?: 1, feedParam?.tag)
            setShowClose(feedParam?.isShowClose ?: false)
            show(layout, activity)
        }
    }

    /**
     * 显示联合激励广告（统一入口）
     * @param activity 上下文
     * @param param 激励视频参数
     * @param onReward 奖励回调
     * @param onFail 失败回调
     */
    @JvmStatic
    fun showRewardVideoAd(
        activity: Activity?,
        param: RewardVideoParam,
        onReward: ((Int) -> Unit)? = null,
        onFail: ((Int) -> Unit)? = null
    ) {
        // Returns before the shared presenter is fetched, so a null activity leaves the field
        // unchanged.
        activity ?: return

        // 初始化 presenter
        if (mRewardVideoPresenter == null) {
            mRewardVideoPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }

        val taskId = param.taskId
        val did = param.did

        // 创建 Presenter 并设置任务信息
        val videoPresenter = RewardVideoPresenter(activity, param.type).apply {
            setTaskInfo(
                param.position,
                if (TextUtils.isEmpty(taskId)) "" else taskId,
                if (TextUtils.isEmpty(did)) "" else did
            )
            setCallback(object : GoldListener {
                override fun onGoldReward(bean: GoldBean?, direction: String?) {
                    // Only the position is passed on; the GoldBean and direction are dropped.
                    onReward?.invoke(param.position)
                }

                override fun onGoldFail(msg: String) {
                    onFail?.invoke(param.position)
                }
            })
        }
        CommonApp.setFlag(0)
        // The task info and GoldListener must be set before this point, because this is where
        // videoPresenter is handed to the shared presenter, as its moduleName and wrapped in
        // AdRewardListener.
        mRewardVideoPresenter?.showRewardVideo(
            activity,
            videoPresenter.moduleName,
            AdRewardListener(videoPresenter)
        )
    }

    /**
     * 显示全屏视频广告
     */
    @JvmStatic
    fun showFullScreenAd(
        activity: Activity?,
        position: Int,
        onShow: ((Int) -> Unit)? = null,
        onClose: ((Int) -> Unit)? = null,
        onFail: ((Int) -> Unit)? = null
    ) {
        activity?.let {
            if (mFullScreenPresenter == null) {
                mFullScreenPresenter = FullScreenPresenter.getInstance(it)
            }
            mFullScreenPresenter?.showFullScreen(position, object : AdEventListener {
                override fun onAdShow() = onShow?.invoke(position) ?: Unit
                override fun onAdClose() = onClose?.invoke(position) ?: Unit
                override fun onAdFail() = onFail?.invoke(position) ?: Unit
            }, it)
        }
    }

    /**
     * 通过模块类型显示激励视频
     * @param activity 上下文
     * @param moduleType 模块类型
     * @param callback 奖励回调
     */
    @JvmStatic
    fun showRewardVideoByModule(
        activity: Activity?,
        moduleType: String,
        callback: BestInterFullRewardAdPresenter.RewardCallback
    ) {
        activity ?: return

        if (mRewardVideoPresenter == null) {
            mRewardVideoPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // The caller's RewardCallback goes straight to the shared presenter without a wrapper.
        mRewardVideoPresenter?.showRewardVideo(activity, moduleType, callback)
    }

    /**
     * 快捷显示激励视频广告
     * @param activity 上下文
     * @param param 激励视频参数
     */
    @JvmStatic
    fun showRewardVideoAdQuick(
        activity: Activity?,
        param: RewardVideoParam
    ) {
        // No callbacks are passed, so the caller learns nothing about the reward or a failure.
        showRewardVideoAd(activity, param)
    }

    /**
     * 显示互动广告（关闭或失败时统一回调）
     * @param activity 上下文
     * @param position 广告位置 ID
     * @param closeOrFailCallback 关闭或失败的回调
     */
    @JvmStatic
    fun showInteractionAdCloseOrFail(
        activity: Activity?,
        position: Int,
        closeOrFailCallback: ((Int) -> Unit)?
    ) {
        // Close and fail both call the same callback with the position, so the caller cannot tell
        // them apart; show is not reported.
        showInteractionAd(
            activity = activity,
            position = position,
            onShow = null,
            onClose = { closeOrFailCallback?.invoke(position) },
            onFail = { closeOrFailCallback?.invoke(position) }
        )
    }

    /** The interstitial under the name the home guide calls it by: [closeCallback] or [failCallback] follows it. */
    @JvmStatic
    fun showAd(
        activity: Activity?,
        position: Int,
        closeCallback: ((Int) -> Unit)? = null,
        failCallback: ((Int) -> Unit)? = null
    ) = showInteractionAd(activity, position, onClose = closeCallback, onFail = failCallback)

    /** The native feed ad under the name the new-user red packet calls it by. */
    fun showFeedAd(activity: Activity?, layout: FrameLayout?, mNativeFeedBean: NativeFeedBean) =
        showFeedAdNativeSingle(activity, layout, mNativeFeedBean)

    /**
     * 显示单图/原生 Feed 广告
     */
    fun showFeedAdNativeSingle(activity: Activity?, layout: FrameLayout?, mNativeFeedBean: NativeFeedBean, listener: AbstractAdListener? = null) {
        activity ?: return

        // While the flag is set, the container is hidden and no ad is requested. A null layout is
        // tolerated here through the safe call.
        if (CommonApp.isFlag()) {
            layout?.gone()
            return
        }

        if (mFeedAdNativeSinglePresenter == null) {
            mFeedAdNativeSinglePresenter = FeedAdNativeSinglePresenter.create(activity)
        }
        if (listener != null) {
            // A listener is attached only when one is given. A call without a listener keeps
            // whatever listener an earlier call set on the shared presenter.
            mFeedAdNativeSinglePresenter = mFeedAdNativeSinglePresenter?.also { it.setListener(listener) }
        }

        // Params are set on each call before showFeed, because the presenter is shared and may
        // still hold another caller's module and did.
        mFeedAdNativeSinglePresenter?.run {
            // 设置广告参数
            setFeedParams(
                isDialog = mNativeFeedBean.isDialog,
                moduleType = mNativeFeedBean.module_type,
                did = mNativeFeedBean.did,
                removeView = mNativeFeedBean.isRemoveView ?: true
            )
            showFeed(activity, layout)
        }
    }


    /** The native feed ad under the name the red-packet result page calls it by. */
    fun showNativeFeedAd(activity: Activity?, layout: FrameLayout?, mNativeFeedBean: NativeFeedBean) =
        showFeedAdNativeSingle(activity, layout, mNativeFeedBean)

    /**
     * A reward video for a numeric module (the sign-in flow's 24002): [onReward] once the reward
     * is verified; [onFail] is the caller's failure hook, which the presenter does not report.
     */
    @JvmStatic
    fun showRewardVideoByModule(activity: Activity?, moduleType: Int, onFail: ((Int) -> Unit)?, onReward: () -> Unit) =
        showRewardVideoByModule(activity, moduleType.toString(), object : BestInterFullRewardAdPresenter.RewardCallback {
            // The Int moduleType is sent as its decimal string, for example 24002 becomes "24002".
            override fun success() = onReward()
        })

    /** An interstitial for a numeric module: [onDone] when it closes or fails to show. */
    @JvmStatic
    fun showInterstitialByModule(activity: Activity?, moduleType: Int, onShow: ((Int) -> Unit)?, onDone: () -> Unit) =
        showInteractionAd(activity, moduleType, onShow, { onDone() }, { onDone() })
}
