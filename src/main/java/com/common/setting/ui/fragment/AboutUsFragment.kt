/*
 * About page that shows the app version, a filing number from the cached app config when one is
 * present, and, if rows were passed in, a list bound through RecyclerHelper. The back action
 * reaches ProxyBack through data binding and closes the host activity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.common.setting.R
import com.common.setting.databinding.FragmentAboutUsBinding
import com.garrilix.common.utils.AppUtil
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigLoader
import unnamed.RecyclerHelper
import unnamed.ScreenUtils
import unnamed.SettingModel

/**
 * The list is a constructor argument, so it is not restored if the system recreates the fragment;
 * the recreated page shows no rows.
 */
class AboutUsFragment(private val aboutList: List<SettingModel.Item> = emptyList()) : BaseDbFragment<BaseViewModel, FragmentAboutUsBinding>() {

    override fun layoutId(): Int = R.layout.fragment_about_us
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxy(ProxyBack())
        initStatusBar()
    }
    private fun initStatusBar() {
        ScreenUtils.setTransparentStatusBar(mActivity)
    }
    override fun initData() {
        super.initData()
        mDatabind.aboutusVersion.text = "当前版本：v${AppUtil.getVersionName(mActivity)}"
        // Both checks must pass before the label is written; with no userData or an empty
        // app_beian, the layout's own text stays.
        if (AppConfigLoader.appConfig.userData != null)
            if(!TextUtils.isEmpty(AppConfigLoader.appConfig.userData.app_beian)) {
                mDatabind.aboutusBottom.text = "APP备案号：${AppConfigLoader.appConfig.userData.app_beian}"

        }
        if (aboutList.isNotEmpty()) {
            mDatabind.rclData.visibility = View.VISIBLE
            @Suppress("UNCHECKED_CAST")
            RecyclerHelper.bindList(
                this,
                mActivity,
                mDatabind.rclData,
                aboutList as List<Any>
            )
        } else {
            // An empty list hides the list view entirely, so no blank area is left.
            mDatabind.rclData.visibility = View.GONE
        }
    }

    /**
     * Set on the binding in initView, so the layout's back control calls onBack.
     */
    inner class ProxyBack {
        fun onBack() {
            mActivity.finish()
        }
    }

}
