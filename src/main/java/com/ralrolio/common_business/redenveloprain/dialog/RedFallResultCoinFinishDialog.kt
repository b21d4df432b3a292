/*
 * Shows a full-screen centred popup for the 100-yuan result, with the envelope count and a bottom
 * ad slot. Unlike the two coin-difference popups, it has no countdown, so only the withdraw button
 * closes it, dismissing first and then running callback.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedCoinFinishResultBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.lxj.xpopup.core.CenterPopupView
import android.view.ViewGroup
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ClickUtils

/**
 * 获取100元结果弹窗
 */
@SuppressLint("ViewConstructor")
class RedFallResultCoinFinishDialog (
    private val activity: Activity,
    private val amount: Int,
    private val callback: () -> Unit
) : CenterPopupView(activity) {

    /**
     * Null until onCreate binds the content view.
     */
    var binding: DialogRedCoinFinishResultBinding? = null
    override fun getImplLayoutId(): Int =  R.layout.dialog_red_coin_finish_result

    override fun getMaxWidth(): Int = DeviceUtil.getScreenWidthPx(CommonApp.app)

    /**
     * 让我们添加视图的view 高度超出屏幕 100px
     */
    override fun initPopupContent() {
        super.initPopupContent()
        val contentLayoutParams =
            popupContentView.layoutParams as ViewGroup.LayoutParams
        // The content view is 100 px taller than the screen, so 2400 px gives 2500 px.
        contentLayoutParams.height = DeviceUtil.getScreenHeightPx(CommonApp.app) + 100
        popupContentView.layoutParams = contentLayoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // The window is dimmed to 0.5 and made full height only when the dialog exists, and the
        // `!!` requires its window.
        if (dialog != null) {
            //设置 强制全屏
            val layoutParams = dialog?.window?.attributes
            layoutParams!!.dimAmount = 0.5f //设置为半透明
            layoutParams.height = (WindowManager.LayoutParams.MATCH_PARENT) //全屏
            dialog?.window?.attributes = layoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // If bind returns null, no text, ad or click handler is set.
        binding = DataBindingUtil.bind<DialogRedCoinFinishResultBinding>(contentView)?.apply {
            amountTv.text=amount.toString()
            loadAd(adContainer, BottomADParam(true, "红包雨-获取100元结果弹窗",""))


            //我要提现
            ClickUtils.click(withdrawTv, 500) {
                // The withdraw button is the only path here that calls callback.
                dismiss()
                callback()
            }
        }

    }

    override fun onDismiss() {
        // There is no timer in this popup, so the base dismissal is all that happens.
        super.onDismiss()


    }

    /**
     * 底部广告
     */
    fun loadAd(frameLayout: FrameLayout?, adParam: BottomADParam) {
        // VIP users get a hidden container and no ad request.
        if (CommonApp.app.isVip()) {
            frameLayout?.gone()
            return
        }

        // The presenter is configured from adParam's three fields and then loads into the given
        // container.
        AdPresenter.create(activity).run {
            setParams(adParam.isDialog, adParam.module_type, adParam.did)
            loadInto(activity, frameLayout)
        }
    }

}
