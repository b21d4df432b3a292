/*
 * Shows a sign-in popup that lists daily reward entries and lets the user claim only the entry
 * flagged as today. onCreate must find today's entry first, because both the sign-in button image
 * and its click handler depend on todayGold. The reminder switch mirrors the stored state from
 * AdUtils and writes changes back through updateSignIn. Closing or claiming always dismisses the
 * popup, and each of these calls its own callback.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.AdUtils
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.DpUtils
import unnamed.EventReporter

/**
 * 签到任务弹窗
 */
@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    activity: Activity,
    private val signInData: SignInDataHomeBean,
    private val goldClickListener: (SignInDataHomeBean.DailyGold) -> Unit,
    private val closeCallback: () -> Unit,
) : BaseCenterPopupView(activity) {

    /**
     * Created only on first use, which happens when onCreate assigns it to the RecyclerView.
     */
    private val itemAdapter by lazy { SignInTaskNewAdapter() }
    private lateinit var activity: Activity
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    init {
        this.activity = activity
    }

    /**
     * A change that matches the state AdUtils already reports returns here. So the setChecked call
     * in onCreate, or any other programmatic set to the stored value, sends no event and no
     * update.
     */
    private fun onSignInSwitchChanged(
        sts: SmallTrackSwitch,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked == AdUtils.isSignInChecked(activity)) {
            return
        }
        if (isChecked) {
            EventReporter.getInstance().reportSDK(
                CommonApp.instance,
                "homepg_signbegin_click"
            )
        }
        //更新本地状态
        AdUtils().updateSignIn(39321, activity, null, isChecked)
        sts.setChecked(!isChecked)
    }

    private fun onCloseClick(view: View) {
        closeCallback.invoke()
        dismiss()
    }

    /**
     * Returns silently when no entry is flagged for today, or when that entry is not today's.
     * Otherwise it passes the entry to goldClickListener and closes.
     */
    private fun onSignInClick(view: View) {
        val item = todayGold ?: return
        if (!item.is_today) {
            //不是当日无法点击
            return
        }
        EventReporter.getInstance().reportSDK(activity, "homepage_sign_click")
        goldClickListener.invoke(item)
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_sign_in_task_k
    }

    override fun onCreate() {
        super.onCreate()
        val sts = findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)
        if (sts != null) {
            sts.setShowText(false)
            sts.setChecked(AdUtils.isSignInChecked(activity))
            sts.setOnCheckedChangeListener { buttonView, isChecked ->
                onSignInSwitchChanged(sts, buttonView, isChecked)
            }
        }
        // Every view lookup is null-checked, so a layout without one of these ids just skips that
        // part.
        var rv = findViewById<RecyclerView>(R.id.signInRv)
        if (rv != null) {
            rv.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DpUtils.dp(4),
                    DpUtils.dp(10),
                    false
                )
            )
            rv.adapter = itemAdapter
        }
        // Only a non-empty list is processed, which also keeps the size - 1 index below valid.
        if (signInData.daily_gold.isNotEmpty()) {
            var todayDay = 0
            // If several entries are flagged is_today, the last one wins. If none is flagged,
            // todayDay stays 0 and todayGold stays null.
            for (la in signInData.daily_gold) {
                if (la.is_today) {
                    todayDay = la.day
                    todayGold = la
                }
            }
            // Each item gets today's day number. For example, with days 1 to 7 and day 3 flagged,
            // every item has today = 3 for the adapter to compare against.
            for (la in signInData.daily_gold) {
                la.today = todayDay
            }
            // Only the final entry gets itemType 1, so the adapter can draw it differently.
            signInData.daily_gold[signInData.daily_gold.size - 1].itemType = 1
            itemAdapter.setNewData(signInData.daily_gold)
        }
        val ivClose = findViewById<ImageView>(R.id.closeIv)
        if (ivClose != null) {
            ivClose.setOnClickListener { onCloseClick(it) }
        }
        val ivSignIn = findViewById<ImageView>(R.id.signInBtn)
        if (ivSignIn != null) {
            ivSignIn.animation =
                AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            // With no today entry, the count defaults to 0 and the plain button image is shown.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                ivSignIn.setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                ivSignIn.setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            ivSignIn.setOnClickListener { onSignInClick(it) }
        }
    }
}
