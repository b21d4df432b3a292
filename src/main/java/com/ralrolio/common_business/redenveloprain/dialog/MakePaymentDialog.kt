/*
 * Shows a full-screen popup that counts an amount up from zero, styles itself by pay type,
 * optionally loads an ad and reports once how the user left it. The nested builder gathers
 * options, wraps the callback so it fires at most once, and sets title text and icon after
 * construction but before onCreate reads them. The callback gets 0 from the close view, 1 from the
 * action button and 2 for any other dismissal, and callbackPending keeps the click paths from also
 * reporting 2.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralrolio.common_business.R
import com.ralrolio.common_business.redenveloprain.view.NumberFlipView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.lxj.xpopup.impl.FullScreenPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.EffectPlayer

/**
 * The btnType, buttonText and hideClose parameters change the button label, the title, the guide
 * animation and the close view; the builder never passes them, so dialogs built through it keep
 * their defaults.
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    context: Context,
    private val amount: String,
    private val payType: Int = 0,   // 1: WeChat, otherwise Alipay
    private val desc: String = "",
    private val moduleType: String,
    private val adEnabled: Boolean,
    private val btnType: Int? = 1,
    private val buttonText: String? = "",
    private val hideClose: Boolean? = false,
    private var callback: (Int) -> Unit,
) : FullScreenPopupView(context) {

    private var titleText: String = "你已获得打款"
    private var titleIcon: Int = R.mipmap.icon_make_payment_title
    /**
     * Stays true until a click reports, so onDismiss knows whether a result still has to be sent.
     */
    private var callbackPending: Boolean = true

    /**
     * A type of 1 applies the first colour set and icon, and any other value applies the second,
     * to the panel, the button, the title and the flip digits.
     */
    private fun setType(type: Int) {
        if (type == 1) {
            findViewById<ShapeConstraintLayout>(R.id.subContentLay).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#38C622"))
                setStrokeColor(Color.parseColor("#128400"))
                intoBackground()
            }
            findViewById<ShapeTextView>(R.id.openIv).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#38C622"))
                intoBackground()
            }
            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#38C622"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_wx_big)
            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_6)
        } else {
            findViewById<ShapeConstraintLayout>(R.id.subContentLay).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#1576FB"))
                setStrokeColor(Color.parseColor("#0055A5"))
                intoBackground()
            }
            findViewById<ShapeTextView>(R.id.openIv).shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#1576FB"))
                intoBackground()
            }
            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#1A8EFB"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_zhifubao)
            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff55adff_radius_6)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_payment

    @SuppressLint("CutPasteId")
    override fun onCreate() {
        super.onCreate()
        EffectPlayer.playEffect(EffectPlayer.coinResultType())
        setType(payType)

        val icon = findViewById<ImageView>(R.id.titleView)
        val title = findViewById<TextView>(R.id.layTitleTv)
        val openTv = findViewById<TextView>(R.id.openIv)
        val descTv = findViewById<TextView>(R.id.descTv)
        val closeIv = findViewById<View>(R.id.closeIv)

        val guide = findViewById<LottieAnimationView>(R.id.guide_anim)
        title.text = titleText
        icon.setImageResource(titleIcon)
        Log.e("PaymentTag", "btnType:" + btnType)
        if (btnType == -1) {
            guide.visibility = View.GONE
            openTv.text = buttonText
            title.text = "请联系客服审核"
        } else if (btnType == 2) {
            openTv.text = "继续提现"
            descTv.gone()
            guide.visibility = View.VISIBLE
        }
        closeIv.visibility = if (hideClose == true) View.GONE else View.VISIBLE

        val amountFlip = findViewById<NumberFlipView>(R.id.layAmountTv)
        // A blank or non-numeric amount animates to 0.
        val amountFloat = amount.toFloatOrNull() ?: 0f
        var interval = 0.05f
        // The step grows by 1 until the amount takes fewer than 30 steps. For example, 10 moves
        // the step from 0.05 to 1.05 (about 9.5 steps), 0.5 keeps 0.05 (10 steps) and 100 ends at
        // 4.05 (about 24.7 steps).
        while (amountFloat / interval >= 30) interval += 1f
        val format =
            amountFloat.let { if (it >= 100 && it - it.toInt() == 0f) "%.0f" else "%.2f" }
        if (amount.split(".").size >= 2) {
            amountFlip.setNumberAnimated(0f, amountFloat, 1000, interval, format)
        } else {
            amountFlip.setNumberAnimated(0f, amountFloat, 1000, interval, format)
        }

        // The flag is cleared before the callback so that the onDismiss triggered by dismiss()
        // does not also report 2.
        closeIv.setOnClickListener {
            callbackPending = false
            callback(0)
            dismiss()
        }
        openTv.setOnClickListener {
            callbackPending = false
            callback(1)
            dismiss()
        }

        if (TextUtils.isEmpty(desc)) {
            findViewById<TextView>(R.id.descTv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.descTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.descTv).text = desc
        }

        val compareAmount = amount.toFloatOrNull() ?: 0f
        // Amounts below 1 hide the description even when desc is set or btnType 2 changed it, and
        // 1 or more shows it.
        descTv.visibility = if (compareAmount >= 1.0f) View.VISIBLE else View.GONE
        if (adEnabled) {
            loadAd(rootView)
        }
    }

    private fun loadAd(root: View) {
        // Returns without doing anything if the layout has no ad container or, below, if the
        // context is not an Activity.
        val adContainer = root.findViewById<FrameLayout>(R.id.adContainerFly) ?: return
        if (CommonApp.appState.isAdFree()){
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            adContainer.visibility=View.INVISIBLE
            return
        }
        val activity = context as? Activity ?: return
        AdPresenter.forActivity(activity).apply {
            prepare(true, moduleType, "")
            show(activity, adContainer)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Reports 2 only when neither click listener has already reported.
        if (callbackPending) callback(2)
    }

    override fun getPopupHeight(): Int = 0
    override fun getPopupWidth(): Int = 0

    class Build {
        private var callback: (Int) -> Unit = {}
        private var showAd: Boolean = true
        private var moduleType: String = "打款界面"
        private var btnType: Int = 0
        private var desc: String = ""
        private var titleText: String = "你已获得打款"
        private var titleIcon: Int = R.mipmap.icon_make_payment_title

        // The wrapped action runs at most once.
        fun setCallback(action: (Int) -> Unit) = apply {
            // Each setCallback call captures a fresh flag, so a repeated call resets the guard for
            // the new action.
            var invoked = false
            this.callback = {
                if (!invoked) {
                    invoked = true
                    action.invoke(it)
                }
            }
        }

        fun setModuleType(enabled: Boolean, type: String) = apply {
            showAd = enabled
            moduleType = type
        }

        fun setTitleText(text: String) = apply { titleText = text }

        /**
         * The builder's btnType is passed as payType and so picks the colour set. With the default
         * of 0, the second set is used.
         */
        fun create(activity: Activity, amount: String) = MakePaymentDialog(
            activity,
            amount,
            payType = btnType,
            desc = desc,
            moduleType = moduleType,
            adEnabled = showAd,
            callback = callback
        ).apply {
            // These fields are assigned after the constructor returns. This works because
            // onCreate, which reads them, runs only once the popup is shown.
            titleText = this@Build.titleText
            titleIcon = this@Build.titleIcon
        }

        fun setBtnType(type:Int) = apply {
            btnType = type
        }

        fun setTitleIcon(int: Int) = apply {
            titleIcon = int
        }

        fun setDesc(describe:String) = apply {
            desc = describe
        }
    }
}
