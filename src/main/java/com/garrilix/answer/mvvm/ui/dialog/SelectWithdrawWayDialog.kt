/*
 * Lets the user choose WeChat or Alipay for a withdrawal, tracked as withdrawWay 0 or 1, with -1
 * meaning no choice. Picking a method that is not yet bound starts its binding through the view
 * model instead of selecting it. A WeChat bind comes back as an EventBus event, so the popup
 * registers in onInit and unregisters in onDestroy. Two LiveData observers turn bind outcomes into
 * the field and the bound view state, and confirmWithdraw sends the choice with wechatMsg to
 * applyWithdraw.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择提现方式弹窗
 */
@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    mContext: Context,
    mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext) {
    
    private var binding: DialogSelectWithdrawWayBinding? = null
    private val viewModel: AnswerHomeViewModel = mVm
    
    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way
    
    /**
     * Delivered on the main thread; only events with a non-empty code whose position equals the
     * WX_BIND string start the user-info fetch, and all others are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXMsg: BindWXEvent?) {
        if (bindWXMsg != null && !TextUtils.isEmpty(bindWXMsg.code)) {
            if (TextUtils.equals(bindWXMsg.position, RewardPosition.WX_BIND.toString())) {
                viewModel.fetchWechatUserInfo(bindWXMsg.code)
            }
        }
    }
    
    /**
     * Pairs with the register call in onInit so the popup stops receiving bind events once
     * destroyed.
     */
    override fun onDestroy() {
        // 反注册
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    
    /**
     * The field records the last tapped option at once, while binding.withdrawWay changes only
     * when that method is already bound or when an observer reports a bind result.
     */
    private var withdrawWay = -1
    
    inner class WithdrawWayClickHandler {
        fun selectWx() {
            withdrawWay = 0
            // 判断是否已绑定，否则去进行绑定操作
            if (viewModel.answerHomeLiveData.value?.data?.bind_wx == true || viewModel.wechatAuthResult.value == true) {
                binding?.withdrawWay = 0
            } else {
                viewModel.wechatLogin(context)
            }
        }
        
        fun selectAli() {
            withdrawWay = 1
            // 判断是否已绑定，否则去进行绑定操作
            if (viewModel.answerHomeLiveData.value?.data?.bind_ali == true || viewModel.alipayBindResult.value == true) {
                binding?.withdrawWay = 1
            } else {
                viewModel.fetchAlipayAuth()
            }
        }
        
        fun confirmWithdraw() {
            if (withdrawWay == -1) {
                ToastHelper.toast("请选择提现方式授权绑定")
                return
            }
            // Maps the choice to a type string: 0 sends "1" and 1 sends "2".
            viewModel.applyWithdraw(viewModel.wechatMsg.value ?: "",
                if (withdrawWay == 0) "1" else "2")
        }
        
        fun onCancel() {
            dismiss()
        }
    }
    
    override fun onInit() {
        super.onInit()
        // 注册
        EventBus.getDefault().register(this)
        // Observers are added before the binding exists, which is why they update it through a
        // safe call.
        observeViewModel()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.click = WithdrawWayClickHandler()
            // WeChat wins when both are bound: with bind_wx and bind_ali both true the dialog
            // opens on 0, and with neither it opens on -1.
            withdrawWay = if (viewModel.answerHomeLiveData.value?.data?.bind_wx == true ||
                viewModel.wechatAuthResult.value == true) 0 else
                    if (viewModel.answerHomeLiveData.value?.data?.bind_ali == true ||
                viewModel.alipayBindResult.value == true
            ) 1 else -1
            it.withdrawWay = withdrawWay
        }
    }
    
    private fun observeViewModel() {
        // 支付宝绑定结果
        viewModel.alipayBindResult.observe(this) {
            // On success the field and the binding become Alipay. On
            // failure the field falls back to WeChat when that is bound, else -1.
            if (it) {
                withdrawWay = 1
                binding?.withdrawWay = withdrawWay
            } else {
                withdrawWay = if (viewModel.answerHomeLiveData.value?.data?.bind_wx == true ||
                    viewModel.wechatAuthResult.value == true
                ) 0 else -1
                binding?.withdrawWay = withdrawWay
            }
            // The toast runs for either outcome, including a value the LiveData already held,
            // which is delivered once the popup becomes active.
            ToastHelper.toast(if (it) "绑定支付宝成功" else "绑定支付宝失败")
        }
        
        // 微信绑定结果
        viewModel.wechatAuthResult.observe(this) {
            // On success the field and the binding become WeChat. On failure it falls back to Alipay when that is
            // bound, else -1.
            if (it) {
                withdrawWay = 0
                binding?.withdrawWay = withdrawWay
            } else {
                withdrawWay = if (viewModel.answerHomeLiveData.value?.data?.bind_ali == true ||
                    viewModel.alipayBindResult.value == true
                ) 1 else -1
                binding?.withdrawWay = withdrawWay
            }
            // Like the Alipay toast, this runs on every delivered result, including one held from
            // before the popup opened.
            ToastHelper.toast(if (it) "绑定微信成功" else "绑定微信失败")
        }
    }
}
