/*
 * Drives the red-envelope-rain home screen. It asks the view model for home info, shows the
 * remaining chances and task text, and adds a bottom banner ad unless ads are disabled. The start
 * button and the dialog callback both open the falling-envelope screen through the result launcher
 * set up in initView, and any result reloads the home info. The chance dialog opens only for the
 * first load that has chances left, and waits in pendingDialog while the fragment is not visible.
 * On destroy, a config value decides whether an ad event is posted.
 */
package com.garrilix.walk.redenveloprain.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedHomeBinding
import com.garrilix.walk.dialog.RedHomeDialog
import com.garrilix.walk.redenveloprain.activity.RedHomeActivity
import com.garrilix.walk.redenveloprain.viewmodel.RedHomeViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.AppConfigLoader
import unnamed.AppEventBus
import unnamed.DelayedTask
import unnamed.MainThreadUtils
import unnamed.ScreenUtils
import unnamed.ViewHeightSetter

class RedHomeFragment : BaseVmDbFragment<RedHomeViewModel, FragmentRedHomeBinding>() {

    /**
     * Set in initView; the start click and the dialog callback dereference it with !!, so they
     * depend on initView having run first.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var pendingDialog = false
    /**
     * Cleared the first time loaded data has chances left, so later reloads, such as after
     * returning from the falling screen, never reopen the dialog from here.
     */
    private var showDialogOnLoad = true
    private var popupView: BasePopupView? = null

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and persists for the
         * process, which lets the mode-1 branch in onDestroy fire only once.
         */
        private var adShown = false
    }

    override fun layoutId() = R.layout.fragment_red_home

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(true)
        // The back arrow shows only when the host is RedHomeActivity; any other host hides it.
        mDatabind.ivBack.visibility = if (activity is RedHomeActivity) View.VISIBLE else View.GONE

        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            mViewModel.requestRedHome()
        }
    }

    /**
     * Only initView passes true to size the placeholder to the real status bar height; visibility
     * changes just reapply the bar styling.
     */
    private fun initStatusBar(setHeight: Boolean) {
        if (setHeight) {
            ViewHeightSetter.setViewHeight(mDatabind.flStatusBar, ScreenUtils.getStatusBarHeight(activity))
        }
        ImmersionBar.with(this).run {
            transparentStatusBar()
            fullScreen(false)
            keyboardEnable(false)
            statusBarDarkFont(true)
            statusBarColor("#ffffff")
            navigationBarColor("#ffffff")
            init()
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.requestRedHome()
        showBannerAd()
    }

    private fun showBannerAd() {
        if (CommonApp.isAdDisabled()) return
        val presenter = AdBannerPresenter(requireActivity())
        presenter.setAdInfo(1, "红包雨首页底部")
        presenter.showBanner(mDatabind.flAdContainer, requireActivity())
    }

    override fun createObserver() {
        mViewModel.redHomeInfoLiveData.observe(this) { homeInfoBean ->
            mDatabind.tvRemainingCount.text = "剩余${homeInfoBean.shengYuNum}次机会"
            mDatabind.ivStart.setImageResource(
                if (homeInfoBean.shengYuNum!! > 0) {
                    R.mipmap.icon_red_start
                } else {
                    R.mipmap.icon_red_start_gray
                }
            )
            mDatabind.ivStart.isEnabled = homeInfoBean.shengYuNum!! > 0
            // INVISIBLE rather than GONE keeps the task area's space in the layout when there is
            // no task list.
            mDatabind.layoutTask.visibility = if (homeInfoBean.taskList != null) View.VISIBLE else View.INVISIBLE
            if (homeInfoBean.taskList != null) {
                mDatabind.tvTaskTextOne.text = Html.fromHtml(homeInfoBean.taskList?.textOne)
                mDatabind.tvTaskTextTwo.text = homeInfoBean.taskList?.textTwo
            }
            // For example, a first emission with 3 chances opens the dialog, but a later emission
            // with 2 does not.
            if (homeInfoBean.shengYuNum!! > 0 && showDialogOnLoad) {
                showDialogOnLoad = false
                showRedHomeDialog()
            }
        }

        mDatabind.ivBack.setOnClickListener {
            activity?.finish()
        }
        mDatabind.btnMoreChance.setOnClickListener {
            if (!ClickUtils.isNotFastClick()) return@setOnClickListener
            mViewModel.showAd(requireActivity(), RewardPosition.RED_ENVELOPE_RAIN)
        }
        mDatabind.ivStart.setOnClickListener {
            if (!ClickUtils.isNotFastClick()) return@setOnClickListener
            BaseReplaceFragmentActivity.launchForResult(
                RedEnvelopRainFallingFragment(),
                activity,
                activityResultLauncher!!
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 1: trigger the ad only once per process, 2: trigger it on every exit
        val cddnAd = AppConfigLoader.appConfig.ad_cddn_list?.cddn_ad_cxshbyymfhsy ?: 0
        // With a missing config or list the value defaults to 0, and 0 or any value other than 1
        // or 2 posts nothing.
        when {
            cddnAd == 1 && !adShown -> {
                adShown = true
                AppEventBus.showAdEvent.value = true
            }
            cddnAd == 2 -> {
                AppEventBus.showAdEvent.value = true
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            initStatusBar(false)
            // Shows a dialog that showRedHomeDialog deferred while the fragment was hidden.
            if (pendingDialog) {
                pendingDialog = false
                showRedHomeDialog()
            }
        }
    }

    private fun showRedHomeDialog() {
        // Defer until the fragment becomes visible
        if (!userVisibleHint) {
            pendingDialog = true
            return
        }
        // After the 200 ms delay the fragment may be detached or its view destroyed, so the task
        // checks both before building the dialog.
        MainThreadUtils.postDelayed(DelayedTask {
            val hostActivity = activity ?: return@DelayedTask
            if (isViewDestroyed()) return@DelayedTask
            // Tapping through the dialog launches the same screen and result flow as the start
            // button.
            val dialog = RedHomeDialog(hostActivity) {
                BaseReplaceFragmentActivity.launchForResult(
                    RedEnvelopRainFallingFragment(),
                    activity,
                    activityResultLauncher!!
                )
            }
            XPopup.Builder(hostActivity).asCustom(dialog)
            dialog.show()
            popupView = dialog
        }, 200)
    }
}
