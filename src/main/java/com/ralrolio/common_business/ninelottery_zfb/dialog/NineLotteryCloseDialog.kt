/*
 * Shows a full-screen popup that dims the screen behind it and reports which of two views the user
 * tapped through one Int callback. The popup closes itself before each callback runs. There is no
 * separate cancel result, because closing the popup any other way never calls the callback.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineLotteryCloseBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.SingleClick

/**
 * 关闭提示
 */
@SuppressLint("ViewConstructor")
class NineLotteryCloseDialog(activity: Activity, private val callback: (result:Int) -> Unit) :
    FullScreenPopupView(activity) {
    override fun getImplLayoutId() =  R.layout.dialog_nine_lottery_close
    override fun getMaxWidth() =  DeviceUtil.getScreenWidthPx(CommonApp.context)

    /**
     * Stays null until onCreate binds the inflated layout, so code reading it earlier gets null.
     */
    var binding: DialogNineLotteryCloseBinding? = null
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.apply {
            val attri = window?.attributes
            // The 0.7 dim level only takes effect together with FLAG_DIM_BEHIND, and the changed
            // attributes must be assigned back to the window.
            attri!!.dimAmount = 0.7f
            window?.attributes = attri
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            contentText.setOnClickListener @SingleClick {
                dismiss()
                // Result 0 means the content text was tapped, while actionButton reports 1.
                callback(0)
            }
            actionButton.setOnClickListener @SingleClick {
                dismiss()
                callback(1)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
