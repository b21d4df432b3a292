/*
 * Shows a list of wallpapers that pages one item at a time and opens at a given index, and lets
 * the user download an item or open a report page for it. newInstance packs the start index,
 * report URL and list into arguments, and initView reads them back, asks the view model to load
 * saved ids and builds the RecyclerView. The observers in createObserver flag items whose ids were
 * saved, hand the list to the adapter and scroll to the start index. A download click stores the
 * chosen item in selectedId, selectedImg and clickedPosition, checks storage permissions, and then
 * startDownload reads those fields. The downloading flag blocks a second download until the first
 * ends.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.WallpaperListModel.Result.MyList
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWallpaperDetailBinding
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel
import unnamed.ImageSaver
import unnamed.ResultCallback
import unnamed.ScreenUtils
import unnamed.ViewHeightSetter

class WallpaperDetailFragment : BaseDbFragment<WallpaperDetailViewModel, FragmentWallpaperDetailBinding>() {

    private lateinit var diyPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set true in startDownload and cleared in onSuccess or onError. While it is true, download
     * clicks only show a notice.
     */
    private var downloading = false
    /**
     * Start index from the arguments. refreshList scrolls back to it every time it runs.
     */
    private var position = 0
    /**
     * Adapter index of the item being downloaded. onSuccess reads it to flag that item.
     */
    private var clickedPosition = 0
    private var reportUrl = ""
    private var wallpaperList: ArrayList<MyList> = arrayListOf()
    private val wallpaperDetailAdapter by lazy { WallpaperDetailAdapter() }
    /**
     * Built in code rather than in the layout, and added to pagerWrap in initRecyclerView.
     */
    private val rvWallpaper by lazy { RecyclerView(mActivity) }
    private val snapHelper by lazy { PagerSnapHelper() }

    /**
     * Set by the click handlers and read later by startDownload and its result callback, so these
     * values must stay unchanged while a download runs.
     */
    private var selectedId: String = ""
    private var selectedImg: String = ""

    inner class ClickProxy {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickProxy(ClickProxy())
        ScreenUtils.setStatusBarTranslucent(mActivity)

        // Pad the top spacer by the status bar height
        ViewHeightSetter.setViewHeight(mDatabind.flTranslucent, ScreenUtils.getStatusBarHeight(mActivity))

        // With no arguments, the defaults stay: index 0, an empty URL and an empty list.
        arguments?.let {
            position = it.getInt("POSITION", 0)
            reportUrl = it.getString("REPORT_URL", "")
            wallpaperList = it.getSerializable("WALLPAPER_LIST") as ArrayList<MyList>
        }

        // The adapter only gets data through refreshList, which only the observers call. So the
        // list stays empty until one of them fires after this load.
        mViewModel.loadDataBase()
        initRecyclerView()
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity?.finish()
            }
        })

        diyPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val granted = result.filterValues { it }.mapNotNull { it.key }
                // Every requested permission must be granted. For example, read granted and write
                // denied gives 1 of 2, so the warning shows.
                if (granted.size == result.size) {
                    startDownload()
                } else {
                    ToastUtils.showWarning("下载图片需要读取多媒体文件才能正常使用！")
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        rvWallpaper.init(LinearLayoutManager(context), wallpaperDetailAdapter, false)
        mDatabind.pagerWrap.addView(rvWallpaper)
        snapHelper.attachToRecyclerView(rvWallpaper)
        wallpaperDetailAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.llDownload -> {
                    // The checks run in this order, so an item already downloaded shows its notice
                    // even while another download is running.
                    if (wallpaperDetailAdapter.data[i].isDownload) {
                        ToastUtils.showNotice("该图片已下载，请到相册内查看")
                    } else if (downloading) {
                        ToastUtils.showNotice("下载中，请稍后")
                    } else {
                        selectedId = wallpaperDetailAdapter.data[i].id
                        selectedImg = wallpaperDetailAdapter.data[i].img
                        clickedPosition = i
                        checkPermissionsThenDownload()
                    }
                }

                R.id.ivWallpaperDetail -> {
                    // Toggle full-screen display for every item at once
                    val b = !wallpaperDetailAdapter.data[i].isShowAllScreen
                    // The new full-screen state is also sent out through the view model's loading
                    // LiveData.
                    mViewModel.getLoading().value = b
                    for (j in wallpaperDetailAdapter.data.indices) {
                        wallpaperDetailAdapter.data[j].isShowAllScreen = b
                    }
                    // Every item changed, so the whole data set is notified instead of a single
                    // position.
                    wallpaperDetailAdapter.notifyDataSetChanged()
                }

                R.id.ivReport -> {
                    // The report page gets reportUrl and this item's id as the "url" and "id"
                    // extras.
                    selectedId = wallpaperDetailAdapter.data[i].id
                    val webViewIntent = Intent(activity, WebReportActivity::class.java)
                    webViewIntent.putExtras(
                        bundleOf(
                            "url" to reportUrl,
                            "id" to selectedId
                        )
                    )
                    startActivity(webViewIntent)
                }
            }
        }
    }

    private fun checkPermissionsThenDownload() {
        // The download starts at once only when both read and write are already granted. Otherwise
        // both are requested, and the launcher callback decides.
        if (!(ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED)
        ) {
            diyPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else {
            startDownload()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startDownload() {
        ToastUtils.showToast("开始下载")
        downloading = true
        // Each download gets its own ImageSaver. The listener is attached right after
        // downloadBitmap is called, so its callbacks must arrive after setResultListener runs.
        val imageSaver = ImageSaver(mActivity)
        imageSaver.downloadBitmap(selectedImg)
        imageSaver.setResultListener(object : ResultCallback {
            override fun onSuccess() {
                // Saving the id lets the getWallpapers observer flag this item when the screen
                // opens again. The in-memory flag at clickedPosition updates the current list now.
                mViewModel.saveDataBase(selectedId)
                wallpaperDetailAdapter.data[clickedPosition].isDownload = true
                wallpaperDetailAdapter.notifyDataSetChanged()
                downloading = false
                ToastUtils.showToast("下载成功，请到相册内查看")
            }

            override fun onError() {
                // Only the flag is cleared, so the item stays not downloaded and can be tried
                // again.
                downloading = false
                ToastUtils.showToast("下载失败")
            }
        })
    }

    override fun createObserver() {
        super.createObserver()

        // Mark wallpapers whose ids were saved as already downloaded
        mViewModel.getWallpapers().observe(viewLifecycleOwner) {
            // Each saved id is checked against every list item. With 3 ids and 20 items that is 60
            // checks, and every item with a matching id is flagged.
            it.forEachIndexed { index, wallpaper ->
                wallpaperList.forEach {
                    if (it.id == wallpaper) {
                        it.isDownload = true
                    }
                }
            }
            refreshList()
        }

        // Fires when there are no saved ids, so the list is still shown, just with no items
        // flagged.
        mViewModel.getDataEmpty().observe(viewLifecycleOwner) {
            refreshList()
        }
    }

    private fun refreshList() {
        wallpaperDetailAdapter.setList(wallpaperList)
        // Runs on every refresh, so each observer update jumps back to the start index.
        rvWallpaper.scrollToPosition(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The only place that writes the argument keys initView reads. Both sides must use the same
     * key strings.
     */
    companion object Factory {
        fun newInstance(
            position: Int,
            reportUrl: String,
            wallpaperList: java.util.ArrayList<MyList>
        ) =
            WallpaperDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("POSITION", position)
                    putString("REPORT_URL", reportUrl)
                    putSerializable("WALLPAPER_LIST", wallpaperList as java.io.Serializable)
                }
            }
    }

}
