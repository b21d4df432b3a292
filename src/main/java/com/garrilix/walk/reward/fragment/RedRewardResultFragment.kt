/*
 * Shows the result screen after a red packet is taken. It reads a JSON-encoded
 * RedRewardResultBean, a source type and a splash-shown flag from saved state or from the
 * arguments, then fills view-model fields and the list adapter from the bean. initView runs
 * loadArguments before anything else, and initData binds the click proxy and back callback before
 * calling updateViews. onResume may show one splash ad for source types 1 and 2, and
 * onSaveInstanceState writes the same three keys that loadArguments reads, so the state survives
 * recreation.
 */
package com.garrilix.walk.reward.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedRewardResultBinding
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.reward.adapter.RedRewardResultAdapter
import com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel
import java.math.BigDecimal
import unnamed.AppConfigLoader
import unnamed.Logger
import unnamed.NativeFeedBean
import unnamed.ScreenUtils
import unnamed.ViewHeightSetter
import unnamed.showSplash

/**
 * 红包奖励结果页
 */
class RedRewardResultFragment : BaseVmDbFragment<RedRewardResultViewModel, FragmentRedRewardResultBinding>() {

    companion object {

        private val TAG = RedRewardResultFragment::class.java.simpleName

        /**
         * Used only for serializing in onSaveInstanceState; loadArguments creates its own Gson.
         */
        private val gson = Gson()

    }

    // 是否已在结果页展示过开屏广告
    private var shownSplashAdForResult: Boolean? = false

    /**
     * Stays null when parsing fails, and updateViews then falls back to its default texts.
     */
    private var resultBean: RedRewardResultBean? = null

    private val adapterLazy by lazy {
        RedRewardResultAdapter()
    }

    /**
     * 1 is the new-user red packet and 2 the gold-coin red packet, as the onResume checks show;
     * any other value skips both the splash ad and the guide step.
     */
    private var fromType: Int? = -1

    override fun layoutId(): Int = R.layout.fragment_red_reward_result

    override fun initView(savedInstanceState: Bundle?) {

        // Runs first so that resultBean and fromType are set before initData and onResume read
        // them.
        loadArguments(savedInstanceState)

        setStatusBarPadding() // "填充状态栏，防止内容和状态栏重叠"

        initRecyclerView() // "初始化列表"

        loadAd() // "加载广告"
    }

    override fun initData() {

        mDatabind.handler = ClickProxy()

        mDatabind.setViewModel(mViewModel)

        // "返回键回调"
        mActivity?.onBackPressedDispatcher?.addCallback {
            Logger.log(TAG, "navigation_bar_back")
            // Back presses go through the same handler as the finish button, so they pass the same
            // ClickUtils check and guide step.
            mDatabind.handler?.onFinishClick()
        }

        updateViews()

    }

    override fun onResume() {
        super.onResume()

        // 根据来源类型和配置开关决定是否展示开屏广告
        val appConfig = AppConfigLoader.appConfig

        // 如果是新人红包且“结果页的开屏广告”开关为开
        val needShowSplashAd = ((fromType == 1) && TextUtils.equals("1", appConfig?.newer_result_splash_ad_switch))

        // 如果是金币红包且展示金币红包结果开屏广告开关开启了
        val needShowSplashAd2 = ((fromType == 2) && appConfig?.show_splash_gold_result == 1)

        if (needShowSplashAd || needShowSplashAd2) {
            // The flag is kept in saved state, so recreating the screen after the ad does not show
            // the splash again.
            if (shownSplashAdForResult == false) {
                shownSplashAdForResult = true
                val appId = when (fromType) {
                    1 -> "新人红包结果页"
                    2 -> "金币红包结果页"
                    else -> ""
                }
                mActivity.showSplash(appId)
            }
            // The navigation bar is hidden on every resume, whichever branch runs.
            ScreenUtils.hideNavigationBar(activity)

        } else {

            ScreenUtils.hideNavigationBar(activity)

        }


    }

    override fun onSaveInstanceState(outState: Bundle) {

        // A null resultBean becomes the JSON text "null", which Gson parses back to null on
        // restore.
        val resultBeanJson = gson.toJson(resultBean)

        outState.putString("reward_take_red_result", resultBeanJson)
        outState.putBoolean("shown_splash_ad_for_result", shownSplashAdForResult ?: false)
        outState.putInt("from_type_reward_result", fromType ?: -1)

        super.onSaveInstanceState(outState)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * "设置状态栏高度"
     */
    private fun setStatusBarPadding() {
        ScreenUtils.setStatusBarTransparent(activity)
        ViewHeightSetter.setViewHeight(mDatabind.statusBar, ScreenUtils.getStatusBarHeight(activity))
    }

    /**
     * "加载传参"
     */
    private fun loadArguments(savedInstanceState: Bundle?) {

        // 兼容内存重启时的数据恢复
        val passData = savedInstanceState?.getString("reward_take_red_result", "")
            ?: arguments?.getString("reward_take_red_result", "")

        // As with passData, saved state wins over arguments for both the flag and fromType. When
        // the arguments are missing, both stay null, and onSaveInstanceState turns them back into
        // false and -1.
        if (savedInstanceState != null) {
            shownSplashAdForResult = savedInstanceState.getBoolean("shown_splash_ad_for_result", false)
        } else {
            shownSplashAdForResult = arguments?.getBoolean("shown_splash_ad_for_result", false)
        }

        if (savedInstanceState != null) {
            fromType = savedInstanceState.getInt("from_type_reward_result", -1)
        } else {
            fromType = arguments?.getInt("from_type_reward_result", -1)
        }

        Logger.log(TAG, "pass_data:$passData")

        // A malformed string is logged and leaves resultBean unchanged.
        try {
            val bean =
                Gson().fromJson(passData, RedRewardResultBean::class.java)
            resultBean = bean
        } catch (t: Throwable) {

            Logger.log(TAG, "analyze_json_error")
            t.printStackTrace()
        }


    }

    /**
     * "更新UI"
     */
    @SuppressLint("SetTextI18n")
    private fun updateViews() {

        mViewModel.amount = resultBean?.user_money ?: "0.00"

        try {
            val formatRate = resultBean?.hongbao_money ?: "0.00"
            // BigDecimal plus toPlainString removes exponent notation, so "1E+2" becomes "100". A
            // non-numeric string throws here and leaves totalAmount at its previous value.
            val bigDecimalRate = BigDecimal(formatRate)
            val plainString = bigDecimalRate.toPlainString()
            val totalAmount = plainString
            mViewModel.totalAmount = totalAmount

        } catch (t: Throwable) {
            // 金额格式无效时不更新总金额
        }

        val withdrawName = resultBean?.hongbao_master_name ?: "红包助手"
        mViewModel.subtitle = "${withdrawName}的红包"
        // A null avatar field becomes the literal text "null" through toString.
        mViewModel.title = resultBean?.hongbao_master_touxiang.toString()

        // "设置列表数据"
        val adapter = getAdapter()
        adapter.setList(resultBean?.user_list)

    }

    /**
     * "加载广告"
     */
    private fun loadAd() {

        ADHelper.showNativeFeedAd(
            mActivity,
            mDatabind.adContainer,
            NativeFeedBean(false, "红包奖励结果页")
        )

    }

    /**
     * "RecyclerView 初始化"
     */
    private fun initRecyclerView() {

        mDatabind.recordList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mDatabind.recordList.itemAnimator = null
        mDatabind.recordList.adapter = getAdapter()
    }

    /**
     * 点击代理类
     */
    inner class ClickProxy {

        fun onFinishClick() {
            if (!ClickUtils.clickAllowed("finish_$TAG", 800)) return
            Logger.log(TAG, "click_finish")

            val fromType = fromType

            if (fromType == 1 || fromType == 2) {
                // Only red-packet sources advance the home guide before the activity closes.
                GuideHomeHelper.getInstance(mActivity).goToNextGuideStep()
            }

            finishActivity()
        }

    }

    /**
     * 结束当前 Activity
     */
    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * 列表适配器
     */
    private fun getAdapter(): RedRewardResultAdapter {
        // Always returns the one lazy instance, so initRecyclerView and updateViews work on the
        // same adapter.
        return adapterLazy
    }

}
