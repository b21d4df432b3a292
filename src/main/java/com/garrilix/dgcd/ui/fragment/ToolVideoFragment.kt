/*
 * Container screen for the video tool. It binds the view model and a click handler and makes the
 * status bar transparent. It then starts ChargeService and places ToolVideoListFragment into
 * videoFragmentLay.
 */
package com.garrilix.dgcd.ui.fragment

import android.os.Bundle

import com.garrilix.dgcd.R
import com.garrilix.dgcd.databinding.ToolFragmentVideoBinding
import com.garrilix.dgcd.service.ChargeService
import com.garrilix.dgcd.viewModel.ToolMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment

import unnamed.FragmentUtils
import unnamed.ScreenUtils

class ToolVideoFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentVideoBinding>() {


    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.setMainViewModel(mViewModel)
        mDatabind.setVideoFragment(ClickHandler())
        ScreenUtils.transparentStatusBar(mActivity)

        // Runs on every view creation, so the service is started again each time the view is
        // rebuilt.
        ChargeService.startService(mActivity)
        FragmentUtils.replaceFragment(this, ToolVideoListFragment.newInstance(), R.id.videoFragmentLay)
    }

    inner class ClickHandler {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
