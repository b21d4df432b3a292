/*
 * Shows a settings list whose items come in through the constructor. initView binds the back
 * handler and sets the status bar. initData then either sets up the RecyclerView or hides it when
 * the list is empty. A tap is routed by the item's exact title: four known titles run a
 * SettingUtil action, and any other title opens its url in WebViewActivity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.setting.R
import com.common.setting.databinding.ToolFragmentSettingBinding
import com.common.setting.ui.adapter.ToolSettingAdapter
import com.game.home.utils.SettingUtil
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ScreenUtils
import unnamed.SettingModel

/**
 * The list is passed through the constructor; a fragment rebuilt by the system gets none and shows
 * no rows.
 */
class ToolSettingFragment(private val settingList: List<SettingModel.Item> = emptyList()) :
    BaseDbFragment<BaseViewModel, ToolFragmentSettingBinding>() {

    /**
     * One adapter instance is created lazily on first use in setupRecyclerView and reused after
     * that.
     */
    private val settingAdapter by lazy { ToolSettingAdapter() }

    override fun layoutId(): Int = R.layout.tool_fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        // The layout calls BackHandler.onBack through the binding, and onBack finishes the hosting
        // activity.
        mDatabind.setProxyClick(BackHandler())
        setupStatusBar()
    }

    override fun initData() {
        super.initData()
        if (settingList.isNotEmpty()) {
            setupRecyclerView()
        } else {
            mDatabind.rclData.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class BackHandler {
        fun onBack() = mActivity.finish()
    }

    // ============================ 以下为私有方法 ============================

    private fun setupStatusBar() {
        ScreenUtils.setStatusBar(mActivity)
    }

    private fun setupRecyclerView() {
        mDatabind.rclData.apply {
            // Visibility is set explicitly because the empty-list branch in initData sets it to
            // GONE.
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(mActivity)
            adapter = settingAdapter
        }
        settingAdapter.setList(settingList)
        // position indexes settingAdapter.data, which is the list given to setList just above.
        settingAdapter.setOnItemClickListener { _, view, position ->
            when (settingAdapter.data[position].title) {
                "撤回隐私协议授权" -> SettingUtil.toUserAgreement(mActivity)
                "注销账户" ->  SettingUtil.logOut(mActivity)
                "注销账号" ->  SettingUtil.logOut(mActivity)
                "清除缓存" -> SettingUtil.clearCache(mActivity, view.findViewById<TextView>(R.id.tv_more))
                else -> WebViewActivity.start(
                    this.activity,
                    settingAdapter.data[position].url,
                    settingAdapter.data[position].title,
                    true
                )
            }
        }
    }
}
