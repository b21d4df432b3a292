/*
 * Centered popup as wide as the screen that dims what lies behind it and reports through callback
 * which of its two images was tapped. onCreate sets up the dimming and binds the layout, and each
 * image closes the popup before passing on its code.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultAdBinding

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog(
    activity: Activity, redFallInfo: OldRedFallInfoBean,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(
    activity
) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result_ad
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val lp = popupContentView.layoutParams
        // The content is made 100 px taller than the screen, so a height of 2340 px becomes 2440
        // px.
        lp.height = DeviceUtil.getScreenHeightPx(CommonApp.instance) + 100

        popupContentView.layoutParams = lp
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            // A dimAmount of 0.6 only darkens the background once FLAG_DIM_BEHIND is added below.
            it.window?.attributes!!.apply {
                dimAmount = 0.6f
            }.let {
                dialog?.window?.attributes = it
            }
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }

        var binding: DialogRedFallResultAdBinding? = DataBindingUtil.bind(
            contentView
        )
        // If binding returns null, neither listener is set and callback is never called.
        if (binding != null) {
            // Each button dismisses first and then reports its choice: 0 for closeImage, 1 for
            // backgroundImage.
            binding.closeImage.setOnClickListener { dismiss();  callback.invoke(0)}
            binding.backgroundImage.setOnClickListener {
                dismiss()
                callback.invoke(1)

            }
        }

    }


}
