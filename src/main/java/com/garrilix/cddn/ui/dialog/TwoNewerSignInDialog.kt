/*
 * Shows a centered sign-in popup that lists daily gold rewards in a four-column grid and lets the
 * user claim today's entry or close the popup. The companion show builds the popup and keeps one
 * instance in a static slot, dismissing any earlier one that is still showing; onDismiss clears
 * that slot again. onCreate binds the layout, registers for EventBus, wires the reminder switch
 * and fills the grid from signInData, picking out the entry flagged is_today. ClickProxy receives
 * taps through the binding and reports the result through the two constructor callbacks.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.cddn.ui.adapter.TwoNewerSignInAdapter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.event.KeyframeAnimation
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTwoNewerSignInBinding
import com.garrilix.walk.utils.AdUtils
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigLoader
import unnamed.EventReporter
import unnamed.DpUtils
import unnamed.SpUtils

/**
 * Callers get instances through the companion show so that only one copy is tracked at a time.
 */
@SuppressLint("ViewConstructor")
class TwoNewerSignInDialog(
    activity: Activity,
    private val fragment: Fragment?,
    private val signInData: SignInDataHomeBean?,
    private val todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
    private val cancelCallback: () -> Unit,
) :
    BaseCenterPopup(activity) {

    private val activity: Activity = activity
    private var isChecking = false
    private var binding: DialogTwoNewerSignInBinding? = null

    /**
     * Set in onCreate to the first daily_gold entry with is_today, and left null when there is
     * none; onSignInClick hands it to the callback.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    private val itemAdapter by lazy { TwoNewerSignInAdapter() }

    /**
     * Uses four columns with 3 dp spacing; the third argument of GridSpacingItemDecoration is
     * passed as false.
     */
    private fun initRecyclerView() {

        binding?.signInList?.let { itemRecyclerView ->
            itemRecyclerView.layoutManager = GridLayoutManager(activity, 4)
            itemRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DpUtils.dpToPx(3), false
                )
            )
            itemRecyclerView.adapter = itemAdapter
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_two_newer_sign_in

    /**
     * Runs on the main thread, and only while the activity is alive and this popup is not
     * dismissed. It moves the switch to the state carried by the event and shows a toast for that
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: KeyframeAnimation?) {
        if (activity.isDestroyed || isDismiss) return
        if (event != null) {
            binding?.alertSwitch?.isChecked = event.isChecked
            if (event.isChecked) {
                ToastHelper.showToast("已成功添加至日历")
            } else {
                ToastHelper.showToast("已从日历中删除")
            }
        }
    }


    override fun onShow() {
        super.onShow()
        EventReporter.getInstance().report(
            CommonApp.PAGE_ID,
            "19_cdyb_mdsj"
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The banner goes into adContainer; the string is the placement label passed to
        // showBannerAd.
        showBannerAd(binding?.adContainer, "签到弹窗底部")
        binding?.setClickHandler(ClickProxy())
        // The reminder row is hidden when AdUtils.isAdEnabled is true, while the switch below
        // starts checked in that same case.
        binding?.alertGroup?.isVisible = !AdUtils.isAdEnabled(activity)
        binding?.alertSwitch?.let { switchRemind ->
            switchRemind.setShowText(false)
            switchRemind.isChecked =
                AdUtils.isAdEnabled(activity)
            // The report fires only on the first toggle ever, because the preference is then
            // stored as false. Each toggle passes the new state to AdUtils.loadAd.
            switchRemind.setOnCheckedChangeListener { buttonView, isChecked ->
                if (SpUtils.getBoolean("KEY_IS_FIRST_OPEN_ALERT_BUTTON_FOR_SIGNIN_DIALOG", true)) {
                    EventReporter.getInstance().report(
                        CommonApp.PAGE_ID,
                        "22_cdyb_mdsj"
                    )
                    SpUtils.put(
                        "KEY_IS_FIRST_OPEN_ALERT_BUTTON_FOR_SIGNIN_DIALOG",
                        false
                    )
                }
                isChecking = false
                AdUtils().loadAd(39321, activity, fragment, isChecked)
            }
            // The scale animation is attached only when the binding has an alertSwitch, since this
            // code sits inside that let block.
            val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            binding?.signInButton?.animation = animation
        }
        initRecyclerView()

        // A null signInData or an empty daily_gold leaves the grid empty and todayGold null.
        if (!signInData?.daily_gold.isNullOrEmpty()) {
            val listOf = signInData!!.daily_gold.filter { it.is_today }
            if (listOf.isNotEmpty()) {
                todayGold = listOf[0]
                // The config value falls back to 1 when it is missing. With jlsp_num 1, a value of
                // 1 or 2 turns the ad flag on, while 0, 3 or any negative value turns it off.
                val cddn_ad_qdlxjtc = AppConfigLoader.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc
                        ?: 1
                binding?.setAdEnabled(
                    listOf[0].jlsp_num == 1 && cddn_ad_qdlxjtc > 0 && cddn_ad_qdlxjtc != 3)
            }

            // the last entry is rendered with item type 1
            val itemCount = signInData.daily_gold.size - 1
            if (itemCount >= 0) {
                // This sets itemType on the element held in signInData itself. For example, with
                // seven days the element at index 6 gets type 1.
                signInData.daily_gold[itemCount].itemType = 1
            }
            itemAdapter.setList(signInData.daily_gold)
        }
    }

    inner class ClickProxy {
        fun onSignInClick() {
            // Taps rejected by ClickUtils.isValidClick return before anything is reported.
            if (!ClickUtils.isValidClick()) return
            EventReporter.getInstance().report(
                CommonApp.PAGE_ID,
                "20_cdyb_mdsj"
            )
            if (todayGold != null && !todayGold!!.is_today) {
                return
            }
            // An entry that is already signed (is_signed == 1) cannot be claimed again, so the
            // popup stays open.
            if (todayGold != null && todayGold!!.is_signed== 1) {
                return
            }
            // todayGold stays null when daily_gold is empty or has no is_today entry; both guards
            // above then pass and the tap is ignored here.
            todaySignInCallback.invoke(todayGold ?: return)
            // The popup is dismissed only after the callback has returned.
            dismiss()
        }

        fun onCloseClick() {
            EventReporter.getInstance().report(
                CommonApp.PAGE_ID,
                "21_cdyb_mdsj"
            )
            // The popup is dismissed before cancelCallback runs.
            dismiss()
            cancelCallback.invoke()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The slot is cleared only if it still holds this popup, so dismissing an older popup does
        // not clear a newer one.
        if (currentPopupView === this) {
            currentPopupView = null
        }
    }

    companion object {

        private var currentPopupView: BasePopupView? = null
        fun show(
            activity: Activity,
            fragment: Fragment?,
            signInData: SignInDataHomeBean?,
            todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
            cancelCallback: () -> Unit,
        ): BasePopupView {
            // Only a popup that is still showing gets dismissed here; the slot is overwritten in
            // both cases.
            if (currentPopupView != null && currentPopupView!!.isShow) {
                currentPopupView?.dismiss()
            }

            // The popup is limited to the screen size in pixels, and the callbacks are wrapped in
            // lambdas that forward to the caller's functions.
            currentPopupView = DialogUtils.createPopupBuilder(activity)
                .maxHeight(DeviceUtil.getScreenHeightPx(activity))
                .maxWidth(DeviceUtil.getScreenWidthPx(activity))
                .asCustom(
                    TwoNewerSignInDialog(
                        activity, fragment,
                        signInData, { todaySignInCallback.invoke(it) }, { cancelCallback.invoke() }
                    )
                )
            currentPopupView!!.show()
            return currentPopupView!!
        }
    }


}
