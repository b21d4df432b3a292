/*
 * A centred popup that shows two leaderboards, level and gold, from the rank data in
 * AnswerHomeViewModel. onCreate binds the layout, wires pull-to-refresh, sets up the list,
 * observes rankLiveData and requests data. Each emission is drawn for the current binding type,
 * where 0 is level and 1 is gold. The first three entries fill the three FirstThreeView slots and
 * the rest go to RankAdapter. Switching tabs redraws the cached response when one exists instead
 * of reloading. Retry and refresh both call loadRank again.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.mvvm.ui.adapter.RankAdapter
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DpUtils

@SuppressLint("ViewConstructor")
class RankDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext), RetryListener {
    private var binding: DialogRankBinding? = null
    /**
     * Created lazily, on first use in setupRecyclerView.
     */
    private val rankAdapter by lazy { RankAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rank
    }

    override fun onCreate() {
        super.onCreate()
        val bind = DataBindingUtil.bind<DialogRankBinding>(popupImplView)
        this.binding = bind
        bind?.apply {
            retryListener = this@RankDialog
            // Starts on the level board. setRankType and the observer both read type to pick the
            // list.
            type = 0
            viewModel = mVm
            clickHandler = RankClickHandler()
            //设置刷新监听
            refreshLayout.setOnRefreshListener {
                getData()
                // The observer clears the refresh indicator when data arrives. This post clears it
                // after 4000 ms even if no response comes.
                root.postDelayed({
                    refreshLayout.isRefreshing = false
                }, 4000)
            }
        }
        //设置 RecyclerView
        setupRecyclerView()
        //观察数据变化
        observeData()
        //获取排行榜数据
        getData()
    }

    /**
     * 获取排行榜数据
     */
    private fun getData() {
        // Always requests with "2" whatever the tab. One response carries both level_list and
        // gold_list.
        mVm.loadRank("2")
    }

    /**
     * 处理响应数据逻辑
     */
    private fun handleRankResult(select: Int, response: ApiResponse<RankBean.Result>) {
        // Stored on the binding for every status. Only SUCCESS changes the lists; other statuses
        // leave the previous content shown.
        binding?.response = response
        when (response.status) {
            Status.SUCCESS -> {
                val rankResult = response.data
                binding?.apply {
                    if (select == 0) {
                        //等级榜单
                        //自己的排名信息
                        userRank = rankResult?.level_user_rank
                        tvUserRank.text = rankResult?.level_user_rank?.guan

                    } else {
                        //获金榜单
                        userRank = rankResult?.user_gold_rank
                        // Html.fromHtml renders the amount in red followed by 元. The amount is
                        // empty when gold is null.
                        tvUserRank.text =
                            Html.fromHtml("已获<font color='#F0393A'>${rankResult?.level_user_rank?.gold ?: ""}元</font>")
                    }

                }
                val list =
                    if (select == 0) rankResult?.level_list else rankResult?.gold_list

                //是否有数据
                if (list.isNullOrEmpty()) {
                    binding?.apply {
                        gpRank.gone()
                        tvNoData.visible()
                    }
                    rankAdapter.apply {
                        setDisplayMode(0)
                        setList(emptyList())
                    }

                    // The top-three views are not rebound here, so they keep whatever they showed
                    // before.
                    return
                }

                binding?.apply {
                    gpRank.visible()
                    tvNoData.gone()
                }
                //绑定数据
                rankAdapter.apply {
                    setDisplayMode(select)
                    // The adapter gets entries from index 3 onward. For example, 10 entries give 7
                    // rows (indices 3–9), and 3 or fewer give an empty list.
                    setList(if (select == 0) getRemainingItems(rankResult?.level_list) else getRemainingItems(rankResult?.gold_list))
                }
                //绑定前3名
                bindTopThree(
                    binding?.type ?: 0,
                    rankResult?.level_list,
                    rankResult?.gold_list
                )
            }

            else -> {
            }
        }
    }

    /**
     * 绑定前三名数据
     */
    private fun bindTopThree(
        select: Int,
        levelList: List<RankBean.Result.RankItemBean>?,
        goldList: List<RankBean.Result.RankItemBean>?
    ) {
        val list = if (select == 0) levelList else goldList
        if (!list.isNullOrEmpty()) {
            //绑定第一名
            bindTopItem(
                select,
                binding?.firstView,
                list[0]
            )
        }
        // With 2 entries only the first and second views are bound; the third keeps its previous
        // content.
        if ((list?.size ?: 0) > 1) {
            //绑定第二名
            bindTopItem(select, binding?.secondView, list?.get(1))
        }
        if ((list?.size ?: 0) > 2) {
            //绑定第三名
            bindTopItem(select, binding?.thirdView, list?.get(2))
        }

    }

    /**
     * 绑定前3名用户信息
     */
    private fun bindTopItem(
        select: Int,
        view: FirstThreeView?,
        item: RankBean.Result.RankItemBean?
    ) {
        view?.apply {
            // Missing pictures pass an empty string, and missing names show 暂无名字.
            setHeadImg(item?.pic ?: "")
            setName(item?.uname ?: "暂无名字")
            // The level board shows guan, or an empty string. The gold board passes an
            // HTML-formatted amount string to setPass.
            val desc = if (select == 0) item?.guan ?: "" else {
                "已获<font color='#F0393A'>${
                    item?.gold ?: ""
                }元</font>"
            }
            setPass(desc)
        }
    }


    /**
     * 获取4以后的用户信息
     */
    private fun getRemainingItems(allItems: List<RankBean.Result.RankItemBean>?): List<RankBean.Result.RankItemBean>? {
        // subList is a view over allItems, not a copy.
        return if ((allItems?.size ?: 0) > 3) allItems?.subList(3, allItems.size) else listOf()
    }


    /**
     * 切换榜单
     */
    private fun setRankType(select: Int) {
        // Clicking the tab that is already selected does nothing.
        if (binding?.type == select) return
        binding?.type = select
        // The last emitted response is reused. It is null only before the first emission, and then
        // a load is started instead.
        val response = mVm.rankLiveData.value
        if (response == null) {
            getData()
        } else {
            handleRankResult(binding?.type ?: 0, response)
        }


    }


    /**
     * 观察 ViewModel 的数据变化
     */
    private fun observeData() {
        // Every emission stops the refresh indicator and is drawn for the tab selected at that
        // moment.
        mVm.rankLiveData.observe(this) { response ->
            binding?.refreshLayout?.isRefreshing = false
            val select = binding?.type ?: 0
            handleRankResult(select, response)
        }
    }

    /**
     * 设置recyclerView
     */
    private fun setupRecyclerView() {
        binding?.rankRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            // 8 dp spacing between rows.
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DpUtils.dpToPx(8),
                    0,
                    false
                )
            )
            adapter = rankAdapter
        }
    }

    inner class RankClickHandler {
        fun onGoldTabClick() {
            setRankType(1)
        }

        fun onLevelTabClick() {
            setRankType(0)
        }

        fun onCloseClick() {
            dismiss()
        }
    }

    /**
     * Reached through the retryListener set on the binding in onCreate. It reloads rank data the
     * same way getData does.
     */
    override fun retry() {
        getData()
    }
}
