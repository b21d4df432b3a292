/*
 * Drives the charge-to-earn item on the home list: a battery view with a periodic floating coin
 * gain, up to four corner task icons, and a flipper of download-app cards, all filled from one
 * NewHomeMainUserInfo. onBindViewHolder is the hub: it reads the shared charge reward LiveData
 * through updateChargeReward, routes task beans into the four TaskItem slots by position through
 * bindTaskItem, rebuilds the app flipper, and sets guide overlays. The ViewHolder handles every
 * click, reacting by posting EventBus events, starting activities or calling the FlowTopListener.
 * Its own attach and detach callbacks register for EventBus and guide LiveData and save or restore
 * the countdown. The companion fields moneyRedPosition, isMoneyRedGuideShowing and withdrawRect
 * are static, so the binder, every holder and other classes share them.
 */
package com.garrilix.walk.home.view.binder

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.common.app.AppKT
import com.garrilix.common.app.CommonApp
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeListCornersEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.JumpAppDataBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.HomeGuideEndEvent
import com.garrilix.common.event.RandomRedEvent
import com.garrilix.common.event.RedPacketEvent
import com.garrilix.common.event.SignDialogEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.common.utils.ChannelChecker
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.MarketUtils
import com.garrilix.common.utils.PackageUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.TuiAAdTaskWrapper
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemAppFlowBinding
import com.garrilix.walk.databinding.MainChargeItemLayoutBinding
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.HomeBatteryView
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.BatteryUtils
import com.garrilix.walk.utils.NetworkUtils
import com.garrilix.walk.utils.RmbFormatter
import com.garrilix.walk.utils.TimeFormatUtils
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApkDownloader
import unnamed.DpUtils
import unnamed.EventReporter
import unnamed.FlowTopListener
import unnamed.GoldListener
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MainThreadUtils
import unnamed.SafeRunnable
import unnamed.SpUtils
import unnamed.UidManager
import unnamed.dpToPx
import unnamed.setOnSingleClickListener

/**
 * 首页充电赚金币模块，包含悬浮任务红包和应用下载轮播
 */
class MainChargeItemViewBinder(
    private val mContext: Context,
    private val mPresenter: NewHomeStepPresenter,
    private val mFlowTopListener: FlowTopListener
) : ItemViewBinder<NewHomeMainUserInfo, MainChargeItemViewBinder.ViewHolder>() {

    companion object {
        /**
         * 悬浮红包（lmkhb）所在的任务位置，-1 表示没有
         */
        var moneyRedPosition = -1

        /**
         * Set by the holder's guideObserver while the lmkhb guide is on screen; onBindViewHolder
         * reads it to stop the float animation that bindTaskItem has just restarted on that slot.
         */
        private var isMoneyRedGuideShowing = false

        /**
         * 提现按钮在窗口中的区域
         */
        val withdrawRect = RectF()
    }

    /**
     * Kept after the first download so clickAppGuide can refuse a new download while one is still
     * running.
     */
    private var downloadManager: ApkDownloader? = null

    /**
     * Makes the "cashicon-show" report fire once for the life of this binder, not once per bind.
     */
    private var cashIconReported = false

    /**
     * Only read and cleared in onViewDetachedFromWindow, where any observer still held is removed
     * from the app view model's charging state.
     */
    private var chargingObserver: Observer<Boolean>? = null

    /**
     * Makes the MainGuideEvent fire once, after the first bind of this binder.
     */
    private var isFirstBind = true

    /**
     * 电池状态接收器
     */
    private val batteryChangingReceiver by lazy {
        // Registered on attach and unregistered on detach; its changeCallback is replaced on each
        // attach so it updates the holder that was attached last.
        BatteryChangingReceiver()
    }

    /**
     * Fills one corner slot from a bean and restarts its float animation. A bean whose times is
     * above 1 is treated as cooling down: the title shows the remaining time and clicks are
     * refused. For example, times = 90 gives formatTime(90000) and canClick = false, while times
     * of 0 or 1 shows the bean name.
     */
    private fun bindTaskItem(holder: ViewHolder, taskItem: TaskItem, taskBean: MainHeaderTaskBean) {
        // The slot's ad is detached only when it held a "zfbhd" bean and now gets a different bean
        // instance, so rebinding the same bean keeps its ad attached.
        if (taskItem.taskBean?.type == "zfbhd" && taskItem.taskBean !== taskBean) {
            holder.adTaskWrapper.detachAd()
        }
        taskItem.taskBean = taskBean
        if (taskBean.times > 1) {
            taskItem.canClick = false
            taskItem.titleView.text = TimeFormatUtils.formatTime(taskBean.times * 1000)
        } else {
            taskItem.canClick = true
            taskItem.titleView.text = taskBean.name
        }
        // Width goes back to WRAP_CONTENT on every bind because the "zfbhd" branch widens the same
        // image view to 100dp, and a reused slot would otherwise keep that width.
        val view = taskItem.contentView
        val layoutParams = view.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
        taskItem.rootView.visible()
        taskItem.titleView.visible()
        // Invisible rather than gone, so the tag keeps its space; only the random, signed and
        // lmkhb types show it again.
        taskItem.tagView.invisible()
        when (taskBean.type) {
            "random" -> {
                taskItem.tagView.visible()
                taskItem.tagView.setBackgroundResource(R.mipmap.home_pic_xjttl_tag)
                taskItem.contentView.setImageResource(R.mipmap.home_pic_xjttl)
            }
            "signed" -> {
                taskItem.tagView.visible()
                taskItem.tagView.setBackgroundResource(R.mipmap.home_pic_qdlxj_tag)
                taskItem.contentView.setImageResource(R.mipmap.home_pic_qdlxj)
            }
            "zfblxj" -> {
                taskItem.contentView.setImageResource(R.mipmap.home_pic_zfb_hb)
            }
            "baiyuan" -> {
                taskItem.contentView.setImageResource(R.mipmap.home_pic_byhb)
            }
            "lmkhb" -> {
                taskItem.tagView.visible()
                taskItem.tagView.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                taskItem.contentView.setImageResource(R.mipmap.ic_xuanfuhongbao_bg)
            }
            "zfbhd" -> {
                // The ad slot is a fixed 100dp wide and hides its title, so the ad content fills
                // the icon area.
                val adView = taskItem.contentView
                val adLayoutParams = adView.layoutParams
                adLayoutParams.width = DpUtils.dp2px(100.0f)
                adView.layoutParams = adLayoutParams
                holder.adTaskWrapper.attachAd(taskItem.contentView, taskBean, 1)
                taskItem.titleView.gone()
            }
            else -> {
                taskItem.contentView.setImageResource(R.mipmap.ic_xuanfujinbi_bg)
            }
        }
        startFloatAnimation(holder, taskItem.rootView)
    }

    /**
     * Sets the charge text and schedules the next floating coin gain from chargeRewardLiveData.
     * Reward is possible only if reward_gold <= remain_reward_gold and remain_reward_gold > 0.
     * With reward_gold = 100 and remain_reward_gold = 100, the reward text still shows, but
     * hasMoreReward is false, so no further gain is scheduled.
     */
    private fun updateChargeReward(holder: ViewHolder, isCharging: Boolean) {
        val value = NewHomeStepPresenter.chargeRewardLiveData.value
        if (value != null) {
            val canReward = value.reward_gold <= value.remain_reward_gold && value.remain_reward_gold > 0
            val text: CharSequence
            if (canReward) {
                holder.ivDisableChargeGetGold.gone()
                // Three texts: charging shows the reward amount; not charging with a zero or
                // negative reward shows a no-coin text; otherwise a not-charging text that still
                // includes the amount.
                text = if (isCharging) {
                    Html.fromHtml(mContext.getString(R.string.charge_coin_text, "+" + value.reward_gold))
                } else if (value.reward_gold <= 0) {
                    mContext.getString(R.string.charge_no_coin_not_withdraw_text)
                } else {
                    Html.fromHtml(mContext.getString(R.string.charge_no_coin_text, "+" + value.reward_gold))
                }
            } else {
                holder.ivDisableChargeGetGold.visible()
                text = mContext.getString(R.string.charge_coin_reach_limit_text)
            }
            holder.mViewBinder.chargeCoinTv.text = text
            // A strict less-than is used here: a gain is scheduled only while the shown reward has
            // not yet reached the remaining limit.
            val hasMoreReward = value.reward_gold < value.remain_reward_gold
            // Charging is read again from BatteryUtils, not from the isCharging argument, so the
            // schedule follows the device state at this moment.
            if (BatteryUtils.isCharging(mContext) && hasMoreReward) {
                // The hasMessages check stops a rebind from queueing a second message. With
                // every_reward_time = 10, the first gain comes after (10 - 1) * 1000 = 9000 ms; a
                // value of 0 or 1 gives no delay.
                if (!holder.weakHandler.hasMessages(holder.chargeGoldMsgWhat)) {
                    holder.mViewBinder.chargeGoldAnimationTv.invisible()
                    holder.weakHandler.sendMessageDelayed(
                        holder.weakHandler.obtainMessage(holder.chargeGoldMsgWhat),
                        Math.max(value.every_reward_time - 1, 0) * 1000L
                    )
                }
            } else {
                // When charging stops or the limit is hit, any pending gain is dropped and the
                // label is hidden.
                holder.weakHandler.removeMessages(holder.chargeGoldMsgWhat)
                holder.mViewBinder.chargeGoldAnimationTv.invisible()
            }
        } else {
            // Without reward data the text is cleared, and the battery and guide views are left as
            // they are.
            holder.mViewBinder.chargeCoinTv.text = ""
            holder.mViewBinder.chargeGoldAnimationTv.invisible()
        }
    }

    private fun clearAnim(view: View?) {
        if (view == null) {
            return
        }
        view.clearAnimation()
    }

    /**
     * 任务红包上下浮动的动画
     */
    private fun startFloatAnimation(holder: ViewHolder?, view: View?) {
        // A holder creates the animation once and shares it across all four slots: 15px down, 500
        // ms each way, reversing without end.
        if (view != null && holder != null) {
            if (holder.floatAnimation == null) {
                val animation = TranslateAnimation(0.0f, 0.0f, 0.0f, 15.0f)
                animation.duration = 500L
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                holder.floatAnimation = animation
            }
            // The animation restarts only if the view is not already running this holder's
            // animation. This keeps a rebind from making a floating icon jump back to its start.
            if (view.animation != holder.floatAnimation || !view.animation.hasStarted()
                || view.animation.hasEnded()
            ) {
                clearAnim(view)
                view.startAnimation(holder.floatAnimation)
            }
        }
    }

    /**
     * Starts a background APK download for a card, unless its link is empty or the downloader
     * already reports a download in progress.
     */
    private fun downloadApp(jumpAppData: JumpAppDataBean?) {
        if (TextUtils.isEmpty(jumpAppData?.down_link)) {
            ToastHelper.showToast("\u4e0b\u8f7d\u94fe\u63a5\u4e3a\u7a7a\uff01")
            return
        }
        downloadManager = ApkDownloader.getInstance(mContext)
        if (downloadManager?.isDownloading() == true) {
            return
        }
        // The saved file is named after this app's own app_name string, not the target app, and
        // the card desc is passed as the description.
        downloadManager?.setApkName(CommonApp.application.getString(R.string.app_name) + ".apk")
            ?.setApkUrl(jumpAppData?.down_link)
            ?.setShowToast(false)
            ?.setApkDescription(jumpAppData?.desc)
            ?.setSmallIcon(R.mipmap.ic_launcher)
            ?.download()
    }

    /**
     * Chooses between two Lottie hints on the get-gold button. When no guide is showing and no
     * reward is pending, the second hint is hidden and the first shows only while some remaining
     * reward exists. Otherwise the second hint plays and the first is hidden.
     */
    private fun updateGetGoldGuide(holder: ViewHolder, data: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean) {
        if (!GuideMainUtils.guideShowing && !NewHomeStepPresenter.hasRewardGold()) {
            // The Lottie pause and resume calls are posted to the layout's queue, so they run
            // after the current layout pass.
            holder.clickGetGoldLay.post {
                holder.mViewBinder.clickGetGoldTv2.pauseAnimation()
                holder.mViewBinder.clickGetGoldTv2.invisible()
            }
            val remainGold = NewHomeStepPresenter.chargeRewardLiveData.value?.remain_reward_gold ?: 0
            holder.clickGetGoldTv.visibility = if (remainGold <= 0) View.INVISIBLE else View.VISIBLE
        } else {
            holder.clickGetGoldLay.post {
                holder.mViewBinder.clickGetGoldTv2.visible()
                holder.mViewBinder.clickGetGoldTv2.resumeAnimation()
            }
            holder.clickGetGoldTv.invisible()
        }
        // The finger hint is left alone while the cash-red Lottie is visible, so the two guide
        // animations never show together.
        if (holder.clickCashRedLav.visibility != View.VISIBLE) {
            if (GuideMainUtils.guideShowing) {
                holder.clickGetGoldShouZhiTv.visible()
                holder.clickGetGoldLay.post {
                    holder.clickGetGoldShouZhiTv.resumeAnimation()
                }
            } else {
                holder.clickGetGoldShouZhiTv.invisible()
                holder.clickGetGoldShouZhiTv.pauseAnimation()
            }
        }
    }

    /**
     * When the target app is installed, its card is removed from the flipper and the app is
     * opened. A yd_app_id that is missing or not numeric is passed as 0.
     */
    private fun clickAppGuide(holder: ViewHolder, view: View, jumpAppData: JumpAppDataBean?) {
        val pkgName = jumpAppData?.pkg_name ?: ""
        val downLink = jumpAppData?.down_link ?: ""
        val ydAppId = jumpAppData?.yd_app_id
        if (PackageUtils.isAppInstalled(pkgName)) {
            holder.vfAppFlow.removeView(view)
            PackageUtils.openApp(pkgName, ydAppId?.toIntOrNull() ?: 0)
        } else {
            // When the current channel's store lists the app (through the matching online_* flag),
            // the user is sent to that store instead of downloading the APK directly.
            if (ChannelChecker.isXiaomi() && jumpAppData?.online_xiaomi == true
                || ChannelChecker.isHuawei() && jumpAppData?.online_huawei == true
                || ChannelChecker.isOppo() && jumpAppData?.online_oppo == true
                || ChannelChecker.isVivo() && jumpAppData?.online_vivo == true
            ) {
                MarketUtils.jumpToMarket(mContext, pkgName, downLink)
            } else {
                // Stops here if the host activity is destroyed, so no dialog is shown on a dead
                // window.
                if (mContext is Activity && mContext.isDestroyed) {
                    return
                }
                if (downloadManager?.isDownloading() == true) {
                    ToastHelper.showToast("\u8bf7\u7b49\u5f85\u4e0a\u4e2a\u4e0b\u8f7d\u5b8c\u6210")
                    return
                }
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastHelper.showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                    return
                }
                // The download starts only after the user confirms; this confirm dialog is the
                // only caller of downloadApp.
                DialogUtils.showConfirmDialog(mContext, "\u786e\u5b9a\u4e0b\u8f7d\u8be5app?") {
                    downloadApp(jumpAppData)
                }
            }
        }
    }

    /**
     * Undoes onViewAttachedToWindow: any charging observer still held is removed, and the battery
     * receiver is unregistered.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val observer = chargingObserver
        if (observer != null) {
            getAppViewModel().getChargingState().removeObserver(observer)
            chargingObserver = null
        }
        batteryChangingReceiver.unregister(mContext)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        Logger.d("MainFlowTopItemViewBinder", "onCreateViewHolder  ")
        val view = inflater.inflate(R.layout.main_charge_item_layout, parent, false)
        return ViewHolder(view, mContext)
    }

    /**
     * Each attach builds an observer that refreshes the battery view and reward text and asks the
     * presenter to refresh its status. The battery receiver then feeds charging changes into this
     * observer.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        batteryChangingReceiver.register(mContext)
        val observer = Observer<Boolean> {
            holder.batteryView.updateBatteryState()
            updateChargeReward(holder, it)
            mPresenter.requestChangeStatus()
        }
        batteryChangingReceiver.changeCallback = { observer.onChanged(it) }
    }

    /**
     * Rebuilds the whole item on each bind. The steps are: the charge text, the battery view, the
     * UID, the app flipper, the gold count, the task slots, the guide overlays, and a one-time
     * guide event.
     */
    override fun onBindViewHolder(holder: ViewHolder, userInfo: NewHomeMainUserInfo) {
        Logger.d("MainFlowTopItemViewBinder", "onBindViewHolder  ")
        // Nothing is bound when data is null, so the views keep whatever the last bind set.
        val data = userInfo.data ?: return
        userInfo.isCache
        // A null charging state counts as not charging.
        val value = AppKT.getViewModel().getChargingState().value as Boolean?
        updateChargeReward(holder, value ?: false)
        holder.batteryView.updateBatteryState()
        // The feedback button shows only when kf_url is set, which is what onClick relies on when
        // it reads kf_url for that button.
        holder.feedbackTv.visibility = if (TextUtils.isEmpty(data.kf_url)) View.GONE else View.VISIBLE
        holder.uidTv.text = UidManager.getInstance().getUid()
        holder.flowTopListener = mFlowTopListener
        holder.userInfo = userInfo
        // initWithdrawRect is posted so it runs after layout, when withdrawLay has a real size and
        // window position.
        holder.itemView.post {
            holder.initWithdrawRect()
        }
        val jumpAppData = data.jump_app_data
        val layoutInflater = mContext.layoutInflater
        // Flipping stops before the children are rebuilt, so the flipper never flips while its
        // views are being swapped.
        holder.vfAppFlow.stopFlipping()
        if (jumpAppData != null && jumpAppData.size > 0 && layoutInflater != null) {
            holder.vfAppFlow.removeAllViews()
            for (i in 0 until jumpAppData.size) {
                val itemAppFlowBinding = ItemAppFlowBinding.inflate(layoutInflater)
                val jumpAppInfo = jumpAppData[i]
                val logo = jumpAppInfo.logo
                val btnText = jumpAppInfo.btn_text
                val desc = jumpAppInfo.desc
                // An empty logo falls back to a local default drawable; the image is drawn with
                // 5-pixel-radius rounded corners.
                ImageLoader.loadRoundImage(
                    CommonApp.application,
                    if (TextUtils.isEmpty(logo)) R.drawable.bg_pic_default else logo,
                    itemAppFlowBinding.ivLogo,
                    5.0f
                )
                itemAppFlowBinding.tvAppDescription.text = if (TextUtils.isEmpty(desc)) "\u6682\u65e0\u63cf\u8ff0" else desc
                itemAppFlowBinding.tvDownload.apply {
                    text = if (TextUtils.isEmpty(btnText)) "\u53bb\u4e0b\u8f7d" else btnText
                    setOnSingleClickListener {
                        clickAppGuide(holder, itemAppFlowBinding.root, jumpAppInfo)
                    }
                }
                holder.vfAppFlow.addView(itemAppFlowBinding.root)
            }
            // Flip interval in ms: a null app_lunbo_time gives 6 * 1000 = 6000 ms.
            holder.vfAppFlow.setFlipInterval((userInfo.data?.app_lunbo_time ?: 6) * 1000)
            holder.clMain.visible()
            // With a single card there is nothing to flip, so flipping starts only when there are
            // two or more cards.
            if (holder.vfAppFlow.childCount > 1) {
                holder.vfAppFlow.startFlipping()
            } else {
                holder.vfAppFlow.stopFlipping()
            }
        } else {
            holder.clMain.gone()
        }
        // Tells listeners whether the app list is absent, so they can adjust corners; true means a
        // null or empty list.
        EventBus.getDefault().post(HomeListCornersEvent(jumpAppData == null || jumpAppData.size <= 0))
        // The text is written only when the gold value changes; currentGold starts at 1.
        if (holder.currentGold != data.gold) {
            holder.userGoldTv.text = "" + data.gold
        }
        holder.currentGold = data.gold
        // moneyRedPosition is reset on each bind, so a lmkhb slot left from the last bind is not
        // kept.
        moneyRedPosition = -1
        val taskBeanList: List<MainHeaderTaskBean> = userInfo.taskBeanList ?: emptyList()
        // Every slot is hidden first, so a slot with no bean in this data stays gone.
        for (taskItem in holder.taskItems) {
            taskItem.rootView.gone()
        }
        for (taskBean in taskBeanList) {
            // position is 1-based: positions 1 to 4 map to the left-top, right-top, left-bottom
            // and right-bottom slots. Position 0 or 5 gives null and the bean is skipped.
            val taskItem = holder.taskItems.getOrNull(taskBean.position - 1)
            if (taskItem != null) {
                bindTaskItem(holder, taskItem, taskBean)
                // Only the first lmkhb bean in list order is recorded. The guide observer and the
                // guide touch event both find the red packet slot through this index.
                if (taskBean.type == "lmkhb" && moneyRedPosition == -1) {
                    moneyRedPosition = taskBean.position - 1
                }
            }
        }
        // Checks the taskBean held by every slot, including hidden ones.
        val hasCashIcon = holder.taskItems.any { it.taskBean?.type == "zfblxj" }
        if (hasCashIcon && !cashIconReported) {
            cashIconReported = true
            EventReporter.getInstance().onEvent(CommonApp.application, "cashicon-show")
        }
        holder.setRedTimeFinished(data.yundong_red_time <= 1)
        updateGetGoldGuide(holder, data)
        val firstItem = holder.taskItems.getOrNull(0)
        // The lmkhb guide shows only for the first slot (left-top), only when it holds a lmkhb
        // bean and is actually on screen. In every other case the guide Lottie is paused and
        // hidden.
        if (firstItem != null && data.isShowGuideLmk) {
            if (firstItem.taskBean?.type == "lmkhb" && firstItem.rootView.isShown) {
                firstItem.rootView.post {
                    holder.clickCashRedLav.visibility = View.VISIBLE
                    holder.clickCashRedTipsTv.visibility = View.VISIBLE
                    holder.clickCashRedLav.resumeAnimation()
                }
            } else {
                holder.clickCashRedLav.pauseAnimation()
                holder.clickCashRedLav.visibility = View.INVISIBLE
                holder.clickCashRedTipsTv.visibility = View.INVISIBLE
            }
        } else {
            holder.clickCashRedLav.pauseAnimation()
            holder.clickCashRedLav.visibility = View.INVISIBLE
            holder.clickCashRedTipsTv.visibility = View.INVISIBLE
        }
        // The formatted sign_hot value is stored only when the formatter returns a non-empty
        // string, so an empty result keeps the last stored value.
        val rmb = RmbFormatter.formatRmb(data.sign_hot)
        if (!TextUtils.isEmpty(rmb)) {
            SpUtils.putString("KEY_SIGN_RMB_COUNT", rmb)
        }
        if (isFirstBind) {
            isFirstBind = false
            // The MainGuideEvent waits 1000 ms after the first bind, giving the list time to lay
            // out.
            holder.itemView.postDelayed({
                EventBus.getDefault().post(MainGuideEvent(0, "\u9996\u9875\u6570\u636e\u521d\u59cb\u5316"))
            }, 1000L)
        }
        // bindTaskItem restarted the float animation on every slot, so the red packet slot is
        // stopped again while its guide is showing.
        if (isMoneyRedGuideShowing) {
            holder.taskItems.getOrNull(moneyRedPosition)?.rootView?.clearAnimation()
        }
    }

    /**
     * Holds the item's views and handles all of its clicks. It is also attached to countDownView1,
     * so its EventBus and guide registrations follow the attach state of that countdown view.
     */
    class ViewHolder(itemView: View, private val mContext: Context) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, GoldListener, View.OnAttachStateChangeListener {

        /**
         * 今日手气红包已领完
         */
        private var isLuckRedFinished = false

        /**
         * 手气红包倒计时结束，可以领取
         */
        private var canGetLuckRed = false

        /**
         * Remaining countdown in ms, saved on detach and used to restart the countdown on the next
         * attach when above zero.
         */
        private var countDownTime = 0L

        var flowTopListener: FlowTopListener? = null

        var userInfo: NewHomeMainUserInfo? = null

        private var signTask: HomeSignTask? = null

        /**
         * Created by startFloatAnimation and shared by all four slots; it stays null until the
         * first task slot is bound.
         */
        var floatAnimation: Animation? = null

        val mViewBinder: MainChargeItemLayoutBinding = MainChargeItemLayoutBinding.bind(itemView)

        /**
         * The last gold value written to userGoldTv, compared on bind to skip an unchanged text
         * update.
         */
        var currentGold = 1

        /**
         * Message id for the delayed charge gold gain; updateChargeReward schedules it and
         * onViewDetachedFromWindow clears it.
         */
        val chargeGoldMsgWhat = 100012

        /**
         * Runs on the main looper. On chargeGoldMsgWhat it posts showChargeGoldAnimation to the
         * label and returns true; it returns false for any other message.
         */
        val weakHandler = Handler(Looper.getMainLooper()) { message ->
            if (message.what == chargeGoldMsgWhat) {
                mViewBinder.chargeGoldAnimationTv.post {
                    showChargeGoldAnimation()
                }
                true
            } else {
                false
            }
        }

        /**
         * The ad wrapper for "zfbhd" slots; bindTaskItem attaches and detaches its ad.
         */
        val adTaskWrapper = TuiAAdTaskWrapper(mContext)

        /**
         * The list order sets the slot index used everywhere: 0 left-top, 1 right-top, 2
         * left-bottom, 3 right-bottom.
         */
        val taskItems: List<TaskItem> = ArrayList<TaskItem>().apply {
            add(
                TaskItem(
                    mViewBinder.taskLayLeftTop,
                    mViewBinder.taskGoldLeftTop,
                    mViewBinder.taskNameLeftTop,
                    mViewBinder.taskGoldLeftTopTag
                )
            )
            add(
                TaskItem(
                    mViewBinder.taskLayRightTop,
                    mViewBinder.taskGoldRightTop,
                    mViewBinder.taskNameRightTop,
                    mViewBinder.taskGoldRightTopTag
                )
            )
            add(
                TaskItem(
                    mViewBinder.taskLayLeftBottom,
                    mViewBinder.taskGoldLeftBottom,
                    mViewBinder.taskNameLeftBottom,
                    mViewBinder.taskGoldLeftBottomTag
                )
            )
            add(
                TaskItem(
                    mViewBinder.taskLayRightBottom,
                    mViewBinder.taskGoldRightBottom,
                    mViewBinder.taskNameRightBottom,
                    mViewBinder.taskGoldRightBottomTag
                )
            )
        }

        val batteryView: HomeBatteryView = mViewBinder.batteryView

        val uidTv: TextView = mViewBinder.uidTv

        val clickCashRedTipsTv: TextView = mViewBinder.clickCashRedTipsTv

        val clickCashRedLav: LottieAnimationView = mViewBinder.clickCashRedLav

        private val countDownLay1: RelativeLayout = mViewBinder.countDownLay1

        private val countDownView1: CountdownView = mViewBinder.countDownView1

        private val countDownTips1: TextView = mViewBinder.countDownTips1

        private val withdrawTv: TextView = mViewBinder.withdrawTv

        val userGoldTv: TextView = mViewBinder.userGoldTv

        val clickGetGoldLay: View = mViewBinder.clickGetGoldLay

        val clickGetGoldShouZhiTv: LottieAnimationView = mViewBinder.clickGetGoldShouZhiTv

        val clickGetGoldTv: LottieAnimationView = mViewBinder.clickGetGoldTv

        private val chbImg: ImageView = mViewBinder.chbImg

        private val qdImg: ImageView = mViewBinder.qdImg

        private val chargeImg: ImageView = mViewBinder.chargeImg

        private val helpTv: View = mViewBinder.helpTv

        private val stepClickGetGoldBtn: View = mViewBinder.stepClickGetGoldBtn

        val feedbackTv: TextView = mViewBinder.feedbackTv

        val vfAppFlow: ViewFlipper = mViewBinder.vfAppFlow

        val clMain: ConstraintLayout = mViewBinder.clMain

        private val withdrawLay: ShapeLinearLayout = mViewBinder.withdrawLay

        val ivDisableChargeGetGold: ImageView = mViewBinder.ivDisableChargeGetGold

        init {
            // Every slot shares this holder as its click listener; onClick tells them apart by
            // view id.
            for (taskItem in taskItems) {
                taskItem.rootView.setOnClickListener(this)
            }
            stepClickGetGoldBtn.setOnClickListener(this)
            chbImg.setOnClickListener(this)
            qdImg.setOnClickListener(this)
            chargeImg.setOnClickListener(this)
            withdrawTv.setOnClickListener(this)
            countDownLay1.setOnClickListener(this)
            helpTv.setOnClickListener(this)
            feedbackTv.setOnClickListener(this)
            countDownView1.addOnAttachStateChangeListener(this)
            // Every 1000 ms the remaining time is written back to the bound data in whole seconds:
            // a remainTime of 45500 ms stores 45.
            countDownView1.setOnCountdownIntervalListener(1000L) { _, remainTime ->
                userInfo?.data?.sqhb_residuetime = remainTime.toInt() / 1000
                Logger.d(
                    "MainFlowTopItemViewBinder",
                    "mLuckCountDownView onInterval  SqhbResiduetime = $remainTime"
                )
            }
            // When the countdown ends, the timer is replaced by a claim label, and clicks on the
            // countdown layout can now claim the luck red packet.
            countDownView1.setOnCountdownEndListener { countdownView ->
                if (countdownView == null) {
                    return@setOnCountdownEndListener
                }
                Logger.d(
                    "MainFlowTopItemViewBinder",
                    "mLuckCountDownView end RemainTime = " + countdownView.remainTime
                )
                countDownView1.visibility = View.GONE
                countDownTips1.visibility = View.VISIBLE
                countDownTips1.text = "\u7acb\u5373\u9886\u53d6"
                canGetLuckRed = true
                isLuckRedFinished = false
            }
            // Each time the battery wave animator is replaced, the coin Lottie plays if more
            // reward can still be earned; otherwise it is cancelled.
            batteryView.setWaveAnimatorReplaceListener {
                val value = NewHomeStepPresenter.chargeRewardLiveData.value
                if (value != null && value.reward_gold < value.remain_reward_gold) {
                    playChargeGoldLottie()
                } else {
                    mViewBinder.chargeGoldLav.cancelAnimation()
                }
            }
        }

        /**
         * 悬浮红包引导的显示状态
         */
        private val guideObserver = Observer<Boolean> { isShowing ->
            if (isShowing == null) {
                // A null value is ignored. The slot is found through the shared moneyRedPosition,
                // so -1 gives no slot and nothing happens.
                return@Observer
            }
            val group = taskItems.getOrNull(MainChargeItemViewBinder.moneyRedPosition)?.rootView
            if (group != null) {
                if (isShowing == true) {
                    MainChargeItemViewBinder.isMoneyRedGuideShowing = true
                    group.clearAnimation()
                } else {
                    MainChargeItemViewBinder.isMoneyRedGuideShowing = false
                    group.visibility = View.VISIBLE
                    group.clearAnimation()
                    group.startAnimation(floatAnimation)
                }
            }
        }

        /**
         * When the gold withdraw guide stops showing (false), a HomeGuideEndEvent is posted.
         */
        private val guideEndObserver = Observer<Boolean> {
            if (it == false) {
                EventBus.getDefault().post(HomeGuideEndEvent(true))
            }
        }

        /**
         * Shows and plays the coin Lottie, then hides it when the animation ends or is cancelled.
         * The hiding is posted so it runs after the animator callback returns.
         */
        private fun playChargeGoldLottie() {
            val lottieView = mViewBinder.chargeGoldLav
            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    mViewBinder.chargeGoldLav.post {
                        lottieView.pauseAnimation()
                        lottieView.invisible()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    mViewBinder.chargeGoldLav.post {
                        lottieView.pauseAnimation()
                        lottieView.invisible()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            lottieView.visible()
            lottieView.post {
                lottieView.playAnimation()
            }
        }

        /**
         * 充电中每隔一段时间飘出一次金币增加的提示
         */
        private fun showChargeGoldAnimation() {
            // Nothing happens while there is no reward data.
            val liveData = NewHomeStepPresenter.chargeRewardLiveData
            if (liveData.value == null) {
                return
            }
            // A new gain is skipped while the label's previous animation is still running, so
            // gains never overlap.
            val animation = mViewBinder.chargeGoldAnimationTv.animation
            if (animation == null || !animation.hasStarted() || animation.hasEnded()) {
                mViewBinder.chargeGoldAnimationTv.run {
                    visible()
                    val lastGold = liveData.value?.reward_gold ?: 0
                    // The reward object is changed in place: every_reward_gold is added, then the
                    // result is capped at remain_reward_gold. Example: reward 90, step 20, limit
                    // 100 gives 110, capped to 100, so "+10" shows. When the reward was already at
                    // the limit, the gain is 0 and the text shows "+1".
                    liveData.value?.reward_gold =
                        (liveData.value?.reward_gold ?: 0) + (liveData.value?.every_reward_gold ?: 0)
                    if ((liveData.value?.reward_gold ?: 0) > (liveData.value?.remain_reward_gold ?: 0)) {
                        liveData.value?.reward_gold = liveData.value?.remain_reward_gold ?: 0
                    }
                    text = "+" + Math.max((liveData.value?.reward_gold ?: 0) - lastGold, 1)
                    playGoldAnimation(this) {
                        invisible()
                        // The value is set again only after the animation ends, so LiveData
                        // observers hear of the change once the gain has been shown.
                        NewHomeStepPresenter.chargeRewardLiveData.value = liveData.value
                    }
                }
            }
        }

        /**
         * Routes every click by view id: the withdraw button, the task slots, the luck countdown,
         * the three image shortcuts, the get-gold button, help and feedback.
         */
        override fun onClick(v: View) {
            val context = itemView.context ?: return
            val id = v.id
            if (id == R.id.withdrawTv) {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                // InnerSplashActivityNew is opened with POSITION_KEY 10 for withdraw; the other
                // shortcuts below use 3 and 4.
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 10)
                context.startActivity(intent)
                EventReporter.getInstance().onEvent(CommonApp.application, "23_cdyb_mdsj")
            } else if (id == R.id.task_lay_right_top || id == R.id.task_lay_right_bottom
                || id == R.id.task_lay_left_bottom || id == R.id.task_lay_left_top
            ) {
                // Only task slot clicks pass through ClickUtils.isValidClick, so fast repeat taps
                // on a slot are dropped.
                if (!ClickUtils.isValidClick()) {
                    return
                }
                val taskItem = taskItems.firstOrNull { it.rootView.id == id } ?: return
                val taskBean = taskItem.taskBean ?: return
                // canClick is false while bindTaskItem shows a cooldown time, so the click ends
                // with a cooldown toast.
                if (!taskItem.canClick) {
                    ToastUtils.showShort("\u7ea2\u5305\u51b7\u5374\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u6765!")
                    return
                }
                when (taskBean.type) {
                    "random" -> {
                        // A random red packet with no remaining count shows a limit toast instead
                        // of posting the event; the click report fires in both cases.
                        if (taskBean.remain_num <= 0) {
                            ToastHelper.showToast("\u4eca\u65e5\u9886\u53d6\u5df2\u8fbe\u4e0a\u9650\uff0c\u660e\u65e5\u518d\u6765\u5427\uff01")
                        } else {
                            EventBus.getDefault().post(RandomRedEvent(taskBean))
                        }
                        EventReporter.getInstance().onEvent(CommonApp.application, "28_cdyb_mdsj")
                    }
                    "signed" -> {
                        EventBus.getDefault().post(SignDialogEvent(true, false))
                        EventReporter.getInstance().onEvent(CommonApp.application, "27_cdyb_mdsj")
                    }
                    "zfblxj" -> {
                        EventReporter.getInstance().onEventValue(
                            CommonApp.application,
                            "cashicon-click",
                            "cashicon-click-count(\u70b9\u51fb\u6b21\u6570)"
                        )
                        // With remaining claims the listener handles the click and the method
                        // returns early, which skips the limit toast below.
                        if (taskBean.remain_num > 0) {
                            flowTopListener?.onCashTaskClick(taskBean)
                            return
                        }
                        ToastUtils.showShort("\u4eca\u65e5\u9886\u53d6\u5df2\u8fbe\u4e0a\u9650\uff0c\u8bf7\u660e\u65e5\u518d\u6765~")
                    }
                    "baiyuan" -> {
                        val intent = Intent(mContext, CashRedEnvelopeActivity::class.java)
                        mContext.startActivity(intent)
                        EventReporter.getInstance().onEvent(CommonApp.application, "30_cdyb_mdsj")
                    }
                    "gold" -> {
                        EventBus.getDefault()
                            .post(YunDongEvent("" + taskBean.task_id, false, YunDongEvent.POSITION_RED))
                        EventReporter.getInstance().onEvent(CommonApp.application, "25_cdyb_mdsj")
                    }
                    "sqjl" -> {
                        val event = YunDongEvent("" + taskBean.task_id, true, YunDongEvent.POSITION_SHOU_QI)
                        event.bean = taskBean
                        EventBus.getDefault().post(event)
                        EventReporter.getInstance().onEvent(CommonApp.application, "29_cdyb_mdsj")
                    }
                    "lmkhb" -> {
                        EventBus.getDefault()
                            .post(YunDongEvent("" + taskBean.task_id, false, YunDongEvent.POSITION_MONEY_RED))
                        EventReporter.getInstance().onEvent(CommonApp.application, "homepg_flowhbicon_click")
                    }
                    "zfbhd" -> {
                    }
                }
            } else if (id == R.id.count_down_lay_1) {
                // The finished flag is checked before the claim flag, so a finished day always
                // shows the finished toast.
                if (isLuckRedFinished) {
                    ToastUtils.showShort("\u4eca\u65e5\u624b\u6c14\u7ea2\u5305\u9886\u53d6\u5b8c\u6bd5\uff0c\u8bf7\u660e\u5929\u518d\u6765")
                    return
                }
                if (canGetLuckRed) {
                    EventBus.getDefault()
                        .post(RedPacketEvent(true, "limitSqhb", RedPacketEvent.TYPE_LIMIT, ""))
                } else {
                    ToastUtils.showShort("\u624b\u6c14\u7ea2\u5305\u51b7\u5374\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u6765")
                }
            } else if (id == R.id.chb_img) {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3)
                context.startActivity(intent)
            } else if (id == R.id.qd_img) {
                flowTopListener?.onSignClick(signTask)
            } else if (id == R.id.charge_img) {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 4)
                context.startActivity(intent)
            } else if (id == R.id.stepClickGetGoldBtn) {
                val value = NewHomeStepPresenter.chargeRewardLiveData.value
                // A missing or zero remaining reward shows a limit toast; otherwise the charge
                // reward task event is posted. The report ID depends on whether a guide is
                // showing.
                if ((value?.remain_reward_gold ?: 0) <= 0) {
                    ToastHelper.showToast(
                        "\u592a\u5389\u5bb3\u4e86\uff0c\u60a8\u5145\u7535\u8d5a\u91d1\u5e01\u5df2\u8fbe\u5230\u4e0a\u9650\uff0c\u4eca\u65e5\u540e\u7eed\u5145\u7535\u4e0d\u518d\u4e0b\u53d1\u5956\u52b1\uff0c\u6b21\u65e5\u6062\u590d\uff0c\u8bf7\u660e\u65e5\u7ee7\u7eed\uff01",
                        false
                    )
                } else {
                    EventBus.getDefault().post(EventTaskClick("power_reward_btn"))
                }
                if (GuideMainUtils.guideShowing) {
                    EventReporter.getInstance().onEvent(CommonApp.application, "33_cdyb_mdsj")
                } else {
                    EventReporter.getInstance().onEvent(CommonApp.application, "31_cdyb_mdsj")
                }
            } else if (id == R.id.helpTv) {
                // The help page opens only for a non-empty rhzq_url, but the click report fires
                // either way.
                val url = userInfo?.data?.rhzq_url ?: ""
                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", url)
                    bundle.putString("Task", "H5")
                    bundle.putString("Title", "\u5982\u4f55\u8d5a\u94b1")
                    bundle.putBoolean("isShowClose", false)
                    bundle.putBoolean("isShow", false)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                EventReporter.getInstance().onEvent(CommonApp.application, "24_cdyb_mdsj")
            } else if (id == R.id.feedback_tv) {
                val intent = Intent(context, WebViewActivity::class.java)
                val bundle = Bundle()
                // kf_url is read without a null check; onBindViewHolder shows this button only
                // when kf_url is non-empty.
                bundle.putString("Url", userInfo!!.data.kf_url)
                bundle.putString("Task", "H5")
                bundle.putString("Title", "\u610f\u89c1\u53cd\u9988")
                bundle.putBoolean("isShowClose", true)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }

        /**
         * Lets a guide overlay trigger the real controls: position 1 is the get-gold button, 2 is
         * withdraw, and 3 is the lmkhb slot found through moneyRedPosition. Any other position
         * does nothing.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onGuideTouchEvent(event: GuideTouchEvent) {
            when (event.position) {
                1 -> stepClickGetGoldBtn.performClick()
                2 -> withdrawTv.performClick()
                3 -> taskItems.getOrNull(MainChargeItemViewBinder.moneyRedPosition)?.rootView?.performClick()
            }
        }

        /**
         * Runs when countDownView1 attaches, not the whole item. The isRegistered check stops a
         * second EventBus registration when attach fires again.
         */
        override fun onViewAttachedToWindow(v: View) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // The countdown resumes from the time saved at the last detach.
            if (countDownTime > 0L) {
                countDownView1.start(countDownTime)
            }
            // Float animations stop when views leave the window, so visible slots restart them
            // here once the shared animation exists.
            if (floatAnimation != null) {
                for (taskItem in taskItems) {
                    if (taskItem.rootView.visibility == View.VISIBLE) {
                        taskItem.rootView.clearAnimation()
                        taskItem.rootView.startAnimation(floatAnimation)
                    }
                }
            }
            // observeForever has no lifecycle, so onViewDetachedFromWindow must remove both
            // observers.
            GuideMainUtils.lmkRedPacketGuideBean.guideShowing.observeForever(guideObserver)
            GuideMainUtils.goldWithdrawGuideBean.guideShowing.observeForever(guideEndObserver)
            Logger.d(
                "MainFlowTopItemViewBinder",
                "CountDown onViewAttachedToWindow  CountDownTime = $countDownTime"
            )
        }

        /**
         * Saves the countdown's remaining time before the view goes, and clears every pending
         * handler message, which cancels a scheduled charge gold gain.
         */
        override fun onViewDetachedFromWindow(v: View) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            countDownTime = countDownView1.remainTime
            Logger.d(
                "MainFlowTopItemViewBinder",
                "CountDown onViewDetachedFromWindow  CountDownTime = $countDownTime"
            )
            GuideMainUtils.lmkRedPacketGuideBean.guideShowing.removeObserver(guideObserver)
            GuideMainUtils.goldWithdrawGuideBean.guideShowing.removeObserver(guideEndObserver)
            weakHandler.removeCallbacksAndMessages(null)
        }

        /**
         * 金币提示放大、淡入并上移，结束后执行 overAction
         */
        fun playGoldAnimation(targetView: View, overAction: () -> Unit) {
            // AnimationSet(false) lets each child keep its own interpolator. The set lasts as long
            // as its longest child, the 1000 ms translate, so overAction runs about one second
            // after the start.
            targetView.clearAnimation()
            val set = AnimationSet(false)
            // Scaling pivots on the bottom center, so the label grows upward from its base while
            // it fades in over 500 ms.
            val pivotX = targetView.width / 2.0f
            val scaleAnimation = ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f, pivotX, targetView.height.toFloat()
            )
            scaleAnimation.duration = 500L
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation.duration = 500L
            // The label moves up by its own height, slowing near the end.
            val translateAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, -targetView.height.toFloat())
            translateAnimation.duration = 1000L
            translateAnimation.interpolator = DecelerateInterpolator()
            set.addAnimation(alphaAnimation)
            set.addAnimation(scaleAnimation)
            set.addAnimation(translateAnimation)
            set.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // overAction is posted so it runs after the animation callback has returned.
                    targetView.post {
                        overAction()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            targetView.startAnimation(set)
        }

        override fun onGoldFail(errMsg: String) {
            Logger.d("MainFlowTopItemViewBinder", "errMsg = $errMsg")
        }

        /**
         * 记录提现按钮在窗口中的位置
         */
        fun initWithdrawRect() {
            // The shared rect is set only once, when it is still empty and withdrawLay has a
            // non-zero size. The first holder laid out fixes it for every holder.
            val location = IntArray(2)
            val rect = MainChargeItemViewBinder.withdrawRect
            if (rect.isEmpty) {
                withdrawLay.getLocationInWindow(location)
                if (withdrawLay.width > 0 && withdrawLay.height > 0) {
                    // The left edge is pushed 22dp further left than the layout. Example: window
                    // position (300, 800) with size 200 x 60 gives left = 300 minus 22dp in
                    // pixels, top = 800, right = 500, bottom = 860.
                    rect.set(
                        location[0].toFloat() - dpToPx(22),
                        location[1].toFloat(),
                        location[0].toFloat() + withdrawLay.width,
                        location[1].toFloat() + withdrawLay.height
                    )
                }
            }
        }

        /**
         * After a gold grant succeeds, the task list is requested again after 1200 ms through a
         * GetTaskListEvent.
         */
        override fun onGoldSuccess(goldBean: GoldBean, msg: String) {
            MainThreadUtils.postDelayed(object : SafeRunnable() {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200L)
        }

        fun setRedTimeFinished(finished: Boolean) {}
    }

    /**
     * 四个角的悬浮任务
     */
    class TaskItem(
        val rootView: ViewGroup,
        val contentView: ImageView,
        val titleView: TextView,
        val tagView: ImageView
    ) {
        /**
         * The bean last bound to this slot. It is kept when the slot is hidden on a later bind,
         * and onClick reads it to decide what a tap does.
         */
        var taskBean: MainHeaderTaskBean? = null

        /**
         * Set by bindTaskItem to false while the bean's times is above 1; onClick refuses the tap
         * while it is false.
         */
        var canClick = true
    }
}
