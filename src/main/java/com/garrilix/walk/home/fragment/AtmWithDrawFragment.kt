/*
 * The fragment holds the form state while WithdrawPresenter does the network work and calls back
 * its public methods, which update a single status line. onViewCreated builds the amount buttons,
 * wires the code and submit taps, and asks the presenter for user info and sign-up state. submit
 * validates the form and sends it. The presenter answers through setLoading, onWithdrawResult or
 * an error method. Two flags gate submitting: loading blocks a second tap while a request runs,
 * and verifyPending blocks it until onVerifyPassed clears it and resubmits.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.walk.UserInfo
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.WithdrawPresenter
import unnamed.onClick

/**
 * ATM withdraw screen (AtmWithDrawActivity): pick an amount, give the phone account, its SMS code
 * and the holder's name, and submit. [WithdrawPresenter] makes the requests and calls back the
 * members below. A submit waits while one is running; a failed captcha check must be passed again
 * ([onVerifyPassed]) before the held submit goes out.
 */
class AtmWithDrawFragment : Fragment() {

    private var presenter: WithdrawPresenter? = null
    /**
     * Starts on the first amount, matching the button selected in onViewCreated.
     */
    private var selectedAmount = AMOUNTS[0]
    private var loading = false
    private var verifyPending = false
    /**
     * The running SMS countdown, kept so that a new send or onDestroyView can cancel it.
     */
    private var codeTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_atm_withdraw, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AMOUNT_VIEWS.forEachIndexed { index, id ->
            view.findViewById<TextView>(id).apply {
                // Labels read like "0.3元", "1元" and "5元".
                text = "${AMOUNTS[index]}元"
                isSelected = index == 0
                onClick { selectAmount(index) }
            }
        }
        view.findViewById<TextView>(R.id.tv_atm_get_code).onClick { sendCode() }
        view.findViewById<TextView>(R.id.tv_atm_submit).onClick { submit() }
        // Built once the view exists, since the presenter's callbacks write into that view.
        presenter = WithdrawPresenter(requireActivity(), this).also {
            it.requestUserInfo()
            it.requestSignupActivity()
        }
    }

    override fun onDestroyView() {
        // Stops the countdown so it doesn't write to a dead button. Clearing the presenter turns
        // later presenter?. calls into no-ops.
        codeTimer?.cancel()
        codeTimer = null
        presenter = null
        super.onDestroyView()
    }

    private fun selectAmount(index: Int) {
        selectedAmount = AMOUNTS[index]
        // Exactly one amount button stays selected.
        AMOUNT_VIEWS.forEachIndexed { i, id -> view?.findViewById<TextView>(id)?.isSelected = i == index }
    }

    /**
     * Trimmed field text, or "" when the view or the field is missing.
     */
    private fun input(id: Int): String = view?.findViewById<EditText>(id)?.text?.toString()?.trim().orEmpty()

    private fun sendCode() {
        val phone = input(R.id.et_atm_phone)
        // A whole-string match of 1 followed by ten digits, eleven in all: "10000000000" passes,
        // while "+8610000000000" fails.
        if (!PHONE.matches(phone)) {
            showStatus("请输入正确的手机号")
            return
        }
        presenter?.requestWithdrawCode(phone)
    }

    private fun submit() {
        // Taps while a request runs are ignored.
        if (loading) return
        val phone = input(R.id.et_atm_phone)
        val code = input(R.id.et_atm_code)
        val name = input(R.id.et_atm_name)
        // Checked in order, and the first failure is shown, so field errors appear before the
        // verification notice.
        when {
            !PHONE.matches(phone) -> showStatus("请输入正确的手机号")
            TextUtils.isEmpty(code) -> showStatus("请输入验证码")
            TextUtils.isEmpty(name) -> showStatus("请输入真实姓名")
            verifyPending -> showStatus("请先完成安全验证")
            else -> {
                setLoading(true)
                // Loading is set first, so a second tap is ignored. The third argument is always
                // empty from this screen.
                presenter?.submitWithdraw(selectedAmount, phone, "", name, code)
            }
        }
    }

    private fun showStatus(message: String?) {
        view?.findViewById<TextView>(R.id.tv_atm_status)?.text = message.orEmpty()
    }

    /**
     * Public so the presenter can end loading; it also re-enables the submit button.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        view?.findViewById<ProgressBar>(R.id.pb_atm_loading)?.visibility = if (loading) View.VISIBLE else View.GONE
        view?.findViewById<TextView>(R.id.tv_atm_submit)?.isEnabled = !loading
    }

    fun showUserInfo(info: UserInfo) {
        showStatus("账户信息已更新")
    }

    fun showSignupActivity(result: SignupActivityBean.Result?) {
        view?.findViewById<TextView>(R.id.tv_atm_signup)?.text =
            if (result?.bm_is_success == "1") "活动报名成功" else result?.msg.orEmpty()
    }

    fun onWithdrawResult(type: Int, result: WithdrawResult?) {
        setLoading(false)
        // A null result counts as a failure.
        if (result == null) {
            showStatus("提现失败，请稍后重试")
            return
        }
        val tips = result.withdraw_tips
        // Server tips replace the default wording; for example, empty tips with money "1" give
        // "提现成功 1元". User info is then requested again.
        showStatus(if (tips.isNullOrEmpty()) "提现成功 ${result.money}元" else "$tips ${result.money}元")
        presenter?.requestUserInfo()
    }

    fun onWithdrawCodeSent() {
        showStatus("验证码已发送")
        // Without a view, no countdown starts and the button stays as it is.
        val button = view?.findViewById<TextView>(R.id.tv_atm_get_code) ?: return
        button.isEnabled = false
        // Cancelled first, so a repeat send doesn't leave two timers writing to the button.
        codeTimer?.cancel()
        codeTimer = object : CountDownTimer(CODE_WAIT_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated: 42500 ms shows "42s".
                button.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                button.isEnabled = true
                button.text = "获取验证码"
            }
        }.start()
    }

    /** The captcha has to be passed again before a submit goes out. */
    fun refreshCaptcha() {
        // Sets the flag that submit checks, and ends loading so the user can act again.
        verifyPending = true
        setLoading(false)
        showStatus("请重新完成安全验证")
    }

    fun onVerifyPassed() {
        verifyPending = false
        showStatus("验证通过")
        // Runs the same checks again, so a field emptied in the meantime still stops it.
        submit()
    }

    fun onBindSuccess() {
        setLoading(false)
        showStatus("绑定成功")
    }

    fun showYiDunError(error: YiDunVerifyErrorBean?) {
        setLoading(false)
        // Only a captcha time-out sets verifyPending. Other errors just end loading and leave the
        // status unchanged.
        if (error?.isCaptchaVerifyOut == true) {
            verifyPending = true
            showStatus(error.captchaVerifyOutText)
        }
    }

    fun showErrorMessage(code: Int, message: String?) {
        setLoading(false)
        showStatus(message)
    }

    fun showToast(message: String?, type: Int) {
        setLoading(false)
        showStatus(message)
        if (!message.isNullOrEmpty()) ToastUtils.show(message)
    }

    /**
     * Behaves the same as showToast.
     */
    fun showToastMessage(message: String?, type: Int) = showToast(message, type)

    private companion object {
        // Sent to the presenter as these exact strings.
        val AMOUNTS = arrayOf("0.3", "1", "5")
        val AMOUNT_VIEWS = intArrayOf(R.id.tv_atm_amount_1, R.id.tv_atm_amount_2, R.id.tv_atm_amount_3)
        val PHONE = Regex("1\\d{10}")
        const val CODE_WAIT_MS = 60_000L
    }
}
