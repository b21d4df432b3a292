/*
 * Builds and drives the redesigned home step page: it inflates the layout, registers one
 * MultiTypeAdapter binder per item type, and shows the list the presenter delivers through
 * showUserInfo or onLoadError. The header (a NewHomeMainUserInfo) is always expected at list
 * position 0, and many methods rebind only that position. Three countdown timers change the same
 * item objects held in items and rebind their rows on each tick; onDestroyView cancels them and
 * unregisters from EventBus. A guide flow runs after each successful load, using the presenter's
 * selected index 1 as a marker that handleRtaTarget or onRtaGuideDone later clears back to -1.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.RtaTargetEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.OtherUtils
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.weldeza.home.health.activity.MainActivity
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.AtmTaskItemViewBinder
import com.garrilix.walk.home.view.binder.HomeLotteryItemViewBinder
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder
import com.garrilix.walk.home.view.binder.HomeTaskCategoryItemViewBinder
import com.garrilix.walk.home.view.binder.HomeWhiteDividerItemViewBinder
import com.garrilix.walk.home.view.binder.HorizontalImageViewBinder
import com.garrilix.walk.home.view.binder.HorizontalImageViewBinder2
import com.garrilix.walk.home.view.binder.MainChargeItemViewBinder
import com.garrilix.walk.home.view.binder.MainImageViewBinder
import com.garrilix.walk.home.view.binder.NewHomeTaskItemViewBinder
import com.garrilix.walk.home.view.binder.NewMarqueeImageViewListBinder
import com.garrilix.walk.home.view.binder.VideoTaskViewBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.CountdownTimer
import com.garrilix.walk.widget.FloatingWidget
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigLoader
import unnamed.GoldListener
import unnamed.HomeStepCallback
import unnamed.HomeStepListener
import unnamed.Logger
import unnamed.MoneyUtils
import unnamed.SpUtils
import unnamed.click

/**
 * 改版、新首页
 */
class NewHomeStepView(private val activity: Activity,private val presenter: NewHomeStepPresenter, private  val listener: HomeStepListener) : PullRefreshLayout.OnRefreshListener, GoldListener,
    HomeStepCallback,View.OnTouchListener {

    private val logTag = "HomeStepView"
    /**
     * Backing list for the adapter; the timers and event handlers read and change these same
     * objects by index, so positions must match what the adapter shows.
     */
    private val items: MutableList<Any?> = ArrayList()
    private var adapter: MultiTypeAdapter? = null
    private var rootLayout: RelativeLayout? = null
    private var layoutManager: XLinearLayoutManager? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var refreshLayout: PullRefreshLayout? = null
    /**
     * Set on load error and cleared on a successful load or by resetLoadFailed.
     */
    private var loadFailed: Boolean = false
    private var animationLayout: LinearLayout? = null
    private var loadingBar: ProgressBar? = null
    /**
     * Header entry taken from position 0 of the last list passed to showUserInfo; onTouch,
     * updateTaskList and updateGuideState change its fields and rebind row 0.
     */
    var userInfo: NewHomeMainUserInfo?=null
    private var floatingWidget:FloatingWidget?=null
    //上车千元领气泡
    private var thousandsPassWidget: FloatingWidget? = null

    /**
     * Separate timers drive video countdowns, task countdowns and the header's red-envelope
     * counters, so each can be stopped on its own.
     */
    private var videoTimer = CountdownTimer()
    private var taskTimer = CountdownTimer()
    private var hbTimer = CountdownTimer()

    // ────────────── 生命周期 ──────────────

    @SuppressLint("InflateParams")
    override fun onCreateView(savedInstanceState: Bundle?) {
        // Registered before the first load so that events posted while loading reach the
        // subscriber methods; onDestroyView unregisters.
        EventBus.getDefault().register(this)
        // Must come before initViews, which reads rootLayout with !! and would throw if it were
        // still null.
        rootLayout = LayoutInflater.from(activity).inflate(R.layout.new_home_step_view, null) as RelativeLayout
        initViews()
        SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtils.reset()
        Logger.d(logTag, "loadPageData--onCreate")
        startInitialLoad()
    }

    fun onLoadFinished() {}

    override fun onResume() {}

    fun onPause() {}

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        stopVideoTimer()
        stopHbTimer()
        stopTaskTimer()
    }

    fun onBackPressed() {
        listener.onBackPressed()
    }

    fun onPageShow() {}

    fun onPageHide() {}

    override fun onPageClose() {
        listener.onPageClose()
    }

    override fun getRootView(): View? = rootLayout

    private fun startInitialLoad() {
        // Reset to -1 before every full load; autoRefresh does the same.
        MainChargeItemViewBinder.moneyRedPosition = -1
        presenter.loadStepPageData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Each item class in the list needs a binder registered here; a class with no binder
        // cannot be shown.
        adapter = MultiTypeAdapter()
        adapter!!.register(
            NewHomeMainUserInfo::class.java,
            MainChargeItemViewBinder(activity, presenter,this@NewHomeStepView)
        )
        adapter!!.register(HomeSingleImageTask::class.java, HomeSingleImageBinder())
        adapter!!.register(NewHomeSingleTask::class.java, HorizontalImageViewBinder())

        // 多条small 的 item 使用
        if (activity is FragmentActivity) {
            // Only registered when the host is a FragmentActivity, so with any other host
            // NewHomeDoubleTask items have no binder.
            adapter!!.register(NewHomeDoubleTask::class.java, NewMarqueeImageViewListBinder(activity))
        }
        adapter!!.register(HomeLotteryTask::class.java, HomeLotteryItemViewBinder())
        adapter!!.register(HomeImageTask::class.java, HorizontalImageViewBinder2())
        // The tool image binder forwards its click to onToolClick, which passes it to the
        // listener.
        adapter!!.register(HomeToolImageTask::class.java, MainImageViewBinder { onToolClick() })
        adapter!!.register(HomeMeDivider::class.java, HomeWhiteDividerItemViewBinder())
        adapter!!.register(HomeTaskCategoryTitle::class.java, HomeTaskCategoryItemViewBinder())
        adapter!!.register(VideoTaskInfo::class.java, VideoTaskViewBinder())
        adapter!!.register(ATMTaskInfo::class.java, AtmTaskItemViewBinder())
        // Task list rows use the HOME reward position and 0 as their second argument.
        adapter!!.register(HomeTask.DataBean.ListBean::class.java,
            NewHomeTaskItemViewBinder(RewardPosition.HOME, 0))

        recyclerView = rootLayout!!.findViewById(R.id.recycler_view)
        emptyView = rootLayout!!.findViewById(R.id.empty_view)
        loadingBar = rootLayout!!.findViewById(R.id.loading_bar)

        refreshLayout = rootLayout!!.findViewById(R.id.pull_refresh_layout)
        animationLayout=rootLayout!!.findViewById(R.id.animationLay)

        layoutManager = XLinearLayoutManager(activity)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        // No item animator, so the per-tick notifyItemChanged calls from the timers do not play a
        // change animation on each row.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        // onTouch returns false, so this listener only watches touches and never blocks scrolling.
        recyclerView?.setOnTouchListener(this@NewHomeStepView)
        // The empty view acts as a retry button, guarded by ClickUtils.isFastClick.
        emptyView?.setOnClickListener { if (ClickUtils.isFastClick()) autoRefresh() }
        refreshLayout?.setOnRefreshListener(this)

        floatingWidget = rootLayout!!.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener{
            listener.onFloatClick()
        }

        animationLayout?.setOnClickListener {
            activity.startActivity(Intent(activity,CashRedEnvelopeActivity::class.java))
        }

        thousandsPassWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass)
        thousandsPassWidget?.click { listener.onThousandsClick() }

    }

    /**
     * Pull to refresh posts a TabConfigEvent first, then reloads; it does not reset
     * moneyRedPosition as autoRefresh does.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        Logger.d(logTag, "loadPageData--onRefresh")
        presenter.loadStepPageData()
    }

    /**
     * Hides the loading bar and empty view before reloading, so neither is showing while the new
     * request runs.
     */
    fun autoRefresh() {
        hideLoadingBar()
        hideEmptyView()
        MainChargeItemViewBinder.moneyRedPosition = -1
        Logger.d(logTag, "loadPageData--onAutoRefresh")
        presenter.loadStepPageData()
    }

    override fun onGoldReceived(goldBean: GoldBean, msg: String) {
        listener.onGold("${goldBean.gold}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if (event == null) return
        // Only the header at position 0 is updated; the gold value is read back from SpUtils key
        // KEY_USER_GOLD, using "0" when missing, instead of from the event.
        if (items.isNotEmpty()) {
            val userInfoEntity: Any? = items[0]
            if (userInfoEntity is NewHomeMainUserInfo) {
                val userInfo = userInfoEntity
                userInfo.data?.gold = MoneyUtils.parseMoney(
                    SpUtils.getString(
                        "KEY_USER_GOLD", "0"))
                adapter?.notifyItemChanged(0)

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) return
        // Only position 10000 triggers the scroll; every other position is ignored here.
        if (event.position == 10000) {
            val scrollView = rootLayout?.findViewById<NestedScrollView>(R.id.nested_view)
            scrollView?.scrollTo(0, 0)
        }
    }


    //region RTA 引导处理相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRtaTargetEvent(event: RtaTargetEvent?){
        if(event?.value == true) {
            // The 400 delay runs the check through the root view's handler; if the root view is
            // null nothing is scheduled.
            getRootView()?.postDelayed({ this.checkTargetOrGuide() }, 400)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The first touch on the list after the guide flag is set clears it and rebinds the
        // header; later touches do nothing until updateGuideState sets it again.
        if(userInfo?.data?.isShowGuideLmk==true){
            userInfo?.data?.isShowGuideLmk=false
            adapter?.notifyItemChanged(0)
        }
        return false
    }

    private fun checkTargetOrGuide() {
        // isHomeVisible makes this a one-shot: the first call sets it and every later call returns
        // at once.
        if (presenter.isHomeVisible) return
        presenter.isHomeVisible = true


        // When the config has isRta_is_tx off and isZfb_rta_switch on, the guide is deferred:
        // index 1 marks it as pending and the presenter reloads; otherwise the guide state is
        // applied now.
        if (!AppConfigLoader.appConfig.isRta_is_tx && AppConfigLoader.appConfig.isZfb_rta_switch) {
            presenter.setSelectedIndex(1)
            presenter.loadAutoRefresh()
        } else {
            updateGuideState()
        }
    }

    fun onRtaGuideDone() {
        // Completes a guide deferred by checkTargetOrGuide; if the index is not 1 nothing happens.
        if (presenter.getSelectedIndex() == 1) {
            updateGuideState()
            presenter.setSelectedIndex(-1)
        }
    }

    fun handleRtaTarget() {
        // With isIs_rta_target on and index 1 pending, the target withdraw dialog is shown and the
        // guide runs when it closes, or after the success dialog following a withdrawal.
        if (AppConfigLoader.appConfig.isIs_rta_target) {
            if (presenter.getSelectedIndex() == 1) {
                TargetWithdrawDialog.show(
                    activity,
                    withdrawResultListener = { mMoney ->
                        NewWithdrawSuccessDialog.show(
                            activity,
                            mMoney,
                            style = 4,
                            channel = 0,
                            block = {
                                updateGuideState()
                            })
                    },
                    closeListener = {
                        updateGuideState()
                    })
                // Cleared right after the dialog is shown, before the user acts, so a second call
                // will not show it again.
                presenter.setSelectedIndex(-1)
            }
        } else {
            if (presenter.getSelectedIndex() == 1) {
                updateGuideState()
                presenter.setSelectedIndex(-1)
            }
        }
    }
    //endregion

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    override fun onLoadError(errMsg: String?) {
        Logger.e(logTag, errMsg)
        loadFailed = true
        hideLoadingBar()
        // MainActivity.zc3 is cleared to 0 whenever a load fails.
        MainActivity.zc3 = 0

        refreshLayout?.setRefreshing(false)

        // Existing rows stay visible after a failed refresh; the empty view is shown only when the
        // adapter holds no items yet.
        if (adapter != null) {
            if (adapter!!.items.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    override fun onError(errMsg: String) {
        Logger.d(logTag, "errMsg = $errMsg")
    }


    private fun hideLoadingBar() {
        loadingBar?.visibility = View.GONE
    }

    fun stopFloatingWidget() {
        floatingWidget?.stop()
    }

    override fun resetLoadFailed() {
        if (loadFailed) {
            loadFailed = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showUserInfo(list: List<Any?>?) {

        Logger.d(logTag, "showUserInfo----")
        hideLoadingBar()
        loadFailed = false

        refreshLayout?.setRefreshing(false)

        // With a null adapter the list handling is skipped, but the guide check at the end still
        // runs.
        if (adapter != null) {
            if (list == null || list.isEmpty()) {
                if (adapter!!.items.isEmpty()) {
                    showEmptyView()
                }
                return
            }

            // The list is accepted only if position 0 is a NewHomeMainUserInfo with non-null data;
            // an empty list or null data returns early and skips the guide check, while a wrong
            // first item shows the empty view and still runs it.
            if (list.get(0) != null && list.get(0) is NewHomeMainUserInfo) {
                userInfo = list.get(0) as NewHomeMainUserInfo
                val data = userInfo?.data
                if (null == data) {
                    showEmptyView()
                    return
                }

                // An empty pfhb_icon stops the floating widget; otherwise it is restarted with the
                // loaded image, using home_icon_piao when loading fails.
                if (floatingWidget != null && !isActivityGone()) {
                    val floatUrl = data.pfhb_icon
                    Logger.d(logTag, "floatUrl = $floatUrl")
                    if (TextUtils.isEmpty(floatUrl)) {
                        floatingWidget?.stop()
                        Logger.d(logTag, "floatingWidget stop ")
                    } else {
                        floatingWidget?.init()
                        Glide.with(CommonApp.context).load(floatUrl)
                            .error(R.mipmap.home_icon_piao)
                            .into(floatingWidget!!)
                        floatingWidget?.setActivity(activity)
                        floatingWidget?.setOffset(8)
                        floatingWidget?.start()
                        Logger.d(logTag, "floatingWidget start ")
                    }
                }

                // The second widget starts 800 after the first; the delayed block reads
                // thousandsPassWidget again when it runs.
                if (!isActivityGone()) thousandsPassWidget?.let {
                    val floatThousands = data.cgpfrk_icon
                    if (TextUtils.isEmpty(floatThousands)) {
                        thousandsPassWidget?.stop()
                    } else {
                        rootLayout?.postDelayed({
                            thousandsPassWidget?.let {
                                it.init()
                                Glide.with(CommonApp.context).load(floatThousands)
                                    .error(R.mipmap.home_float_thousands_pass)
                                    .into(it)
                                it.setActivity(activity)
                                it.setOffset(8)
                                it.start()
                            }
                        }, 800)
                    }
                }

                // Only the first VideoTaskInfo counts: the loop stops there whether or not it
                // starts the timer, which needs remain_time of at least 2.
                for (i in 1 until list.size) {
                    val item = list[i]
                    if (item is VideoTaskInfo) {
                        val videoTaskInfo = item
                        if (null != videoTaskInfo.data && videoTaskInfo.data.remain_time > 1) startVideoTimer()
                        break
                    }
                }

                // hasTaskBean becomes true for any task row; the loop stops at the first row whose
                // countdown is above 1 and starts the task timer.
                var hasTaskBean = false
                for (i in 1 until list.size) {
                    val item = list[i]
                    if (item is HomeTask.DataBean.ListBean) {
                        hasTaskBean = true
                        if (item.countdown > 1) {
                            startTaskTimer()
                            break
                        }
                    }
                }
                // Posted with false when the list holds no task rows.
                EventBus.getDefault().post(HomeShowListTitleEvent(hasTaskBean))

                if (animationLayout!=null) {
                    if (!data.isBaiyuan_guide) {
                        animationLayout!!.visibility = View.GONE
                    } else {
                        animationLayout!!.visibility = View.VISIBLE
                    }
                }
                // items is refilled in place and handed to the adapter, so timers and handlers see
                // the same objects the adapter binds.
                hideEmptyView()
                items.clear()
                items.addAll(list)
                adapter?.items = items
                adapter?.notifyDataSetChanged()

                // A yundong_red_time of null or 1 or less leaves the red-envelope timer off.
                val yundongRedTime = userInfo?.data?.yundong_red_time ?: 0
                if (yundongRedTime > 1) startHbTimer()

            } else {
                showEmptyView()
            }
        }

        // Runs for every list that is not returned from early: when the package is installed the
        // flag is set and the one-shot target check runs; otherwise the guide state is applied
        // straight away.
        if (OtherUtils.isPackageInstalled("com.eg.android.AlipayGphone")) {
            GuideHomeHelper.setZfbRtaShown(true)
            checkTargetOrGuide()
        } else {
            //没有安装支付宝
            updateGuideState()
        }
    }

    fun refreshHeader() {
        adapter?.notifyItemChanged(0)
    }

    fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        listener.onWithdrawInfo(withdrawMoneyInfo)
    }

    /**
     * 签到获得奖励，显示金币弹窗
     */
    fun onSignReward(rewardBean: SignRewardBean) {
        Logger.e("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        listener.onGoldReward(rewardBean.getGold(), true)

    }

    /**
     * 显示金币弹窗
     */
    fun showFlowReward(rewardBean: FlowRewardBean) {
        listener.onGoldReward(rewardBean.getGold(), false)
    }

    override fun onSignTask(task: HomeSignTask?) {
    }

    override fun onTaskClick(bean: MainHeaderTaskBean?) {
        listener.onTaskClick(bean)
    }


    fun updateTaskList(taskList: List<MainHeaderTaskBean?>?) {

        // The new task list replaces the header's old one; the header is rebound and the
        // red-envelope timer starts if any entry has times above 1.
        userInfo?.setCache(false)
        userInfo?.taskBeanList = taskList
        if (userInfo != null && userInfo?.taskBeanList != null) {
            adapter!!.notifyItemChanged(0)

            val taskBeanList = userInfo?.taskBeanList
            if (null != taskBeanList) {
                for (b in taskBeanList) {
                    if (b != null && b.times > 1) {
                        startHbTimer()
                        break
                    }
                }
            }
        }
    }

    private fun isActivityGone(): Boolean = activity.isFinishing || activity.isDestroyed

    private fun updateGuideState() {
        GuideHomeHelper.getInstance(activity).startGuideFlow()
        Logger.e(logTag, "GuideMainUtils.guideShowing==${GuideMainUtils.guideShowing},GuideHomeHelper.shouldShowGuide()==${GuideHomeHelper.shouldShowGuide()}")
        // The flag is true only when the main guide is not showing and the home guide should not
        // be shown; onTouch clears it again.
        userInfo?.data?.isShowGuideLmk=(!GuideMainUtils.guideShowing && !GuideHomeHelper.shouldShowGuide())
        adapter?.notifyItemChanged(0)
    }




    private fun onToolClick(){
        listener.onToolClick()
    }

    // ────────────── 计时器（视频/任务/红包） ──────────────

    private fun startVideoTimer(){
        // Each tick walks every row and lowers remain_time on each VideoTaskInfo; for example 3
        // becomes 2, 1, then 0, after which the row is left alone.
        videoTimer.start(0L, 1100L) {
            adapter ?: return@start
            if (items.isEmpty()) return@start
            var i = 0
            val len = items.size
            while (i < len) {
                val item = items[i]
                if (item is VideoTaskInfo) {
                    val videoTaskInfo: VideoTaskInfo = item
                    // remain_time counts down to 0 once a second. Items whose data is null are
                    // skipped, as in the start condition in showUserInfo.
                    if (videoTaskInfo.data != null && videoTaskInfo.data.remain_time > 0) {
                        videoTaskInfo.data.remain_time = videoTaskInfo.data.remain_time - 1
                        adapter!!.notifyItemChanged(i)
                    }
                }
                i++
            }
        }
    }

    private fun startTaskTimer(){
        taskTimer.start(0L, 1100L) {
                adapter ?: return@start
                if (items.isEmpty()) return@start
                var i = 0
                val len: Int = items.size
                while (i < len) {
                    val item = items[i]
                    if (item is HomeTask.DataBean.ListBean) {
                        val listBean = item
                        // Countdowns go down to 0, although the timer is only started when some
                        // countdown is above 1; a countdown of 1 still counts down once the timer
                        // runs.
                        if (listBean.countdown > 0) {
                            listBean.countdown = listBean.countdown - 1
                            adapter!!.notifyItemChanged(i)
                        }
                    }
                    i++
                }
            }
    }

    private fun startHbTimer(){
        // Lowers each header task entry's times and the header's yundong_red_time by one per tick
        // while above 1, so they stop at 1: for example 3 becomes 2, then stays at 1.
        hbTimer.start(0L, 1100L) {
            adapter ?: return@start
            if (items.isEmpty()) return@start
            // Declared once per tick, outside the row loop, so a change in one header row also
            // rebinds any later header row.
            var changed = false
            var i = 0
            val len: Int = items.size
            while (i < len) {
                val item = items[i]
                if (item is NewHomeMainUserInfo) {
                    val userInfo = item
                    val taskBeanList = userInfo.taskBeanList
                    if (taskBeanList != null) {
                        for (b in taskBeanList) {
                            if (b != null && b.times > 1) {
                                b.times = b.times - 1
                                changed = true
                            }
                        }
                    }
                    if ((userInfo.data?.yundong_red_time ?: 0) > 1) {
                        userInfo.data?.yundong_red_time = (userInfo.data?.yundong_red_time ?: 0) - 1
                        changed = true
                    }
                    if (changed) adapter!!.notifyItemChanged(i)
                }
                i++
            }
        }
    }

    /**
     * Each stop only cancels its timer; onDestroyView calls all three so no tick touches the
     * adapter after the view is gone.
     */
    private fun stopVideoTimer() = videoTimer.cancel()
    private fun stopTaskTimer() = taskTimer.cancel()
    private fun stopHbTimer() = hbTimer.cancel()
}
