/*
 * Full-screen popup that shows a money amount with two buttons: close reports 0 to the callback
 * and open reports 1, and each then dismisses the popup. A finger-guide animation appears until
 * the user first taps open, tracked by a flag in SpUtils. While the popup is shown, the home ad is
 * hidden and a banner is loaded unless the app has no ads; the override of ᘓ shows the home ad
 * again. The companion show caps the popup at the screen size and displays it.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralrolio.common_business.R
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.InterceptClick
import unnamed.SpUtils

@SuppressLint("ViewConstructor")
class HomeRandomTxDialog(
    private val activity: Activity,
    private val money: String,
    private val callback: (Int) -> Unit
) : FullScreenPopupView(activity) {

    private val guideKey = "random_dialog_guide_view_key"

    override fun getImplLayoutId(): Int = R.layout.dialog_home_random_tx

    fun loadAd(container: FrameLayout?, adName: String?) {
        // With ads disabled, the container is hidden so no empty space remains.
        if (CommonApp.hasNoAds()) {
            container?.gone()
            return
        }
        val adPresenter = AdPresenter(activity)
        adPresenter.setAdId(1, adName)
        adPresenter.showBanner(container,activity)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeIv).setOnClickListener {
            callback.invoke(0)
            dismiss()
        }
        val openIv = findViewById<View>(R.id.openIv)
        val loadAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        // -1 equals Animation.INFINITE, so the pulse repeats without end.
        loadAnimation.repeatCount = -1
        openIv.animation = loadAnimation


        openIv.setOnClickListener @InterceptClick {
            // the finger guide is shown only until the user opens once
            SpUtils.putBoolean(guideKey, false)
            callback.invoke(1)
            dismiss()
        }


        // The flag defaults to true, so the guide shows until the open button has written false.
        if (SpUtils.getBoolean(guideKey, true)) {
            val guideView = findViewById<LottieAnimationView>(R.id.clickGetGoldShouZhiTv)
            guideView.visible()
            // Playback is posted so it starts after the now-visible view has been laid out.
            guideView.post {
                guideView.playAnimation()
            }
        }
        val redNumTv = findViewById<TextView>(R.id.redNumTv)
        redNumTv.text = money
        val adContainer = findViewById<FrameLayout>(R.id.adContainer)
        // findViewById returns null when the layout has no adContainer, and in that case no ad is
        // requested.
        if (adContainer != null)
            loadAd(adContainer, "现金天天领弹窗底部广告")

        CommonApp.setHomeAdVisible(false)
    }


    override fun ᘓ() {
        super.ᘓ()
        CommonApp.setHomeAdVisible(true)
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }


    companion object {
        fun show(activity: Activity, money: String, callback: (Int) -> Unit): BasePopupView {
            val builder = DialogUtils.createPopupBuilder(activity).apply {
                // Maximum height and width are set to the screen size in pixels.
                maxHeight(DeviceUtil.getScreenHeightPx(activity))

                maxWidth(DeviceUtil.getScreenWidthPx(activity))
            }
            val popupView = HomeRandomTxDialog(activity, money, callback)
            builder.asCustom(popupView)
            popupView.show()
            return popupView
        }
    }

}
