/*
 * Home screen that shows a charging calendar and a battery gauge. Changes to the app-wide
 * chargeState drive onChargeStateChanged. That method copies the state and the current battery
 * level into the view model and resizes the battery cover image. The calendar uses
 * ChargeVagueAdapter to mark the days since install.
 */
package com.garrilix.dgcd.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.garrilix.common.app.appViewModel
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.dgcd.R
import com.garrilix.dgcd.databinding.FragmentToolHomeBinding
import com.garrilix.dgcd.ui.adapter.ChargeVagueAdapter
import com.garrilix.dgcd.viewmodel.ToolHomeViewModel
import com.garrilix.mvvm.base.BaseDbFragment

import unnamed.CalendarDate
import unnamed.DpUtils
import unnamed.ScreenUtils

class ToolHomeFragment : BaseDbFragment<ToolHomeViewModel, FragmentToolHomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setupCalendar()
    }

    override fun initData() {
        // Both objects are handed to the layout binding, which reaches PowerTipHandler through
        // clickHandler.
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = PowerTipHandler()
    }

    override fun onResume() {
        super.onResume()
        applyWindowFlags()
    }

    override fun createObserver() {
        appViewModel.chargeState.observeInFragment(this, Observer {
            onChargeStateChanged(it)
        })
    }

    private fun applyWindowFlags() {
        ScreenUtils.transparentStatusBar(mActivity)
        ScreenUtils.lightStatusBar(mActivity)
    }

    private fun onChargeStateChanged(status: Boolean?) {
        // Updates arriving after the view is destroyed are dropped before mDatabind is touched.
        if (isFragmentDestroyed()) {
            return
        }

        mViewModel.charging.value = status
        val batteryLevel = BatteryUtils.getLevel(context)
        mViewModel.batteryNum.value = batteryLevel

        val lp = mDatabind.ivBatteryCover.layoutParams
        // Multiplying before dividing keeps integer precision. At level 60 with dp(185) = 555 px,
        // the cover is 555 * 60 / 100 = 333 px, whereas dividing first would give 0.
        lp.height = DpUtils.dp(185) * batteryLevel / 100
        // Reassigning layoutParams makes the view take the new height.
        mDatabind.ivBatteryCover.layoutParams = lp
    }

    private fun setupCalendar() {

        val calendarView = mDatabind.calendarView
        // The calendar stays fixed on one month: dragging is off and both month buttons are
        // hidden.
        calendarView.setCanDrag(false)
        calendarView.setScaleEnable(true)
        calendarView.setShowOverflowDate(false)
        calendarView.setNextMonthButtonVisibility(View.GONE)
        calendarView.setLastMonthButtonVisibility(View.GONE)
        calendarView.setOnMonthChangedListener {
            onMonthChanged(it)
        }

        calendarView.setVagueAdapter(ChargeVagueAdapter(R.layout.item_calendar_charge))
        // The map stays empty because ChargeVagueAdapter decides each cell from dates alone. The
        // adapter is passed again after its data is set.
        calendarView.vagueAdapter.data = hashMapOf<String, Any>()
        calendarView.setVagueAdapter(calendarView.vagueAdapter)
    }

    private fun onMonthChanged(date: CalendarDate?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    inner class PowerTipHandler {

        fun openPowerTips() {
            val url = "https://cdn.host.example/app_danye/h5_tishi/#/pages/index/dgcd"
            WebViewActivity.start(mActivity, url, "省电知识小科普", false, false)
        }
    }
}
