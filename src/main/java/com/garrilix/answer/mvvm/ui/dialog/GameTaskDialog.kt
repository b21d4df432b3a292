/*
 * A bottom popup lists game tasks under two tabs and lets the user go to a task or collect its
 * reward through the shared view model. onCreate binds the layout, wires swipe refresh and the tab
 * handler, and sets up the list and observers before the first load. Each gameTaskList result is
 * cached per tab in taskItemsByType, so a tab switch can reuse it. The needsReload and
 * pendingReload flags decide when showing the popup or switching tabs fetches again instead of
 * using the cache. A redeem goes out through redeemGameTask, and gameTaskResult then updates the
 * clicked row in both the adapter and the cache.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DpUtils
import unnamed.EventReporter

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), RetryListener {

    private var binding: DialogGameTaskBinding? = null
    /**
     * Set by onShow when unfinished rows exist and by the sign-in branch; cleared when onShow
     * starts a load.
     */
    private var needsReload = true
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    /**
     * Index of the row being redeemed, used for both the adapter and the cached list; -1 until a
     * collect button is clicked.
     */
    private var selectedPosition = -1
    /**
     * Set by onShow when the other tab's cached list still holds status 0 rows; selectTab clears
     * both flags and fetches instead of using the cache.
     */
    private var pendingReloadType1 = false
    private var pendingReloadType2 = false
    private val gameTaskAdapter by lazy { GameTaskAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_game_task

    override fun retry() {
        getData()
    }

    override fun onShow() {
        super.onShow()
        // Status 0 rows are the ones whose button leads to a task, so any of them forces a fresh
        // load on show.
        val hasUnfinished = gameTaskAdapter.data.any { it.status == 0 }
        if (hasUnfinished) needsReload = true
        if (needsReload) {
            needsReload = false
            getData()
        }

        // Mark the other tab for a reload if its cached list still has unfinished tasks
        val oppositeType = if (binding?.type == 1) 2 else 1
        if (mVm.taskItemsByType.isNotEmpty()) {
            val items = mVm.taskItemsByType[oppositeType]
                ?.filter { it.status == 0 }
            if (!items.isNullOrEmpty()) {
                if (oppositeType == 1) pendingReloadType1 = true
                else pendingReloadType2 = true
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { b ->
            b.retryCallback = this
            // Tab 1 is the starting tab, so the first getData requests "1".
            b.type = 1
            b.viewModel = mVm
            b.click = TabClickHandler()
            b.swipe.setOnRefreshListener {
                getData()
                // The spinner is normally stopped by the gameTaskList observer; the 4000 ms post
                // stops it even if no result arrives.
                b.root.postDelayed({ b.swipe.isRefreshing = false }, 4000)
            }
        }
        setupRecyclerView()
        bindObservers()
        getData()
    }

    private fun getData() {
        // type is an Int?, so the request key is "1" or "2", or "null" if binding was never set.
        mVm.loadGameTaskList(binding?.type.toString())
    }

    private fun setupRecyclerView() {
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DpUtils.dp(8), 0, false))
            adapter = gameTaskAdapter
        }
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtils.isSingleClick()) return@setOnItemChildClickListener
            val item = gameTaskAdapter.getItem(position)
            if (view.id == R.id.stv_btn) {
                // Status 0 sends the user to another screen chosen by task type, and status 1
                // collects the reward. Other statuses and types do nothing. The sign-in path sets
                // needsReload, so the next show fetches again.
                when (item.status) {
                    0 -> when (item.type) {
                        2, 4, 7 -> {
                            dismiss()
                            goAnswerListener()
                        }
                        8 -> {
                            dismiss()
                            goAnswerWithdraw()
                        }
                        1 -> {
                            dismiss()
                            needsReload = true
                            goSignInListener()
                        }
                    }
                    1 -> {
                        // Kept so the gameTaskResult observer can mark this exact row as
                        // collected.
                        selectedTask = gameTaskAdapter.getItem(position)
                        selectedPosition = position
                        EventReporter.getInstance().report(CommonApp.app, "cgtasklist_dlqbutton_click")
                        mVm.redeemGameTask(selectedTask?.id.toString())
                    }
                }
            }
        }
    }

    private fun bindObservers() {
        mVm.gameTaskList.observe(this) {
            binding?.apply {
                swipe.isRefreshing = false
                stateObj = it
            }

            when (it.status) {
                Status.SUCCESS -> {
                    binding?.rv?.visible()
                    val taskList = it.data?.taskList
                    // Stores the list under the current tab so selectTab can show it without a
                    // request.
                    mVm.taskItemsByType[binding?.type] = taskList
                    gameTaskAdapter.setList(it.data?.taskList)
                }
                Status.EMPTY -> {
                    // An empty response keeps showing this tab's cached rows, if there are any,
                    // instead of clearing the list.
                    val cacheKey = binding?.type
                    val cached = mVm.taskItemsByType[cacheKey]
                    if (!cached.isNullOrEmpty()) {
                        gameTaskAdapter.setList(mVm.taskItemsByType[cacheKey])
                        binding?.rv?.visible()
                    }
                }
                else -> {}
            }
        }

        mVm.gameTaskResult.observe(this) {
            if (it != null) {
                // Status 2 marks the row as collected in three places: the selected item, the
                // cached entry at the same index and the adapter row. selectedTask is non-null
                // only after a collect click.
                selectedTask?.status = 2
                mVm.taskItemsByType[binding?.type]
                    ?.get(selectedPosition)?.status = 2
                gameTaskAdapter.setData(selectedPosition, selectedTask!!)
                // Clearing the value stops the null check from handling the same result twice.
                mVm.gameTaskResult.value = null
                ToastHelper.showToast("恭喜您领了${it.red}元")
                // Close the dialog once no rewards are left to collect
                val hasRemaining = gameTaskAdapter.data.any { task -> task.status == 1 }
                // For example, if another row is still at status 1, the popup stays open and the
                // listener receives false.
                if (hasRemaining) {
                    takeSuccessListener(false)
                } else {
                    dismiss()
                    takeSuccessListener(true)
                }
            }
        }
    }

    private fun selectTab(position: Int) {
        // A click on the tab that is already active is ignored.
        if (binding != null && binding?.type == position) return
        binding?.type = position

        // For example, if the user is on tab 1 and onShow found unfinished rows in tab 2's cache,
        // clicking tab 2 clears both flags and requests "2".
        if ((position == 1 && pendingReloadType1) || (position == 2 && pendingReloadType2)) {
            pendingReloadType1 = false
            pendingReloadType2 = false
            getData()
            return
        }

        val cached = mVm.taskItemsByType[position]
        if (!cached.isNullOrEmpty()) {
            // Posts the cached list as a success so it goes through the same observer path that
            // refills the adapter.
            mVm.gameTaskList.value = ApiResponse.success(GameTaskBean.Result(cached))
        } else {
            // The list stays hidden until the observer gets SUCCESS, or cached rows on EMPTY, and
            // shows it again.
            binding?.rv?.gone()
            getData()
        }
    }

    /**
     * Passed to the layout as click, so the tab views call these methods.
     */
    inner class TabClickHandler {
        fun onClickTab1() = selectTab(1)
        fun onClickTab2() = selectTab(2)
    }
}
