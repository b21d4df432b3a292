/*
 * Shows a centered popup where the user requests an SMS code for the phone number held in the view
 * model's signInMsg, then submits that number with the code in withdrawMsg to bindMobile. onInit
 * registers the sendCodeResult observer, then binds the layout and hands it a ClickHandler and the
 * view model. A code request swaps the get-code button for a pending label and calls
 * sendVerifyCode. The observer then either starts a 60-second countdown on that label or restores
 * the button, and when the countdown ends the button returns so the user can request again.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.InputValidator
import com.garrilix.common.utils.KeyboardHelper
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 安全验证弹窗
 */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog (
    mActivity: Activity,
    mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mActivity) {
    
    /**
     * Null until onInit binds the inflated layout, so every use goes through a safe call.
     */
    private var binding: DialogSecurityVerificationBinding? = null
    /**
     * Holds at most one running timer, because startCountDown cancels the previous one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    private val activity: Activity = mActivity
    private val viewModel: AnswerHomeViewModel = mVm
    
    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification
    
    override fun onInit() {
        super.onInit()
        // The popup itself is the lifecycle owner, so results are delivered only while it is
        // active.
        observeSendCode()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.click = ClickHandler()
            it.vm = viewModel
        }
    }
    
    inner class ClickHandler {
        fun onCancel() {
            dismiss()
        }
        
        fun requestCode(view: View) {
            // Goes on only when ClickUtils.isFastClick returns true; otherwise the tap is ignored
            // with no feedback.
            if (!ClickUtils.isFastClick()) return
            
            val phoneNumber = viewModel.signInMsg.value
            // A null, empty or invalid number shows a toast and leaves the button and label
            // untouched.
            if (TextUtils.isEmpty(phoneNumber) || !InputValidator.isPhoneNumber(phoneNumber ?: "")) {
                ToastHelper.toast("手机号不正确")
                return
            }
            
            // 切换到倒计时状态
            binding?.tvCountDownNum?.apply {
                text = "获取中"
                visible()
            }
            // Hiding the button blocks a second request until the observer reacts to the send
            // result.
            binding?.stvGetCode?.gone()
            
            viewModel.sendVerifyCode(viewModel.signInMsg.value ?: "")
        }
        
        fun submitCode() {
            if (!ClickUtils.isFastClick()) return
            
            if (TextUtils.isEmpty(viewModel.signInMsg.value)
                || !InputValidator.isPhoneNumber(viewModel.signInMsg.value ?: "")
            ) {
                ToastHelper.toast("手机号不正确")
                return
            }
            
            // Only emptiness is checked here; the code's format is left to bindMobile.
            if (TextUtils.isEmpty(viewModel.withdrawMsg.value)) {
                ToastHelper.toast("短信验证码不能为空")
                return
            }
            
            KeyboardHelper.hideKeyboard(activity)
            viewModel.bindMobile(
                viewModel.signInMsg.value ?: "",
                viewModel.withdrawMsg.value ?: "",
            )
        }
    }
    
    //----------倒计时
    
    // 取消计时器
    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }
    
    // 开始倒计时
    private fun startCountDown() {
        cancelTimer()
        
        // Runs 60000 ms with a tick every 1000 ms; a tick with 45300 ms left shows 45S, since the
        // division truncates.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                // 更新倒计时显示
                binding?.tvCountDownNum?.text = "${l / 1000}S"
            }
            
            override fun onFinish() {
                cancelTimer()
                // 倒计时结束
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }
        countDownTimer?.start()
    }
    
    /**
     * 获取验证码接口返回结果
     */
    private fun observeSendCode() {
        viewModel.sendCodeResult.observe(this) {
            // Any non-null result counts as success, while null brings the button back so the user
            // can retry.
            if (it != null) {
                // 发送成功开启计时器
                ToastHelper.toast("获取成功")
                startCountDown()
            } else {
                binding?.apply {
                    stvGetCode.visible()
                    tvCountDownNum.gone()
                }
            }
        }
    }
}
