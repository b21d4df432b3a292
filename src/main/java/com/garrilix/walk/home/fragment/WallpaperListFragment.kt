/*
 * Shows wallpapers in a two-column staggered grid and pages them in through
 * WallpaperListViewModel. initView binds the view model and sets up the title bar and status bar.
 * It then hooks pull-to-refresh and load-more to loadData, which calls getWallpaperList with the
 * refresh flag. createObserver feeds each page into the shared adapter through loadListData and
 * keeps the latest wallpaper id list. Tapping an item opens WallpaperDetailFragment with a copy of
 * every loaded item, the tapped position and the report URL.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ext.loadListData
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.databinding.FragmentWallpaperListBinding
import com.garrilix.walk.home.activity.WallpaperListActivity
import com.garrilix.walk.home.adapter.WallpaperListAdapter
import com.garrilix.walk.home.viewmodel.WallpaperListViewModel
import unnamed.ScreenUtils
import unnamed.ViewHeightSetter
import unnamed.clickNoRepeat

/**
 * des 壁纸列表fragment
 *
 * <p>不要使用BaseReplaceFragmentActivity来跳转此页面，否则会抛出异常</p>
 */
class WallpaperListFragment : BaseDbFragment<WallpaperListViewModel,FragmentWallpaperListBinding>() {

    /**
     * Created on first use; initRecyclerView and the page observer both work on this one instance.
     */
    private val wallpaperListAdapter by lazy {
        WallpaperListAdapter()
    }

    private var wallpaperIds: List<String>? = null

    private fun initImmersionBar(transparentBar: Boolean = true) {
        if (transparentBar) {
            // Only when transparentBar is true: flTranslucent is sized to the status bar height,
            // so content below it is not drawn under the transparent status bar.
            ViewHeightSetter.setViewHeight(mDatabind.flTranslucent, ScreenUtils.getStatusBarHeight(activity))
        }
        // White bars with dark status bar text; init() applies the settings above, so it has to
        // stay last.
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            autoDarkModeEnable(true)
            keyboardEnable(false)
            statusBarDarkFont(true)
            statusBarColor("#ffffff")
            navigationBarColor("#ffffff")
            init()
        }

    }
    override fun initView(savedInstanceState: Bundle?) {
        // Checked before any binding, so hosting this fragment in BaseReplaceFragmentActivity
        // fails at once.
        if(activity is BaseReplaceFragmentActivity){
            throw  UnsupportedOperationException("can not use BaseReplaceFragmentActivity,please use WallpaperListFragment to jump page")
        }
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickProxy(ClickProxy())
        // The back arrow shows only inside WallpaperListActivity and is hidden in any other host.
        mDatabind.titleBar.leftView.visibility = if (mActivity is WallpaperListActivity)View.VISIBLE else View.GONE
        initImmersionBar()
        initTitleBar()
        //列表
        initRecyclerView()
        //设置下拉刷新监听
        mDatabind.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        mDatabind.refreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
    }

    /**
     * true asks the view model for the first page again, false for the next page. The matching
     * indicator is finished with an 8000 argument before the request is sent.
     */
    private fun loadData(refresh: Boolean) {
        if(refresh){
            mDatabind.refreshLayout.finishRefresh(8000)
        }else{
            mDatabind.refreshLayout.finishLoadMore(8000)
        }
        mViewModel.getWallpaperList(refresh)
    }

    override fun initData() {
        // Runs before the first refresh, so the database load is started ahead of the network
        // page.
        mViewModel.loadDataBase()
        loadData(true)

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            // Both observers are tied to viewLifecycleOwner, so they stop when the fragment's view
            // is destroyed.
            getWallpaperIds().observe(viewLifecycleOwner) {
                this@WallpaperListFragment.wallpaperIds = it
            }
            getWallpaperPage().observe(viewLifecycleOwner){
                // An empty or null refresh is dropped before loadListData runs, so the adapter and
                // the refresh layout state stay unchanged; an empty later page ends the list.
                if(it.listData.isNullOrEmpty() && it.isRefresh)return@observe
                it.loadListData(wallpaperListAdapter,mDatabind.refreshLayout)
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mDatabind.rvWallpaper.init(
            StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL),
            wallpaperListAdapter, false)
        wallpaperListAdapter.apply {
            setOnItemClickListener { _, _, position ->
                run {
                    // Copies the adapter's items into a new list, so the detail page gets a list
                    // separate from the adapter's own.
                    val wallpaperList= arrayListOf<WallpaperListModel.Result.MyList>()
                    wallpaperList.addAll(wallpaperListAdapter.data)
                    // If the report URL LiveData holds no value, toString() passes the text
                    // "null".
                    BaseReplaceFragmentActivity.start(
                        WallpaperDetailFragment.Factory.newInstance(
                            position,mViewModel.getReportUrl().value.toString(),
                        wallpaperList),activity)
                }
            }
        }
    }

    private fun initTitleBar(){
        // Tapping the back arrow finishes the host activity.
        mDatabind.titleBar.leftView.clickNoRepeat{
            run{
                mActivity.finish()
            }
        }
    }

    inner  class ClickProxy{

    }
}
