/*
 * Fills the waiting-for-payout popup in onCreate, once XPopup has inflated
 * dialog_red_wait_first_withdraw, and binds it to popupImplView. Texts and avatar come from the
 * channel type, user name and avatar stored in SpUtils.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWaitFirstWithdrawBinding
import unnamed.ActionCallback2
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.singleClick

/**
 * The first "waiting for the payout" notice of the rain, shown while the coin gap to the
 * withdrawal is still above 10: the 100 yuan goes to the channel the user signed up with once the
 * gap is closed. Confirming closes it and runs the callback; the close icon only closes it.
 */
@SuppressLint("ViewConstructor")
class RedWaitFirstWithdrawDialog(
    activity: Activity,
    private val callback: ActionCallback2<Unit>
) : CenterPopupView(activity) {

    var binding: DialogRedWaitFirstWithdrawBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_wait_first_withdraw

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            // A type of 2, or no stored type, names 支付宝 and any other value 微信; the same word goes
            // into both the top line and the green line.
            val channel = if (SpUtils.getInt("red_sign_withdraw_type", 2) == 2) "支付宝" else "微信"
            it.topTv.text = "100元即将打款到$channel"
            // Left blank when no user name has been stored.
            it.topDescTv.text = SpUtils.getString("bind_user_name", "")
            it.greenDescTv.text = "${channel}打款测试成功"
            it.grayDescTv.text = "继续参与红包雨，金币攒满即可提现"
            ImageLoader.loadImage(context, SpUtils.getString("bind_avatar", ""), it.avatarIv)
            it.closeIv.setOnClickListener { dismiss() }
            singleClick(it.ensureTv, 500) {
                dismiss()
                // The callback runs only from this button, after the dismiss has begun.
                callback.invoke()
            }
        }
    }
}
