/*
 * Popup that, when created, asks ADHelper to show a small feed ad in its ad container and makes
 * the ok button run the confirm callback and then dismiss itself.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ChargeAdParams

@SuppressLint("ViewConstructor")
class ChargeRewardHintDialog(
    private val activity: Activity,
    private val confirmCallback: Runnable
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_charge_reawrd_hint

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        // 加载广告
        ADHelper.showFeedAdSmall(
            activity,
            findViewById<FrameLayout>(R.id.fl_ad_container),
            ChargeAdParams(positionName = "充电赚金币弹窗底部")
        )
        findViewById<View>(R.id.ok_btn)
            .setOnClickListener {
                // The callback runs before dismiss is requested.
                confirmCallback.run()
                dismiss()
            }
    }
}
