/*
 * Shows a new-user sign-in popup with a daily-gold grid, an enlarged title number, a
 * calendar-reminder switch and a bottom ad. onCreate binds the layout, registers with EventBus and
 * takes the entry marked is_today as todayGold. SignClickHandler passes that entry to signCallback
 * only while it is still unsigned. CalendarRemindEvent posts keep the switch in step on the main
 * thread, and user toggles are reported and saved through AdUtils.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.SignInDataHomeBean.DailyGold
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerSignInBinding
import com.garrilix.walk.home.adapter.NewerSignInAdapter
import com.garrilix.walk.utils.AdUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DpUtils
import unnamed.EventReporter

@SuppressLint("ViewConstructor")
class NewerSignInDialog(
    activity: Activity,
    private val signInData: SignInDataHomeBean?,
    private val signCallback: (dailyGold: DailyGold) -> Unit,
    private val dismissCallback: () -> Unit,
) : BaseCenterPopup(activity) {

    private var activity: Activity = activity
    private var binding: DialogNewerSignInBinding? = null
    private val itemAdapter: NewerSignInAdapter by lazy { NewerSignInAdapter() }
    private var todayGold: DailyGold? = null
    private var signPending: Boolean = false
    private var switchInitialized: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_sign_in
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        // Events arriving after the activity is destroyed or the popup is dismissed are dropped.
        // Setting isChecked fires the checked-change listener when the state really changes, so
        // onSwitchChanged also reports and saves that change.
        if (activity.isDestroyed || isDismiss || event == null) {
            return
        }
        binding?.let {
            it.alertSwitch.isChecked = event.isAdd
            it.alertWordText.text = if (event.isAdd) "开" else "关"
        }
        ToastHelper.showToast(if (event.isAdd) "已成功添加至日历" else "已从日历中删除")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // EventBus throws if an object is registered twice, so a repeated onCreate must skip
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 显示底部广告
        showBottomAd(binding?.adContainer,
            BottomADParam(true, "答题首页签到弹窗底部", ""))

        binding?.let {
            it.setSignInDialog(SignClickHandler())
            val msgLoginStr = "登录7日领32"
            val loginMsgSS = SpannableString(msgLoginStr)
            // The span covers the last two characters: the string has 7, so indices 5 to 7 enlarge
            // "32" to 43dp.
            loginMsgSS.setSpan(
                AbsoluteSizeSpan(43, true),
                msgLoginStr.length - 2,
                msgLoginStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.titleText.text = loginMsgSS
            it.alertSwitch.apply {
                setShowText(false)
                // isChecked is set before the listener is attached, so loading the value from
                // AdUtils.isAdSwitchOn never reaches onSwitchChanged.
                isChecked = AdUtils.isAdSwitchOn(activity)
                it.alertWordText.text = if (isChecked) "开" else "关"
                setOnCheckedChangeListener { compoundButton, isChecked ->
                    this@NewerSignInDialog.onSwitchChanged(
                        compoundButton,
                        isChecked
                    )
                }
                switchInitialized = true
            }
            val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            it.rootLayout.setAnimation(animation);
        }
        setupRecyclerView()
        // With a null or empty daily_gold the whole block is skipped, leaving the grid empty and
        // todayGold null, so sign clicks do nothing. Otherwise every day goes to the adapter, but
        // only the first is_today entry becomes todayGold and sets the sign-in type from its
        // jlsp_num. With no is_today day, the type is never set.
        signInData?.let {
            val dailyGold = it.daily_gold
            if (dailyGold.isNullOrEmpty()) return@let
            val datas = ArrayList<DailyGold>()
            for (bean: DailyGold in dailyGold) {
                if (bean.is_today) {
                    datas.add(bean)
                }
            }
            if (datas.isNotEmpty()) {
                todayGold = datas[0]
                binding?.setSignInType(datas[0].jlsp_num)
            }
            itemAdapter.setList(it.daily_gold)
        }
    }

    private fun setupRecyclerView() {
        binding?.signInList?.let {
            it.addItemDecoration(GridSpacingItemDecoration(4, DpUtils.dp2px(4), false))
            it.adapter = itemAdapter
        }
    }

    private fun onSwitchChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Changes are ignored until setup has finished, so a change raised by the initial setup
        // does not count as a user toggle or save the switch.
        if (!switchInitialized) {
            switchInitialized = true
            return
        }
        EventReporter.getInstance().reportEvent(
            CommonApp.instance, "homepg_signbegin_click"
        )
        signPending = false
        // Every toggle after setup is reported and then saved with the new checked state.
        AdUtils().saveSwitch(39321, activity, null, isChecked)
    }

    /**
     * Given to the binding through setSignInDialog in onCreate, so the layout reaches these
     * handlers from there.
     */
    inner class SignClickHandler {

        /**
         * Only cancel runs dismissCallback; a successful sign dismisses without it.
         */
        fun onCancelClick() {
            dismiss()
            dismissCallback()
        }

        fun onSignClick() {
            if (!ClickUtils.isClickAllowed()) return
            // The click is reported before the checks, so taps on an already signed day are
            // counted too.
            EventReporter.getInstance().reportEvent(activity, "homepage_sign_click")
            // A null todayGold passes both checks and then returns without calling back.
            todayGold?.let {
                if (!it.is_today) {
                    return
                }
            }
            // Example: is_today true with is_signed 1 returns here, while is_signed 0 goes on to
            // the callback and closes the popup.
            todayGold?.let {
                if (it.is_signed == 1) {
                    return
                }
            }
            signCallback(todayGold ?: return)
            dismiss()
        }
    }
}
