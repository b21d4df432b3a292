/*
 * Result popup as wide as the screen that dims the background at 0.7, paints a fixed background
 * color, shows the package's red value in moneyText and closes when backText is tapped. onCreate
 * binds the layout and keeps the binding in a public field. Tapping backText cancels whatever
 * timer holds, dismisses the popup, then reports 0 through callback.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultBinding

@SuppressLint("ViewConstructor")
class RedFallResultDialog
    /**
     * Instances come only through this protected constructor, built on the caller's activity.
     */
    protected constructor(activity: Activity): BaseCenterPopup(
    activity
) {
    var binding: DialogRedFallResultBinding? = null
    var timer: CountDownTimer? = null
    private var redFallPackage: RedFallPackageBean? = null
    private lateinit var callback: (Int) -> Unit

    //获取当前dialog的布局文件id
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result

    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val lp = popupContentView.layoutParams
        // The content height is the screen height plus 100 px, so 1920 px becomes 2020 px.
        lp.height = DeviceUtil.getScreenHeightPx(CommonApp.instance) + 100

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
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))

        binding =
            DataBindingUtil.bind(
                contentView
            )
        binding?.apply {
            moneyText.text=(redFallPackage?.red).toString()
            backText.setOnClickListener {
                // Cancelling first stops any running countdown before the popup closes.
                timer?.cancel()
                dismiss()
                // callback is lateinit, and the isInitialized check skips it when it was never
                // assigned instead of throwing UninitializedPropertyAccessException.
                if (::callback.isInitialized) callback.invoke(0)
            }
        }
    }

}
