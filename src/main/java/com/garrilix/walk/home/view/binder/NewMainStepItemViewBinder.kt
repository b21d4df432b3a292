/*
 * Binds the home page's step and reward header item in a multitype list and sends every click on
 * its views through an aspect before the real handling. The holder's onClick builds a join point
 * and hands a ViewClickInvocation to VoiceClickAspect.aroundClick; when that invocation proceeds,
 * it calls handleClick in the holder's companion, which dispatches on the view id. The holder's
 * fields (tasks, their type codes, enabled flags, presenter, userInfo) are the state handleClick
 * reads. Attach and detach register the holder with EventBus and the guide LiveData and save or
 * restore the countdown's remaining time.
 */
package com.garrilix.walk.home.view.binder

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import me.drakeet.multitype.ItemViewBinder
import org.aspectj.lang.JoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigLoader
import unnamed.DelayedTask
import unnamed.EventReporter
import unnamed.GoldListener
import unnamed.HomePresenter
import unnamed.JoinPointFactory
import unnamed.Logger
import unnamed.MainThreadUtils
import unnamed.VoiceClickAspect

class NewMainStepItemViewBinder : ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.ViewHolder>(){

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        throw AbstractMethodError()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewHomeMainUserInfo) {
        throw AbstractMethodError()
    }

    /**
     * Acts as click listener, gold callback and attach-state listener at once; the companion's
     * handleClick reads its private fields directly.
     */
    class ViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        GoldListener, View.OnAttachStateChangeListener {

        /**
         * When non-null, it is restarted at each attach on whichever of the three task layouts is
         * visible.
         */
        private var slideAnimation: Animation? = null

        private lateinit var leftTopLayout: RelativeLayout
        private lateinit var leftBottomLayout: RelativeLayout
        private lateinit var rightTopLayout: RelativeLayout


        private var leftTopType: String? = null    //左ani上角红包类型
        private var leftTopTask: MainHeaderTaskBean? = null    //左ani上角红包
        private var leftBottomType: String? = null    //左ani下角红包类型
        private var leftBottomTask: MainHeaderTaskBean? = null    //左ani下角红包
        private var rightTopTask: MainHeaderTaskBean? = null   //右边上角红包
        private var rightTopType: String? = null    //右ani上角红包类型
        private var signTask: HomeSignTask? = null   //签到任务
        /**
         * When one of these flags is false, a click on that layout shows the cooldown toast and
         * returns before the task type is checked.
         */
        private var leftTopEnabled = false  //左边上角红包是否使能
        private var leftBottomEnabled = false  //左边下角红包是否使能
        private var rightTopEnabled = false   //右边上角红包是否使能
        /**
         * In a luck-red click, luckRedFinished is checked first, so a finished state wins over an
         * enabled one.
         */
        private var luckRedEnabled = false //右边幸运红包是否支持领取
        private var luckRedFinished = false //右边幸运红包是否当天领取光了

        private var userInfo: NewHomeMainUserInfo? = null

        private var countDownView: CountdownView? = null  //倒计时

        /**
         * Saved from the countdown at detach and passed to start at attach, so the countdown
         * resumes from where it stopped; 0 means no restart.
         */
        private var countDownRemain: Long = 0

        private var stepGoldExchanged = false
        /**
         * While null, the cash claim, sign-in and help clicks do nothing.
         */
        private var presenter: HomePresenter? = null

        /**
         * Must be assigned before the first attach, because both attach and detach read this
         * lateinit value.
         */
        private lateinit var guideObserver: Observer<Boolean>
        private lateinit var guideTarget1: View
        private lateinit var guideTarget2: TextView
        private lateinit var guideTarget4: TextView
        /**
         * The click body does not run here. The aspect gets an invocation whose proceed calls
         * handleClick with this holder, the view and the join point, so aroundClick decides
         * whether and when handling happens.
         */
        override fun onClick(v: View) {
            val joinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, v)
            val aspect = VoiceClickAspect.aspectOf()
            aspect.aroundClick(ViewClickInvocation(arrayOf(this, v, joinPoint)).withId(69648))
        }

        /**
         * Delivered on the main thread, so performClick runs the view's click listener as a real
         * tap would. Positions 1, 2 and 4 click fixed targets, 3 clicks the layout for the current
         * step, and any other position does nothing.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onGuideTouchEvent(guideTouchEvent: GuideTouchEvent) {
            when (guideTouchEvent.position) {
                1 -> guideTarget1.performClick()
                2 -> guideTarget2.performClick()
                3 -> {
                    // Resolves to the outer companion's value; anything other than 0, 1 or 2
                    // clicks nothing.
                    val currentStep = getCurrentStep()
                    when (currentStep) {
                        0 -> {
                            leftTopLayout.performClick()
                        }
                        1 -> {
                            leftBottomLayout.performClick()
                        }
                        2 -> {
                            rightTopLayout.performClick()
                        }
                    }
                }
                4 -> guideTarget4.performClick()
            }
        }


        /**
         * The isRegistered guard is needed because EventBus throws when an object is registered
         * twice; guide events arrive only while the holder is attached.
         */
        override fun onViewAttachedToWindow(v: View) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            if (countDownView != null && countDownRemain > 0) {
                countDownView!!.start(countDownRemain)
            }
            if (slideAnimation != null) {
                // clearAnimation comes first so that a running slide is replaced rather than
                // stacked.
                if (rightTopLayout.visibility == View.VISIBLE) {
                    rightTopLayout.clearAnimation()
                    rightTopLayout.startAnimation(slideAnimation)
                }
                if (leftTopLayout.visibility == View.VISIBLE) {
                    leftTopLayout.clearAnimation()
                    leftTopLayout.startAnimation(slideAnimation)
                }
                if (leftBottomLayout.visibility == View.VISIBLE) {
                    leftBottomLayout.clearAnimation()
                    leftBottomLayout.startAnimation(slideAnimation)
                }
            }
            // observeForever is not tied to a lifecycle, so the removeObserver at detach is what
            // stops delivery to this holder.
            GuideMainUtils.instance.guideState.observeForever(guideObserver)
            Logger.log(TAG, "CountDown onViewAttachedToWindow  CountDownTime = $countDownRemain")

        }

        override fun onViewDetachedFromWindow(v: View) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            if (countDownView != null) {
                // The remaining time is read here so that the next attach restarts the countdown
                // from it.
                countDownRemain = countDownView!!.remainTime
            }
            GuideMainUtils.instance.guideState.removeObserver(guideObserver)
            Logger.log(TAG, "CountDown onViewDetachedFromWindow  CountDownTime = $countDownRemain")
        }

        override fun onError(errMsg: String) {
            Logger.log(TAG, "errMsg = $errMsg")
        }

        /**
         * Ignores goldBean and msg and only posts a GetTaskListEvent after the delay of 1200
         * passed to MainThreadUtils.postDelayed.
         */
        override fun onGoldReceived(goldBean: GoldBean, msg: String) {
            MainThreadUtils.postDelayed(object : DelayedTask() {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200)
        }

        companion object {

            private const val TAG = "MainFlowTopItemViewBinder"


            /**
             * Built once by the companion's init, before any onClick can read it.
             */
            private var onClickJoinPoint: JoinPoint.StaticPart? = null

            init {
                createJoinPoints()
            }

            private fun createJoinPoints() {
                val factory = JoinPointFactory("NewMainStepItemViewBinder.kt", ViewHolder::class.java)
                onClickJoinPoint = factory.makeExecution("method-execution",factory.makeSignature("1", "onClick", "com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder\$ViewHolder", "android.view.View", "v", "", "void"), 0)
            }
            /**
             * Returns at once when ClickUtils.canClick() is false or the item has no context. An
             * id not listed below does nothing.
             */
            internal fun handleClick(holder: ViewHolder, v: View, jp: JoinPoint) {
                if (!ClickUtils.canClick()) return
                val context = holder.itemView.context ?: return
                when (v.id) {
                    R.id.withdrawTv -> {
                        val intent = Intent(context, InnerSplashActivityNew::class.java)
                        intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 10)
                        context.startActivity(intent)
                        EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_jbtx_click")
                    }
                    // The three task branches share one order. A null task returns silently and a
                    // disabled one shows the cooldown toast. The "zfblxj" type claims cash if
                    // remain_num is above 0 and otherwise shows the limit toast. Any other type
                    // posts a YunDongEvent whose position comes from the separate type field.
                    R.id.task_lay_left_top -> {
                        val task = holder.leftTopTask
                        if (task == null) {
                            return
                        }
                        if (!holder.leftTopEnabled) {
                            ToastUtils.showToast("红包冷却中，请稍后再来!")
                            return
                        }
                        if ("zfblxj" == task.getType()) {
                            // 作业埋点
                            EventReporter.getInstance().trackEventWithParam(CommonApp.EVENT_MODULE,"cashicon-click", "cashicon-click-count(点击次数)")
                            // For example, remain_num 2 sends the task to claimCashTask, while 0
                            // shows the daily-limit toast.
                            if ((holder.leftTopTask?.getRemain_num() ?: 0) > 0) {
                                if (holder.presenter != null) {
                                    holder.presenter!!.claimCashTask(holder.leftTopTask)
                                }
                            } else {
                                ToastUtils.showToast("今日领取已达上限，请明日再来~")
                            }
                            return
                        }
                        // The task id is turned into text for the event; an id of 42 gives "42".
                        EventBus.getDefault().post(
                            YunDongEvent(holder.leftTopTask?.getTask_id().toString() + "",
                                false,
                                if ("lmkhb" == holder.leftTopType) YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED
                            )
                        )
                        if ("lmkhb" == holder.leftTopType) {
                            EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_flowhbicon_click")
                        } else {
                            EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_flowjbicon_click")
                        }
                    }
                    // Same order as the left-top branch, using the left-bottom task, flag and
                    // type.
                    R.id.task_lay_left_bottom -> {
                        val task = holder.leftBottomTask
                        if (task == null) {
                            return
                        }
                        if (!holder.leftBottomEnabled) {
                            ToastUtils.showToast("红包冷却中，请稍后再来!")
                            return
                        }
                        if ("zfblxj" == task.getType()) {
                            // 作业埋点
                            EventReporter.getInstance().trackEventWithParam(CommonApp.EVENT_MODULE, "cashicon-click", "cashicon-click-count(点击次数)")
                            if ((holder.leftBottomTask?.getRemain_num() ?: 0) > 0) {
                                if (holder.presenter != null) {
                                    holder.presenter!!.claimCashTask(holder.leftBottomTask)
                                }
                            } else {
                                ToastUtils.showToast("今日领取已达上限，请明日再来~")
                            }
                            return
                        }
                        EventBus.getDefault().post(
                            YunDongEvent(
                                holder.leftBottomTask?.getTask_id().toString() + "",
                                false,
                                if ("lmkhb" == holder.leftBottomType) YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED))
                        if ("lmkhb" == holder.leftBottomType) {
                            EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_flowhbicon_click")
                        } else {
                            EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_flowjbicon_click")
                        }
                    }
                    // Same order as the left-top branch, using the right-top task, flag and type.
                    R.id.task_lay_right_top -> {
                        val task = holder.rightTopTask
                        if (task == null) {
                            return
                        }
                        if (!holder.rightTopEnabled) {
                            ToastUtils.showToast("红包冷却中，请稍后再来!")
                            return
                        }
                        if ("zfblxj" == task.getType()) {
                            // 作业埋点
                            EventReporter.getInstance().trackEventWithParam(CommonApp.EVENT_MODULE, "cashicon-click", "cashicon-click-count(点击次数)")
                            if ((holder.rightTopTask?.getRemain_num() ?: 0) > 0) {
                                if (holder.presenter != null) {
                                    holder.presenter!!.claimCashTask(holder.rightTopTask)
                                }
                            } else {
                                ToastUtils.showToast("今日领取已达上限，请明日再来~")
                            }
                            return
                        }
                        EventBus.getDefault().post(
                            YunDongEvent(holder.rightTopTask?.getTask_id().toString() + "",
                                false,
                                if ("lmkhb" == holder.rightTopType) YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED
                            )
                        )
                        if ("lmkhb" == holder.rightTopType) {
                            EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_flowhbicon_click")
                        } else {
                            EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_flowjbicon_click")
                        }
                    }
                    R.id.count_down_lay_1 -> {
                        // Logged on every click, before either flag is checked.
                        Log.e("MainFlowTopItemViewBinder", "手气红包 mDisableClickLuckCountDownImg = " + holder.luckRedFinished + " mEnableClickLuckCountDownImg = " + holder.luckRedEnabled)
                        if (holder.luckRedFinished) {
                            ToastUtils.showToast("今日手气红包领取完毕，请明天再来")
                            return
                        }

                        // Only an enabled, unfinished luck red posts the RewardPosition event;
                        // otherwise the cooldown toast shows.
                        if (holder.luckRedEnabled) {
                            EventBus.getDefault().post(
                                RewardPosition(true, "limitSqhb", RewardPosition.POSITION_LUCK_RED, ""))
                        } else {
                            ToastUtils.showToast("手气红包冷却中，请稍后再来")
                        }

                    }
                    R.id.chb_img ->{
                        val intent = Intent(context, InnerSplashActivityNew::class.java)
                        intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3)
                        context.startActivity(intent)
                    }
                    R.id.qd_img ->{
                        if(holder.presenter != null) {
                            // signTask is passed as it stands, even when it is null.
                            holder.presenter?.signIn(holder.signTask)
                        }
                    }
                    R.id.charge_img ->{
                        val intent = Intent(context, InnerSplashActivityNew::class.java)
                        intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 4)
                        context.startActivity(intent)
                    }
                    R.id.stepClickGetGoldBtn -> {
                        // A true flag means the gold was just exchanged, so the click is refused.
                        if (holder.stepGoldExchanged) {
                            ToastUtils.showToast("你刚兑换了金币，请再积累步数后来领取吧!")
                            return
                        }
                        // The flag is inverted for the event: when isCd_reward_ad() is true the
                        // event gets false, and the reverse.
                        val swtich_cd_ad = AppConfigLoader.appConfig.isCd_reward_ad()
                        EventBus.getDefault().post(YunDongEvent("", !swtich_cd_ad, YunDongEvent.POSITION_STEP))
                        EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_walkingreward_click")
                    }
                    R.id.helpTv -> {
                        if(holder.presenter != null) {
                            holder.presenter?.showHelp()
                        }
                    }
                    R.id.withdrawMoneyTv -> {
                        EventReporter.getInstance().trackEvent(CommonApp.EVENT_MODULE, "homepg_hbtx_click")
                        EventBus.getDefault().post(MoneyWithDrawEvent())
                    }
                    R.id.feedback_tv -> {
                        val intent1 = Intent(context, WebViewActivity::class.java)
                        val bundle = Bundle()
                        // The click is ignored until userInfo has been set.
                        val url = holder.userInfo?.getData()?.getKf_url() ?: return
                        bundle.putString("Url", url)
                        bundle.putString("Task", "H5")
                        bundle.putString("Title", "意见反馈")
                        bundle.putBoolean("isShowClose", true)
                        intent1.putExtras(bundle)
                        context.startActivity(intent1)
                    }
                }
            }
        }
    }


    /**
     * Starts at -1, which matches no case in onGuideTouchEvent, so position 3 clicks nothing while
     * it holds that value.
     */
    companion object {
        // 0代表等待左上，1代表左下，2代表右上
        private var currentStep = -1
        fun getCurrentStep(): Int {
            return currentStep
        }
    }
}
