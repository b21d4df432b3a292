/*
 * Checks three text fields held in AnswerHomeViewModel and edited through a data-bound layout.
 * bindViews binds the view model and a click handler into the layout. onConfirm checks the fields
 * in a fixed order, shows a toast and stops at the first failure, and hides the soft keyboard once
 * every check passes. Close just dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogFillReceiverInfoBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.InputValidator
import com.garrilix.common.utils.KeyboardHelper

/**
 * Fills in the receiver's name, phone and ID card number on the answer home's view model.
 */
@SuppressLint("ViewConstructor")
class FillReceiverInfoDialog(
    mActivity: Activity,
    mVm: AnswerHomeViewModel
): BaseCenterPopupView(mActivity) {
    /**
     * Kept so the keyboard can be hidden against the hosting activity after validation.
     */
    private val activity: Activity = mActivity
    /**
     * Set in bindViews; if binding fails, neither the handler nor the view model reaches the
     * layout.
     */
    private var binding: DialogFillReceiverInfoBinding? = null
    private val viewModel: AnswerHomeViewModel = mVm


    override fun getImplLayoutId(): Int = R.layout.dialog_fill_receiver_info

    override fun bindViews() {
        super.bindViews()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setClickHandler(FillReceiverClickHandler())
            it.setViewModel(viewModel)
        }
    }

    inner class FillReceiverClickHandler {

        fun onConfirm() {
            if (!ClickUtils.canClick()) {
                return
            }
            // verifyCodeMsg only needs to be non-empty, and its toast reports an empty name.
            if (TextUtils.isEmpty(viewModel.verifyCodeMsg.value)) {
                ToastHelper.showToast("姓名不能为空")
                return
            }
            // wechatMsg must be non-empty and pass the phone check; the ?: "" only satisfies the
            // non-null parameter, because an empty value has already failed.
            if (TextUtils.isEmpty(viewModel.wechatMsg.value) || !InputValidator.isPhoneValid(
                    viewModel.wechatMsg.value ?: ""
                )
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            // phoneMsg must be non-empty and pass the ID card check.
            if (TextUtils.isEmpty(viewModel.phoneMsg.value) || !InputValidator.isIdCardValid(
                    viewModel.phoneMsg.value ?: ""
                )
            ) {
                ToastHelper.showToast("身份证号码不正确")
                return
            }

            // Reached only when all three checks pass.
            KeyboardHelper.hideKeyboard(activity)

        }

        fun onClose() {
            dismiss()
        }
    }

}
