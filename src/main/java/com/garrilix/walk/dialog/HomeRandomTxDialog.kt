/*
 * Shows a full-screen "random cash" popup whose two buttons report back through the callback:
 * close passes 0 and open passes 1, and each then dismisses it. While the popup is up it sets the
 * app-wide can-show-dialog flag to false and sets it back to true on dismiss. A Lottie hand
 * gesture is played over the open button until the user has tapped open once; that choice is kept
 * in SpUtils. A bottom banner ad is loaded into the ad container unless ads are hidden app-wide.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.SpUtils

/**
 * @Description 首页随机提现弹框
 */
@SuppressLint("ViewConstructor")
class HomeRandomTxDialog(
    private val activity: Activity,
    money: String,
    private val callback: (Int) -> Unit
) :
    FullScreenPopupView(activity) {

    /**
     * SpUtils key for showing the gesture guide; it is read with a default of true, so the guide
     * shows on first use and stops once onOpenClick writes false.
     */
    private val guideViewKey = "random_dialog_guide_view_key"
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_random_tx
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val closeIv = findViewById<View>(R.id.closeIv)
        closeIv.setOnClickListener {
            onCloseClick(it)
        }
        val openIv = findViewById<View>(R.id.openIv)
        // The button animation is set to repeat forever, so the open button keeps pulsing for as
        // long as the popup is shown.
        val redChapiAnim = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        redChapiAnim.repeatCount = Animation.INFINITE
        openIv.animation = redChapiAnim
        openIv.setOnClickListener {
            onOpenClick(it)
        }
        // The guide is made visible only while the stored flag is still true; tapping close leaves
        // the flag unchanged, so the guide returns next time.
        if (SpUtils.getBoolean(guideViewKey, true))
        {
            val clickGetGoldShouZhiTv = findViewById<LottieAnimationView>(R.id.clickGetGoldShouZhiTv)
            clickGetGoldShouZhiTv.visible()
            // Playback is posted so it starts after the view has been attached and laid out, not
            // while the layout is still being inflated.
            clickGetGoldShouZhiTv.post {
                playLottie(clickGetGoldShouZhiTv)
            }
        }

        val adContainer = findViewById<FrameLayout>(R.id.adContainer)
        // The null check lets a layout without an ad container skip the banner.
        if (adContainer != null) {
            loadAd(adContainer, "现金天天领弹窗底部广告")
        }
        // This pairs with onDismiss, which sets the flag back to true.
        CommonApp.instance.setCanShowDialog(false)
    }

    override fun onDismiss() {
        super.onDismiss()
        CommonApp.instance.setCanShowDialog(true)
    }

    fun loadAd(adContainer: FrameLayout?, id: String) {
        // When ads are hidden app-wide, the container is collapsed so it leaves no blank space.
        if (CommonApp.instance.isAdHidden()) {
            adContainer?.gone()
            return
        }
        val bannerAd = AdBannerPresenter(activity)
        bannerAd.setup(1, id)
        bannerAd.showAd(adContainer, activity)
    }

    private fun playLottie(clickGetGoldShouZhiTv: LottieAnimationView) {
        clickGetGoldShouZhiTv.playAnimation()
    }

    private fun onCloseClick(view: View) {
        callback(0)
        dismiss()
    }

    /**
     * 点击打开按钮 回调类型 1，并不再显示引导手势
     */
    private fun onOpenClick(view: View?) {
        // The flag is written before the callback runs, so the guide stays hidden even if the
        // callback opens another copy of this popup.
        SpUtils.putBoolean(guideViewKey, false)
        callback(1)
        dismiss()
    }


    companion object {
        /**
         * Builds the popup with its maximum size capped at the screen's pixel size, shows it at
         * once and returns the view so the caller can dismiss it.
         */
        fun show(
            activity: Activity,
            money: String,
            callback: (Int) -> Unit
        ): BasePopupView {
            val dialog = DialogUtils.createPopupBuilder(activity)
                .maxHeight(DeviceUtil.getScreenHeightPx(activity))
                .maxWidth(DeviceUtil.getScreenWidthPx(activity))
                .asCustom(
                    HomeRandomTxDialog(
                        activity,
                        money,
                        callback
                    )
                )
            dialog.show()
            return dialog
        }
    }
}
