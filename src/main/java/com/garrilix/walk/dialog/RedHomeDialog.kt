/*
 * Popup that fills the screen height and width, dims the background at 0.7 and offers two exits:
 * firstImage only closes it, while thirdImage closes it and then runs callback. The maximum height
 * and the content height both come from ScreenUtil.getScreenHeight, so the content fills exactly
 * that height.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedHomeBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtil

@SuppressLint("ViewConstructor")
class RedHomeDialog(activity: Activity, private val callback: () -> Unit) : CenterPopupView(
    activity
) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_home
    }
    override fun getMaxHeight(): Int {
        return ScreenUtil.getScreenHeight(CommonApp.instance)
    }
    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val lp = popupContentView.layoutParams
        // The height is exactly the screen height, with no extra margin added.
        lp.height = ScreenUtil.getScreenHeight(CommonApp.instance)
        Log.e("zhangsan", "展示红包雨弹窗高度:" + lp.height)
        popupContentView.layoutParams = lp
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            it.window?.attributes!!.apply {
                dimAmount = 0.7f
            }.let {
                dialog?.window?.attributes = it
            }
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }

        var binding: DialogRedHomeBinding? = DataBindingUtil.bind(
            contentView
        )
        // If binding returns null, no listener is attached and neither image responds to taps.
        if (binding != null) {
            binding.firstImage.setOnClickListener {
                dismiss()
            }
            binding.thirdImage.setOnClickListener {

                // Taps that ClickUtils.isClickAllowed rejects are ignored and leave the dialog
                // open, so callback runs only for accepted taps.
                if (!ClickUtils.isClickAllowed()) return@setOnClickListener
                dismiss()
                callback.invoke()
            }
        }
    }

}
