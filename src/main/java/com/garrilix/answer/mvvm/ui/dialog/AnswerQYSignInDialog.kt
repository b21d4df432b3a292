/*
 * Shows a centered sign-in popup that splits a list of daily entries across two recyclers, with
 * one sign button whose image and enabled state follow the selected day. The caller passes the
 * list through setData before the popup is created. onCreate then picks a starting day, binds the
 * adapters and lays out the lists through upDataPublic. onRewardVideoClick starts a reward video
 * tagged with RewardPosition.SIGN_IN and type 5000, and the matching ContinueEvent from the
 * EventBus reports the selected day to cancelCallback. onRewardClaimed marks that day as taken and
 * refreshes both lists.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerQySignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInQYAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.RewardPosition

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class AnswerQYSignInDialog(
    activity: Activity,
    private val cancelCallback: (String, String) -> Unit,
) : BaseCenterPopup(activity) {
    private var binding: DialogAnswerQySignInBinding? = null

    private val signInAboveAdapter by lazy {
        SignInQYAdapter()
    }
    private val signInBelowAdapter by lazy {
        SignInQYAdapter()
    }

    /**
     * Candidates for the starting day; only onCreate fills it, and only its first entry is used.
     */
    private var iData: List<AnswerSignInBean.Result.Daily_gold>? = emptyList()

    /**
     * The list from setData; upDataPublic and onRewardClaimed change its items in place, so the
     * caller's item objects change too.
     */
    private var signInData: List<AnswerSignInBean.Result.Daily_gold>? = null

    /**
     * The day the button acts on. It stays null when no entry is today or signed, and then
     * onAnswerSignEvent reports nothing.
     */
    private var iCurrData: AnswerSignInBean.Result.Daily_gold? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_qy_sign_in
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: ContinueEvent?) {
        // Only an event with type 5000 and RewardPosition.SIGN_IN counts; onRewardVideoClick sends
        // this same pair.
        if (event != null && event.type == 5000 && event.position == RewardPosition.SIGN_IN) {
            iCurrData?.let { cancelCallback("2", it.day.toString()) }
        }
    }

    /**
     * Must be called before onCreate for the starting day and lists to use it, since this method
     * only stores the list and redraws nothing.
     */
    fun setData(iResult: List<AnswerSignInBean.Result.Daily_gold>?) {
        this.signInData = iResult
    }

    // A re-shown popup does not run onCreate again, so it registers on every attach.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Registers here as well as on attach, and the isRegistered check keeps the two paths from
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)

        showBottomAd(binding?.adLayout, BottomADParam(true, "千元答题签到弹窗", ""))

        // Initial day: today's signed entry, else any signed entry, else today's entry
        iData = signInData?.filter { it.is_today == true && it.is_signed == 1 }
        if (iData.isNullOrEmpty()) {
            iData = signInData?.filter { it.is_signed == 1 }
        }

        if (iData.isNullOrEmpty()) {
            iData = signInData?.filter { it.is_today == true }
        }
        // Example: if today is unsigned and day 2 is signed, day 2 is chosen and the button is
        // enabled with answer_qy_btn_buqian. A signed today gets answer_qy_btn_lingqu. With no
        // signed entry the code falls back to today, and the button is disabled.
        if (!iData.isNullOrEmpty()) {
            iCurrData = iData!![0]
            // A null is_today falls to the disabled branch even when the entry is signed.
            if (iCurrData!!.is_signed == 1 && iCurrData!!.is_today == true) {
                binding?.signButton?.isEnabled = true
                binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_lingqu)
            } else if (iCurrData!!.is_signed == 1 && iCurrData!!.is_today == false) {
                binding?.signButton?.isEnabled = true
                binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_buqian)
            } else {
                binding?.signButton?.isEnabled = false
                binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_mrzl)
            }
        }

        binding?.let { currBinding ->
            currBinding.aboveRecycler.adapter = signInAboveAdapter
            currBinding.belowRecycler.adapter = signInBelowAdapter
            currBinding.setClickListener(SignInDialogActions())
        }

        // Runs after iCurrData is chosen so the starting day comes out marked as selected.
        upDataPublic()

        // Both click handlers use the same rule: signed and today, or signed and not today, enable
        // the button with different images, and anything else disables it.
        signInAboveAdapter.setOnItemClickListener { _, _, position ->
            iCurrData = signInAboveAdapter.data[position] as AnswerSignInBean.Result.Daily_gold
            if (iCurrData!!.is_today == true) {
                if (iCurrData!!.is_signed == 1) {
                    binding?.signButton?.isEnabled = true
                    binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_lingqu)
                } else {
                    binding?.signButton?.isEnabled = false
                    binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_mrzl)
                }
            } else if (iCurrData!!.is_today == false && iCurrData!!.is_signed == 1) {
                binding?.signButton?.isEnabled = true
                binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_buqian)
            } else {
                binding?.signButton?.isEnabled = false
                binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_mrzl)
            }
            signInAboveAdapter.data.forEach { it.select = it.day == iCurrData?.day }
            signInAboveAdapter.notifyDataSetChanged()
        }
        signInBelowAdapter.setOnItemClickListener { _, _, position ->
            iCurrData = signInBelowAdapter.data[position] as AnswerSignInBean.Result.Daily_gold
            if (iCurrData!!.is_today == true) {
                if (iCurrData!!.is_signed == 1) {
                    binding?.signButton?.isEnabled = true
                    binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_lingqu)
                } else {
                    binding?.signButton?.isEnabled = false
                    binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_mrzl)
                }
            } else if (iCurrData!!.is_today == false && iCurrData!!.is_signed == 1) {
                binding?.signButton?.isEnabled = true
                binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_buqian)
            } else {
                binding?.signButton?.isEnabled = false
                binding?.signButton?.setImageResource(R.mipmap.answer_qy_btn_mrzl)
            }
            signInBelowAdapter.data.forEach { it.select = it.day == iCurrData?.day }
            signInBelowAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks the selected day and today's day on every item, then splits the list
     * between the upper and lower adapters.
     */
    private fun upDataPublic() {
        if (!signInData.isNullOrEmpty()) {
            var todays = 0
            signInData!!.forEach {
                // Matches by day, so with a null iCurrData only items whose day is null are
                // selected.
                it.select = it.day == iCurrData?.day
                if (it.is_today == true) {
                    // If several items are today the last one wins; if none is, every item gets
                    // today 0.
                    todays = it.day ?: 0
                }
            }
            signInData!!.forEach {
                it.today = todays
            }
        }
        // Example: seven items put indices 0 to 3 above and 4 to 6 below. Three or fewer go whole
        // into the upper adapter, and fewer than seven go whole into the lower one.
        if ((signInData?.size ?: 0) > 3) {
            val subList = signInData?.subList(0, 4)
            signInAboveAdapter.setList(subList)
        } else {
            signInAboveAdapter.setList(signInData)
        }

        if ((signInData?.size ?: 0) >= 7) {
            val subList = signInData?.subList(4, 7)
            signInBelowAdapter.setList(subList)
        } else {
            signInBelowAdapter.setList(signInData)
        }
    }

    inner class SignInDialogActions {
        fun onRewardVideoClick() {
            showRewardVideo(RewardVideoParam().apply {
                taskId = ""
                did = ""
                position = RewardPosition.SIGN_IN
                type = 5000
            })
        }

        fun onCloseClick() {
            // Close sends code "0" with day "0", unlike the "2" sent after a reward video.
            cancelCallback("0", "0")
            dismiss()
        }
    }

    /**
     * For the owner to call after a reward is granted. It disables the button and sets the current
     * day's is_signed to 0, so the button rules no longer treat that day as claimable.
     */
    fun onRewardClaimed() {
        binding?.signButton?.apply {
            isEnabled = false
            setImageResource(R.mipmap.answer_qy_btn_mrzl)
        }
        if (!signInData.isNullOrEmpty() && iCurrData != null) {
            for (item in signInData!!) {
                if (iCurrData?.day == item.day) {
                    item.is_signed = 0
                    // Only the first item with the current day changes; upDataPublic then redraws
                    // both lists with the new state.
                    item.status = "已领取"
                    break
                }
            }
            upDataPublic()
        }
    }
}
