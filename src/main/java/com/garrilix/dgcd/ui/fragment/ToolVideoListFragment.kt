/*
 * Shows videos in a vertical ViewPager2, one detail fragment per page, inside a pull-to-refresh
 * layout. Requests go through requestVideoList to the view model, and the videoListState observer
 * either replaces or appends the adapter data, then closes the refresh or load-more indicator.
 * Page changes ask for more items as the user nears the end, based on the shared
 * PreloadController's startIndex. A tap on the collect button flips the app-wide collectState, and
 * the button's selected state follows it.
 */
package com.garrilix.dgcd.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.R
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import com.garrilix.common.utils.ClickUtils
import com.garrilix.dgcd.adapter.VideoListFragmentAdapter
import com.garrilix.dgcd.databinding.ToolFragmentVideoListBinding
import com.garrilix.dgcd.viewModel.ToolVideoDetailViewModel
import com.garrilix.hhcd.ui.player.PreloadController
import com.garrilix.mvvm.base.BaseDbFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import unnamed.ScreenUtils

class ToolVideoListFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoListBinding>() {
    companion object {
        fun newInstance(): Fragment {
            return ToolVideoListFragment().apply {
                // newInstance always sets pageType 0, the feed mode that loads from the network in
                // initData.
                pageType = 0  // 0: 互动视频列表滑动浏览
            }
        }
    }

    private var categoryIndex: Int = 0
    private var pageType: Int = 0  // 0: 互动视频列表滑动浏览 1: 分类作品视频浏览
    private var pendingPosition = 0  // 记录要跳转的位置
    private var adapter: VideoListFragmentAdapter<Data_2>? = null
    /**
     * Category id sent with every getVideoTypeList request.
     */
    private var videoTypeId = "315873"
    private var videoList = mutableListOf<Data_2>()
    /**
     * One controller is shared by every detail fragment the adapter creates, so its settings apply
     * to the whole feed.
     */
    private var playerOptions: PreloadController = PreloadController()
    /**
     * Its pending callbacks are cleared in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    inner class ProxyClick() {

        fun onBackClick() {
            // The activity finishes only when ClickUtils.isFastClick returns true for this key and
            // the 500 ms window.
            if (!ClickUtils.isFastClick(ProxyClick::class.java.name, 500)) return
            mActivity.finish()
        }

        fun onCollectClick() {
            if (!ClickUtils.canClick()) return
            // Flips the shared state, comparing with false: false becomes true, true becomes
            // false, and null becomes false.
            appViewModel().collectState().value  = appViewModel().collectState().value == false
        }
    }

    private val proxyClickLazy = lazy {
        ProxyClick()
    }
    private val proxyClick: ProxyClick by proxyClickLazy

    private fun initRefreshLayout() {
        mDatabind.refreshLayout.apply {
            setOnRefreshListener {
                // A refresh asks for 10 items of the first page; load-more uses the default of 20.
                mViewModel.page = 0
                requestVideoList(true, "10")
            }

            setOnLoadMoreListener {
                requestVideoList(false)
            }

            setRefreshHeader(ClassicsHeader(context).apply {
                setPrimaryColorsId(
                    R.color.transparent,  // 主色
                    R.color.color_F8F8F8,  // 强调色
                )
            })
            setRefreshFooter(ClassicsFooter(context).apply {
                setPrimaryColorsId(
                    R.color.transparent,  // 主色
                    R.color.color_F8F8F8,  // 强调色
                )
                setTextSizeTitle(20F)
            })
        }
    }

    private fun requestVideoList(isRefresh: Boolean, pageSize: String = "20") {
        // Schedules a failed finish 8000 ms later as a timeout. The observer closes the indicator
        // sooner when a response arrives.
        if(isRefresh) mDatabind.refreshLayout?.finishRefresh(8000, false, null)
        else mDatabind.refreshLayout?.finishLoadMore(8000, false, false)
        mViewModel.getVideoTypeList(videoTypeId, pageSize,isRefresh)
    }

    private fun initViewPager() {
        adapter = VideoListFragmentAdapter<Data_2>(this) {position,data->
            ToolVideoDetailFragment.newInstance(position,data,playerOptions)
        }
        mDatabind.viewPager.adapter = adapter
        mDatabind.viewPager?.orientation = ViewPager2.ORIENTATION_VERTICAL
        // 添加页面切换监听器
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var lastSelected = -1
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips repeat callbacks for the same position, so one swipe triggers at most one
                // request.
                if (lastSelected != position){
                    lastSelected = position
                    val itemCount = adapter?.itemCount ?: -1

                    // Loads more when the list is longer than startIndex and no more than
                    // startIndex items remain after the current one, or the current item is the
                    // last. For example, with startIndex 3 and 20 items, selecting position 17
                    // leaves 3, which triggers a request.
                    if (itemCount >  playerOptions.startIndex && (itemCount - mDatabind.viewPager.currentItem <= playerOptions.startIndex || mDatabind.viewPager.currentItem == itemCount - 1)) {
                        requestVideoList(false)
                    }
                    // Pull-up load-more works only on the last page. Pull-down refresh works only
                    // on the first page in feed mode.
                    mDatabind.refreshLayout?.setEnableLoadMore(position == itemCount - 1)
                    mDatabind.refreshLayout?.setEnableRefresh(position == 0 && playerOptions.isEnabled)
                }
            }
        })
        // Keeps 7 pages on each side of the current one alive.
        mDatabind.viewPager?.offscreenPageLimit = 7
    }

    override fun createObserver() {
        super.createObserver()
        appViewModel().collectState().observeInFragment(this) { state ->
            mDatabind.collectButton?.isSelected = state == true
        }
        mViewModel.videoListState.observe(this) { state ->
            if (isFragmentDestroyed()) return@observe
            state?.run {
                if (isSuccess) {
                    // A null isRefresh is treated as load-more, and a null list counts as empty.
                    if (isRefresh == true) {
                        adapter?.setData(list ?: emptyList())
                        mDatabind.refreshLayout?.finishRefresh()
                    } else {
                        adapter?.addData(list ?: emptyList())
                        mDatabind.refreshLayout?.finishLoadMore()
                    }
                } else {
                    // On failure the data stays as it is, and only the indicator is closed.
                    if(isRefresh == true) mDatabind.refreshLayout?.finishRefresh()
                    else mDatabind.refreshLayout?.finishLoadMore()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        when (pageType) {
            0 -> {
                // The first batch of 10 is requested as load-more, so the response is appended to
                // the empty adapter.
                requestVideoList(false,"10")
            }

            1 -> {
                // 分类作品视频浏览
                mViewModel.page = categoryIndex
                adapter?.setData(videoList)
                // Jumps without animation only when pendingPosition is a valid index.
                if (pendingPosition in 0..<(adapter?.itemCount ?: 0)) {
                    mDatabind.viewPager?.setCurrentItem(pendingPosition,false)
                }

            }
        }
        // Turns null into false and keeps true or false as it is. Re-setting the value also
        // updates the collect button.
        appViewModel().collectState().value =  appViewModel().collectState().value == true
        // With no items yet, pull-to-refresh is enabled so the user can retry.
        if((adapter?.itemCount?:0)<=0){
            mDatabind.refreshLayout?.setEnableRefresh(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ScreenUtils.hideStatusBar(mActivity)
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        mDatabind.apply {
            vm = mViewModel
            proxy = proxyClick
        }
        // Set before initViewPager, so the detail fragments get a controller that is already
        // configured.
        playerOptions.isEnabled= pageType ==0
        // Android 13 (TIRAMISU) and later get a single entry; older versions get five.
        playerOptions.indexes = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arrayOf(1)
        }else{
            arrayOf(1,2,3,-1
                ,-2)
        }
        initRefreshLayout()
        initViewPager()
        // The refreshing flag is true only outside feed mode.
        mViewModel.refreshing.value = !playerOptions.isEnabled
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // Removes the collectState observers registered with this fragment as owner.
        appViewModel().collectState().removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // The screen may sleep while paused; onResume turns keep-screen-on back on and shows the
        // status bar that initView hid.
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.showStatusBar(mActivity)
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
