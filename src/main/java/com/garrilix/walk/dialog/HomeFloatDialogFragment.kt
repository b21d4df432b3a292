/*
 * Shows a full-height, dimmed task dialog whose rows come from HomeFloatViewModel, with a bottom
 * ad and a close button. initView sets up the window, the adapter, the ad and the close button,
 * and initData asks for the task list; taskData observations then refill the adapter. Tapping a
 * row's action button either starts a task-mode withdrawal or routes elsewhere by ruleId. A
 * withdrawal result closes the dialog and opens a success popup whose callback clears the view
 * model's withdrawing flag. onResume reloads tasks after the first resume unless a withdrawal is
 * under way.
 */
package com.garrilix.walk.dialog

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.withdraw.dialog.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.HomeFloatItemBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.adapter.HomeFloatItemAdapter
import com.garrilix.walk.databinding.DialogHomeFloatBinding
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.viewmodel.HomeFloatViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigLoader
import unnamed.DpUtils
import unnamed.EventReporter
import unnamed.JsonUtils
import unnamed.ScreenUtils

class HomeFloatDialogFragment : BaseWithdrawDialogFragment<HomeFloatViewModel, DialogHomeFloatBinding>(){
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Lets the first onResume skip a reload, since initData has already requested the list; that
     * first resume clears it.
     */
    private var isFirstLoad:Boolean = true

    val adapter by lazy { HomeFloatItemAdapter() }

    /**
     * taskMode is set before the request so it is already in place when requestWithdraw runs; the
     * outcome arrives later through taskResultLiveData.
     */
    private fun doWithdraw(bean: WithdrawInfoBean) {
        // 使用任务模式的抵扣
        viewModel.taskMode = true
        viewModel.requestWithdraw(requireActivity(), bean,0)
    }

    /**
     * The dialog closes first, then the success popup opens on the activity.
     */
    private fun onWithdrawResult(result: WithdrawResult) {
        dismissWithResult()
        showWithdrawSuccessDialog(result)
    }

    /**
     * An empty list is ignored, so the rows already shown stay; a non-empty one replaces the
     * adapter contents entirely.
     */
    private fun onListChanged(list: List<HomeFloatItemBean>) {
        if (list.isNotEmpty()) {
            adapter.data.clear()
            adapter.setList(list)
        }
    }

    private fun onLoadingChanged(b:Boolean?) {
    }

    private fun showWithdrawSuccessDialog(result: WithdrawResult) {
        // Caps the popup width at screen width minus 40dp, e.g. a 1080px screen at density 3 gives
        // 1080 - 120 = 960px.
        val popupBuilder = DialogUtils.createPopupBuilder(requireActivity()).maxWidth(DeviceUtil.getScreenWidthPx(activity) - DpUtils.dp2px(40))
        val dialog = TaskWithdrawSuccessDialog(requireActivity(),result){
            viewModel.withdrawing = false
        }
        popupBuilder.asCustom(dialog).show()
    }

    override fun isDismissed(): Boolean {
        return true
    }

    /**
     * Order matters only in that the base observers are registered before these three.
     */
    override fun createObserver() {
        super.createObserver()
        viewModel.taskData.observe(this) {
            onListChanged(it)
        }
        viewModel.continueFlag.observe(this) {
            onLoadingChanged(it)
        }
        viewModel.taskResultLiveData.observe(this) {
            onWithdrawResult(it)
        }
    }


    override fun initData() {
        super.initData()
        viewModel.requestTaskData()
    }

    private fun initAdapter(){
        layoutManager = LinearLayoutManager(context)
        mDatabind.recycler.layoutManager = layoutManager
        mDatabind.recycler.adapter = adapter
        adapter.apply {
            // Only taps on item_action_tv reach the child click listener below.
            addChildClickViewIds(R.id.item_action_tv)
            setOnItemChildClickListener { adapter, view, position ->
                onItemSelected(position)
                // The list is read from the LiveData value, not the adapter; a position outside
                // that list gives no item, so the tap does nothing.
                var bean = viewModel.taskData.value?.getOrNull(position)
                // Status 1 takes the withdrawal path; any other status dispatches on ruleId, and a
                // ruleId with no branch, or a null bean, does nothing.
                if(bean?.status == 1){
                    //去提现
                    if(bean?.tixian != null){
                        // Converts tixian to a WithdrawInfoBean by serialising and parsing it
                        // again; if parsing gives null no request is made, otherwise task_id is
                        // filled from ruleId first.
                        var b : WithdrawInfoBean? = JsonUtils.fromJson(JsonUtils.toJson(bean?.tixian),WithdrawInfoBean::class.java)
                        if(b != null){
                            b?.task_id = bean.ruleId.toString()
                            doWithdraw(b!!)
                        }

                    }

                }else{
                    when(bean?.ruleId){
                        5 -> viewModel.showRewardAd(requireActivity())//广告任务
                        1 -> {
                            //转盘大道
                            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_KTC_PAGE))
                            dismissWithResult()
                        }
                        6 ->{
                            //去抽奖
                            val intent = Intent(context, InnerSplashActivityNew::class.java)
                            intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2)
                            startActivity(intent)
                        }
                        3 ->{
                            //红包雨
                            EventBus.getDefault()
                            dismissWithResult()
                            BaseReplaceFragmentActivity.start(RedEnvelopRainFragment(),activity)
                        }
                        4 ->{
                            //红包券
                            val tabList = AppConfigLoader.appConfig?.tab_list
                            // Switches the home pager only when the app config has a tab with id
                            // 21; a null config or empty tab list falls back to starting
                            // RedEnvelopesActivity.
                            if(!tabList.isNullOrEmpty() && tabList.indexOfFirst { it.id == 21 } != -1){
                                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
                            }else{
                                activity?.startActivity(Intent(context, RedEnvelopesActivity::class.java))//跳到core精彩红包页面
                            }
                            dismissWithResult()
                        }
                    }
                }
            }
        }
    }
    fun onItemSelected(i:Int){
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventReporter.getInstance().onEvent(CommonApp.instance, "taskpop_view")
        viewModel.init2(requireActivity())
        ScreenUtils.fitStatusBar(activity)

        // Uses the dialog window: 0.7 dim, height -1 (MATCH_PARENT) and flag 2 (FLAG_DIM_BEHIND),
        // making the dialog full height over a darkened screen.
        if (dialog != null) {
            val attributes: WindowManager.LayoutParams? =
                dialog?.window?.getAttributes()
            attributes!!.dimAmount = 0.7f
            attributes.height = -1
            dialog?.window?.setAttributes(attributes)
            dialog?.window?.addFlags(2)
        }

        initAdapter()

        val mBinding = mDatabind
        loadAd(mBinding.adContainer, BottomADParam(true, "首页悬浮任务弹窗", ""))
        mBinding.closeButton.setOnClickListener {
            dismissWithResult()
        }
    }
    /**
     * When ads are hidden the container is removed and nothing loads; otherwise the shared
     * presenter is given the dialog flag, module type and id before showing into the layout.
     */
    fun loadAd(layout: FrameLayout?, param: BottomADParam) {
        if (CommonApp.instance.isAdHidden()) {
            layout?.gone()
            return
        }
        val presenter =
            AdPresenter.getInstance(requireActivity()) // 广告管理引用
        presenter.setParams(param.isDialog, param.module_type, param.did) // 设置参数
        presenter.show(requireActivity(), layout) // 加载广告
    }
    override fun layoutId(): Int {
        return R.layout.dialog_home_float
    }

    /**
     * Clears view model state when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.clear()
    }

    /**
     * Example: the first resume after creation only clears isFirstLoad; returning later, say from
     * the activity opened by ruleId 6, reloads tasks unless withdrawing is true.
     */
    override fun onResume() {
        super.onResume()
        if(viewModel != null && !viewModel.withdrawing && !isFirstLoad)
            viewModel.requestTaskData()
        if(isFirstLoad)
            isFirstLoad = false
    }

    /**
     * Shows the instance stored by create(), not necessarily this object; a null manager or no
     * created instance does nothing.
     */
    fun showFragment(manager: FragmentManager?) {
        Log.e("666666","show-manager:$manager")
        if(manager == null)
            return
        if(instance != null)
            instance!!.show(manager, fragmentTag)
    }

    override fun dismissWithResult(result: Any?) {
        super.dismissWithResult(result)
    }
    companion object {
        private var instance: HomeFloatDialogFragment? = null
        private var fragmentTag = "WithdrawFragment"

        /**
         * Each call replaces the stored instance, so showFragment always shows the most recently
         * created dialog.
         */
        fun create(): HomeFloatDialogFragment {
            // 每次打开界面重新创建一个Fragment，从数据完全重新加载
            instance = HomeFloatDialogFragment()
            return instance!!
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
