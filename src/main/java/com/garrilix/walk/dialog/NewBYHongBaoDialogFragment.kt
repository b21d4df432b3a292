/*
 * Shows a popup that, when its bean carries a total and a roll list, fills a title and a
 * RecyclerView and then auto-scrolls the list one row every two seconds. setData must run before
 * the view is built, because initView reads the stored bean once and only then creates the
 * adapter, the smooth scroller and the interval timer. The timer is the only long-lived state:
 * startAutoScroll replaces it, and it is disposed both when the dialog is dismissed from a button
 * and in onDestroyView. Shows, button taps and closes are reported through EventReporter, and
 * closing also posts a MainGuideEvent on the default EventBus.
 */
package com.garrilix.walk.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.BaiYuanTKAdapter
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import unnamed.EventReporter

class NewBYHongBaoDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Set only through setData; while it or its totalNum or rollData is null, initView leaves the
     * list and title at their layout defaults.
     */
    private var listBean: BaiYuanListBean? = null
    /**
     * Holds the running auto-scroll interval so it can be replaced or disposed; null once
     * cancelTimer has disposed it.
     */
    private var timerDisposable: Disposable? = null

    private var adapter: BaiYuanTKAdapter? = null

    private var recyclerView: RecyclerView? = null

    private var scroller: LinearSmoothScroller? = null



    /**
     * Any earlier timer is disposed first, so calling this again restarts the count instead of
     * running two timers that scroll at once.
     */
    private fun startAutoScroll() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Waits 1000 ms, then ticks every 2000 ms with 0, 1, 2, …, so the targets are row 0 at 1
        // s, row 1 at 3 s and row 2 at 5 s, observed on the main thread because it touches views.
        timerDisposable = Observable.interval(
                1000,
                2000,TimeUnit.MILLISECONDS
        ).observeOn(
                AndroidSchedulers.mainThread()
        ).subscribe {
            smoothScrollTo(it)
        }
    }

    /**
     * Reuses one scroller, retargeted on each tick. If scroller or the layout manager is null, the
     * tick does nothing.
     */
    private fun smoothScrollTo(position: Long) {
        scroller?.targetPosition = position.toInt()
        recyclerView?.layoutManager?.startSmoothScroll(scroller)
    }

    /**
     * Goes through the base class's dismissInternal with true, then stops the timer so no tick
     * scrolls a dismissed list.
     */
    private fun dismissDialog(){
        super.dismissInternal(true)
        cancelTimer()
    }

    private fun cancelTimer(){
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                timerDisposable = null
            }
        }
    }

    companion object {
        /**
         * The argument bundle stays empty; the data arrives afterwards through setData.
         */
        fun newInstance(): NewBYHongBaoDialogFragment {
            val args = Bundle()
            val fragment = NewBYHongBaoDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View) {
        tag = NewBYHongBaoDialogFragment::class.java.simpleName

        val doubleBtnLay: View = view.findViewById(R.id.btnLay)
        closeIv = view.findViewById(R.id.closeIv)
        closeIv.setOnClickListener(this)
        doubleBtnLay.setOnClickListener(this)
        doubleBtnLay.visibility = View.VISIBLE
        doubleBtnLay.animation = AnimationUtils.loadAnimation(hostActivity, R.anim.dialog_double_btn_anim)
        // Everything in this block needs a non-null bean, totalNum and rollData, so the timer
        // starts only once the adapter, layout manager and scroller all exist.
        listBean?.let { bean ->
            bean.totalNum?.let { number ->
                listBean?.let { listBean ->
                    listBean.rollData?.let {rollData->
                        adapter = BaiYuanTKAdapter()
                        recyclerView = view.findViewById(R.id.hd_list_rv)
                        val titleTv: TextView = view.findViewById(R.id.hd_title_tv)
                        recyclerView?.adapter = adapter
                        recyclerView?.layoutManager = XLinearLayoutManager(view.context)
                        adapter?.setData(rollData.toList())
                        // The total is formatted into the bai_yuan_title resource and parsed as
                        // compact HTML, so markup in the resource string styles the number.
                        titleTv.text = Html.fromHtml(view.context.getString(R.string.bai_yuan_title,number.toString()),Html.FROM_HTML_MODE_COMPACT)

                        scroller = object : LinearSmoothScroller(context) {
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                // The value is milliseconds per pixel: at density 2.0 this gives
                                // 1.5 ms per pixel, so a 200 px row takes about 300 ms, well
                                // inside the 2 s tick.
                                return 3f / displayMetrics.density // 数值越大，滑动速度越慢
                            }

                            override fun getVerticalSnapPreference(): Int {
                                return SNAP_TO_START // 让目标条目对齐到列表顶部
                            }
                        }
                        startAutoScroll()
                    }
                }
            }
        }

    }

    override fun getLayoutId() = R.layout.dialog_bai_yuan_huo_dong

    /**
     * Only the bean is kept; it also fixes moduleType for this popup, which the base class holds.
     */
    fun setData(from: String?, type: Int, listBean: BaiYuanListBean) {
        this.listBean = listBean
        moduleType = "百元活动弹窗"
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        EventReporter.getInstance().trackEvent(CommonApp.appContext, "homepg_100yuanpopup_show")
    }

    /**
     * Stops the timer before the view goes, so ticks can't reach the old RecyclerView.
     */
    override fun onDestroyView() {
        cancelTimer()
        super.onDestroyView()
    }


    override fun onClick(v: View) {
        when (v.id) {
            // The activity is started only while a host exists, but the dialog is dismissed and
            // the click reported either way.
            R.id.btnLay -> {
                if (hostActivity != null) {
                    val intent = Intent(hostActivity, CashRedEnvelopeActivity::class.java)
                    hostActivity.startActivity(intent)
                }
                dismissDialog()
                EventReporter.getInstance().trackEvent(CommonApp.appContext, "homepg_100yuanpopup_click")
            }
            R.id.closeIv -> {
                dismissDialog()
                // Tells EventBus subscribers that this popup was closed from its close icon; the
                // confirm button doesn't post this.
                EventBus.getDefault().post(MainGuideEvent(0,"百元活动弹窗关闭"))
            }
        }
    }
}
