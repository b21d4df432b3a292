/*
 * Wires the home tab's lifecycle to its presenter, turns EventBus events from the header, the task
 * list and the guide into dialogs, ads and server requests, and shows reported gold through a
 * queued animation dialog. onCreate registers the helpers' launchers and the sign-in observer;
 * onCreateView builds a fresh presenter, whose root view becomes the fragment's view. EventBus
 * registration is tied to the view's lifetime: it is made in onViewCreated and dropped in
 * onDestroyView, so the main-thread handlers only run while a view exists. Almost every flow first
 * checks isInvalidStateStatic, so nothing opens on a detached or finishing host. Fields such as
 * currentTask, currentShowingDialog and lastGoldCloseEvent are written here and handed out only
 * through the getters.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.GoldSource
import com.garrilix.common.event.RandomRedEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.ShowGuideEvent
import com.garrilix.common.event.SignDialogEvent
import com.garrilix.walk.dialog.HomeFloatDialogFragment
import com.garrilix.common.event.ZfbRtaEvent
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.GoldListener
import unnamed.Logger
import unnamed.StepViewListener

/**
 * The walk home tab: hosts [NewHomeStepPresenter] and its [com.garrilix.walk.home.view.NewHomeStepView]
 * (the step/charge header, gold and the task list), shows the gold the presenter's models report
 * in the queue dialog with the gold animation, and keeps the state the helpers in this package
 * read back (current task, shown dialogs, the last gold-close event). The 7-day sign-in opens
 * from the header's sign-in task ([SignDialogEvent]; its auto flag marks the home flow, which the
 * guide follows); the header's random-withdraw task ([RandomRedEvent]) runs the random
 * withdraw, whose success reloads the page. The guide's events land here too: its RTA step
 * ([ZfbRtaEvent]) opens the RTA withdraw, its last step ([ShowGuideEvent]) the random-withdraw
 * invitation that leads to the withdraw dialog, and [MainGuideEvent] shows the next coach mark.
 */
class NewHomeStepFragment : Fragment(), StepViewListener, GoldListener {

    private val logTag = "NewHomeStepFragment"
    private var presenter: NewHomeStepPresenter? = null
    /**
     * Replaced on every task click, even by a null or id-less task, so it always holds the last
     * click.
     */
    private var currentTask: ListBean? = null
    private var energyOverPopup: BasePopupView? = null
    private var lastGoldCloseEvent: GoldCloseEvent? = null
    /**
     * The last withdraw or gold-queue dialog this fragment opened; onGoldCloseResult clears it.
     */
    private var currentShowingDialog: DialogFragment? = null
    private var showGoldDialog: ShowGoldDialogFragment? = null
    private var hongBaoTxPresenter: HongBaoTxPresenter? = null
    /**
     * Created on first access, which is in onCreate, so the sign-in observer exists before any
     * SignDialogEvent asks for a list.
     */
    private val homeViewModel by lazy { HomeViewModelFactory() }
    /**
     * SignInHelperProvider is the lazy initializer, so the helper is built on first access in
     * onCreate.
     */
    private val signInHelper by lazy(SignInHelperProvider)
    private val randomTxHelper by lazy { RandomTxHelperProvider() }

    companion object {
        /** SpUtils key counting the charge rewards taken (the interstitial shows every N-th). */
        const val CHARGE_REWARD_COUNT_KEY = "KEY_CHARGE_REWARD_COUNT"

        @JvmStatic
        fun newInstance(): NewHomeStepFragment = NewHomeStepFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Permission launchers can only be registered before the fragment is created.
        signInHelper.registerLaunchers(requireActivity(), this)
        randomTxHelper.registerLaunchers(requireActivity(), this)
        // Observed on the fragment (not its view) so a re-created view does not show the last list again.
        homeViewModel.signInData.observe(this) {
            // A null list, or a host that has gone away, shows nothing; the callback receives both
            // this fragment and the list it answers.
            if (it != null && !isInvalidStateStatic()) {
                signInHelper.showSignInDialog(requireActivity(), this, it, InitObserverCallback(this, it))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment is handed in three roles, since it is also the StepViewListener and the
        // GoldListener.
        val homePresenter = NewHomeStepPresenter(requireActivity(), this, this, this)
        presenter = homePresenter
        // Inflates the step view and starts its first load.
        homePresenter.onRestoreState(savedInstanceState)
        val root = homePresenter.rootView
        (root.parent as? ViewGroup)?.removeView(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if a subscriber registers twice, so a repeated onViewCreated must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        presenter?.stepView?.onResume()
        presenter?.resumeStepView()
    }

    override fun onPause() {
        super.onPause()
        presenter?.stepView?.onPause()
    }

    override fun onDestroyView() {
        // Dropped before the view goes, so no event handler runs against a fragment without a
        // view.
        EventBus.getDefault().unregister(this)
        // Step counting stops with the view; the next onCreateView builds a new presenter that
        // starts its own load.
        presenter?.stopStepCounting()
        super.onDestroyView()
    }

    // ── state the package's helpers read ──

    fun getFragmentActivity(): FragmentActivity = requireActivity()

    fun getPresenter(): NewHomeStepPresenter? = presenter

    fun getLogTag(): String = logTag

    fun getCurrentTask(): ListBean? = currentTask

    fun getEnergyOverPopup(): BasePopupView? = energyOverPopup

    fun getLastGoldCloseEvent(): GoldCloseEvent? = lastGoldCloseEvent

    fun getCurrentShowingDialog(): DialogFragment? = currentShowingDialog

    fun getShowGoldDialog(): ShowGoldDialogFragment? = showGoldDialog

    fun getChargeRewardCountKey(): String = CHARGE_REWARD_COUNT_KEY

    /** True once the fragment can no longer show anything (detached, no view, or activity gone). */
    fun isInvalidStateStatic(): Boolean {
        val act = activity
        return !isAdded || view == null || act == null || act.isFinishing || act.isDestroyed
    }

    // ── flows ──

    /** Reloads the home data; [type] says who asked (2: after a dialog or reward closed). */
    fun loadPageData(type: Int) {
        // type is only logged; every caller gets the same refresh of the step view.
        if (isInvalidStateStatic()) return
        Logger.d(logTag, "loadPageData--$type")
        presenter?.refreshStepView()
    }

    /** After the sign-in dialog: the home flow continues with the guide when the server says so. */
    fun onHomeFlowChanged(isHomeFlow: Boolean?) {
        // Both null and false skip the guide.
        if (isHomeFlow == true) checkHomeGuide()
    }

    fun checkHomeGuide() {
        if (isInvalidStateStatic()) return
        GuideHomeHelper.getInstance(requireActivity()).startGuideFlow()
    }

    /** Asks the server for the withdraw info; its answer comes back in [onWithdrawInfo]. */
    fun launchWithdrawGuide(show: Boolean) {
        // With show false or an invalid host no request is made.
        if (!show || isInvalidStateStatic()) return
        presenter?.refreshWithdraw()
    }

    override fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo?) {
        if (withdrawMoneyInfo == null || isInvalidStateStatic()) return
        val dialog = MoneyWithdrawDialogFragment()
        // Recorded before showing, so getCurrentShowingDialog already returns it while it opens.
        currentShowingDialog = dialog
        dialog.showWithInfo(childFragmentManager, withdrawMoneyInfo)
    }

    fun handleTaskClick(task: ListBean?) {
        currentTask = task
        if (task == null || isInvalidStateStatic()) return
        // A task without an id stops here, after being stored as currentTask.
        val taskId = task.task_id ?: return
        presenter?.currentTaskId = taskId
        presenter?.requestTaskReward(taskId)
    }

    fun handleWithdrawResult(success: Boolean, result: WithdrawResult?) {
        Logger.d(logTag, "withdraw result $success ${result?.money}")
        // Only a successful withdraw reloads, as type 2; a failure is just logged.
        if (success) loadPageData(2)
    }

    fun showInterstitialThen(block: () -> Unit) {
        if (isInvalidStateStatic()) return
        // block is passed to the ad helper as its callback; on an invalid host neither the ad nor
        // the block runs.
        ADHelper.showInteractionAdCloseOrFail(requireActivity(), RewardPosition.HOME_INTER_AD) { block() }
    }

    fun showInterFullAdStatic(position: Int) {
        if (isInvalidStateStatic()) return
        // No callback is passed, so nothing follows the ad at this position.
        ADHelper.showInteractionAdCloseOrFail(requireActivity(), position, null)
    }

    fun onGoldCloseResult() {
        // Both references are cleared together, so the gold queue no longer counts as the current
        // dialog.
        currentShowingDialog = null
        showGoldDialog = null
    }

    /** The header's floating widget: the floating task list. */
    override fun onFloatClick() {
        HomeFloatDialogFragment.create().showFragment(childFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignDialogEvent(event: SignDialogEvent?) {
        // isAuto is passed on; the list comes back through signInData, whose observer set up in
        // onCreate opens the dialog.
        if (event?.isShow == true && !isInvalidStateStatic()) homeViewModel.requestSignInList(event.isAuto)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomRedEvent(event: RandomRedEvent?) {
        if (event == null || isInvalidStateStatic()) return
        randomTxHelper.showRandomTxDialog(requireActivity(), this, event.task, HomeRandomDialogCallback(this))
    }

    /**
     * The header's and the step card's red packets. Without the video flag the position's dialog
     * opens, and its button plays the reward video (21000/23000), whose reward posts the event
     * again with the flag; with it the position is paid: the red packet and the step exchange in
     * sport gold, the zero-threshold red packet as a withdraw, the luck reward in collapse gold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent?) {
        if (event == null || isInvalidStateStatic()) return
        if (!event.isAd) {
            when (event.position) {
                YunDongEvent.POSITION_RED, YunDongEvent.POSITION_STEP -> NewYunDongRedDialogFragment.newInstance()
                    .showWithTask(childFragmentManager, "yun_dong_red", event.taskId, event.position)
                YunDongEvent.POSITION_MONEY_RED -> NewLmkHongbaoDialogFragment.newInstance()
                    .showWithTask(childFragmentManager, "lmk_hong_bao", event.taskId, event.position)
            }
            return
        }
        when (event.position) {
            // orEmpty turns a missing task id into an empty string instead of skipping the call.
            YunDongEvent.POSITION_RED, YunDongEvent.POSITION_STEP -> presenter?.completeTask(event.taskId.orEmpty())
            YunDongEvent.POSITION_MONEY_RED -> {
                // Code 0 asks for the phone check the withdraw needs; the presenter goes on after it.
                val tx = HongBaoTxPresenter(requireActivity()) { if (it == 0) hongBaoTxPresenter?.yiDunVerifyPhone() }
                // The callback above reads this field rather than tx, so the field must be set
                // before loadWithdrawInfo starts the request.
                hongBaoTxPresenter = tx
                tx.loadWithdrawInfo()
            }
            // A missing value goes to the presenter as an empty string.
            YunDongEvent.POSITION_SHOU_QI -> presenter?.requestQpgg(event.value.orEmpty())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGuideEvent(event: ShowGuideEvent?) {
        if (event?.isShow != true || isInvalidStateStatic()) return
        GuideHomeHelper.getInstance(requireActivity()).showRandomTxDialog(RandomTxClickHandler(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbRtaEvent(event: ZfbRtaEvent?) {
        if (event == null || isInvalidStateStatic()) return
        showRtaDialog()
    }

    /** The RTA withdraw (no video first); its success dialog's close reloads the page. */
    private fun showRtaDialog() {
        val act = requireActivity()
        // The success callback gets the withdrawn money and passes it to the success dialog with
        // fixed style 4 and channel 0.
        HomeRtaWithdrawDialog.show2(act, false, { money ->
            NewWithdrawSuccessDialog.show(act, money, style = 4, channel = 0, block = RtaResultHandler(this))
        }, RtaDialogNoOp)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainGuideEvent(event: MainGuideEvent?) {
        // The coach mark is drawn into the fragment's root ViewGroup, so without a view nothing
        // happens.
        val root = view as? ViewGroup ?: return
        if (event == null || isInvalidStateStatic()) return
        GuideMainUtils.showNextGuide(root, activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldCloseEvent(event: GoldCloseEvent?) {
        // Only stored, including a null event; the getter hands it out.
        lastGoldCloseEvent = event
    }

    // ── gold the presenter's models report ──

    override fun onGoldReceived(bean: GoldBean?, from: String?) {
        if (bean == null || isInvalidStateStatic()) return
        // from is ignored; all gold shown here plays under HOME_ALL.
        showGoldAnim(bean.gold.toString(), GoldSource.HOME_ALL)
    }

    override fun onGoldReward(gold: Int, isSign: Boolean) {
        if (isInvalidStateStatic()) return
        // isSign is ignored, so sign-in gold plays the same animation.
        showGoldAnim(gold.toString(), GoldSource.HOME_ALL)
    }

    override fun onLoadError(msg: String?) {
        // Errors are only logged; no dialog opens.
        Logger.d(logTag, "gold error $msg")
    }

    private fun showGoldAnim(amount: String, source: GoldSource) {
        val queue = QueueDialogFragment.newInstance()
        // The binder receives the queue itself as well as the amount, source and this fragment.
        queue.configure(GoldAnimDialogBinder(amount, queue, this, source), 0)
        // A new queue dialog each time; it stays current until onGoldCloseResult clears it.
        currentShowingDialog = queue
        queue.show(childFragmentManager, "gold_anim")
    }
}
