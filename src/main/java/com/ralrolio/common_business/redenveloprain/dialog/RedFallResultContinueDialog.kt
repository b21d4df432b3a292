/*
 * Fills the result popup in onCreate, once XPopup has inflated dialog_red_fall_continue, and binds
 * it to popupImplView. The channel icon and avatar come from values stored in SpUtils. Both
 * buttons dismiss the popup before reporting to the callback, so whatever the callback opens comes
 * after this one starts closing.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.CommonApp
import com.lxj.xpopup.core.CenterPopupView
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedFallContinueBinding
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.singleClick

/**
 * The rain's "keep going" result: how far the user still is from the withdrawal (in yuan when
 * [isRe], else in coins), on the avatar and channel the user signed up with. The callback gets 0
 * for close, 1 for "continue" (a reward video first) and 2 for another round straight away, which
 * is what "continue" does for a user without ads.
 */
@SuppressLint("ViewConstructor")
class RedFallResultContinueDialog(
    activity: Activity,
    private val money: String,
    private val isRe: Boolean,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    var binding: DialogRedFallContinueBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_fall_continue

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            // money is shown as given, with no formatting: "3.5" in yuan mode reads 还差3.5元即可提现,
            // and with isRe false the unit is 金币 instead.
            it.moneyDescTv.text = "还差" + money + (if (isRe) "元" else "金币") + "即可提现"
            // A stored type of 2, or no stored type at all, means Alipay; any other value shows
            // the WeChat icon.
            val isAlipay = SpUtils.getInt("red_sign_withdraw_type", 2) == 2
            it.payTypeIv.setImageResource(if (isAlipay) R.mipmap.red_zfb_small else R.mipmap.icon_wx)
            ImageLoader.loadImage(context, SpUtils.getString("bind_avatar", ""), it.resultAvatarIv)
            it.closeIv.setOnClickListener {
                dismiss()
                callback(0)
            }
            singleClick(it.continueTv, 500) {
                dismiss()
                // The ad-free state is read at the moment of the tap, not when the popup opens.
                callback(if (CommonApp.appState.isAdFree()) 2 else 1)
            }
        }
    }
}
