/*
 * Builds the "mine" page. initData asks SettingViewModel for the mine data, and the callback then
 * does four things in order: it stores two text fields in SpUtils, shows the visitor uid,
 * refreshes the battery-protection day count and hands the settings, about-us and privacy lists to
 * SettingPageHelper to fill rclData. A null result still runs every step, with empty strings and
 * empty lists.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import com.common.setting.R
import com.common.setting.databinding.FragmentToolMineBinding
import com.common.setting.ui.viewmodel.SettingViewModel
import com.garrilix.common.utils.SpannableUtils
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.ScreenUtils
import unnamed.SettingPageHelper
import unnamed.SpUtils
import unnamed.UidManager

class ToolMineFragment : BaseDbFragment<SettingViewModel, FragmentToolMineBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_tool_mine
    }

    override fun initView(savedInstanceState: Bundle?) {
        ScreenUtils.setStatusBar(mActivity)
    }

    override fun initData() {
        super.initData()

        // The callback can receive null, so each field read below uses a safe call with a
        // fallback.
        mViewModel.requestMine { settingBean ->

            SpUtils.putString("第三方SDK列表", settingBean?.thirdSdkList ?: "")
            // orEmpty() gives the same empty-string fallback as the elvis operator on the line
            // above.
            SpUtils.putString("注销", settingBean?.logoutText.orEmpty())

            mDatabind.commonUserInfo.tvId.text = "游客ID：${UidManager.getInstance().uid}"

            refreshProtectionDays()

            SettingPageHelper.show(
                fragment = this,
                activity = mActivity,
                rclView = mDatabind.rclData,
                settings = settingBean?.settings ?: emptyList(),
                aboutUsList = settingBean?.aboutUs ?: emptyList(),
                privacyList = settingBean?.privacy ?: emptyList()
            )
        }
    }

    /**
     * 刷新保护天数显示
     */
    private fun refreshProtectionDays() {
        val firstTime = SpUtils.getLong("KEY_FIRST_START_TIME")
        // Integer division by 86,400,000 ms keeps only whole elapsed days. For example, 36 hours
        // gives 1 and 23 hours gives 0, which the check below raises to 1.
        var diffDays = (System.currentTimeMillis() - firstTime) / (1000 * 60 * 60 * 24)
        // 如果是负数或 0，兜底显示 1 天
        if (diffDays <= 0) {
            diffDays = 1
        }
        val builder = SpannableStringBuilder("动感充电已为你守护电池：${diffDays}天")
        // Both span calls are given the day count as text, diffDays.toString(), along with the
        // builder that holds the full sentence.
        SpannableUtils.EdText(builder, 17, diffDays.toString())
        SpannableUtils.PartTextColor(builder, R.color.color_FF6E4B, diffDays.toString())
        mDatabind.tvProtection.text = builder
    }

    /**
     * This only calls super, so view teardown is the base class's behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
