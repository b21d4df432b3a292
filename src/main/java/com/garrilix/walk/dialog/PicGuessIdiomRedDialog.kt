/*
 * Shows a centered reward popup with a cash line, a coin line, an optional coins-only link and an
 * experience line. Each section is hidden when its value is zero or below. The confirm and
 * coins-only actions run their callback and then dismiss, while the close image only dismisses.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.mvvm.ext.applyUnderline
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

import java.math.BigDecimal

class PicGuessIdiomRedDialog(
    @NonNull context: Context,
    private val rewardAmount: Double, // 红包金额
    private val onlyAmount: Double, // 只领xx金币
    private val expCount: Int,
    private val confirmCallback: () -> Unit,
    private val onlyCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pic_guess_idiom_red

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_red).text = Html.fromHtml("+$rewardAmount" + "元", 0)
        // The coin line reuses rewardAmount truncated toward zero, not onlyAmount; for example,
        // 1.8 shows "+1".
        findViewById<TextView>(R.id.tv_gold).text = "+${rewardAmount.toInt()}"
        findViewById<AppCompatImageView>(R.id.ivCancel).setOnClickListener {
            dismiss()
        }
        findViewById<ShapeLinearLayout>(R.id.llConfirm).setOnClickListener {
            confirmCallback.invoke()
            dismiss()
        }
        val tvOnly = findViewById<TextView>(R.id.tvOnly)
        if (onlyAmount <= 0) {
            tvOnly.visibility = View.INVISIBLE
        } else {
            // stripTrailingZeros with toPlainString shows 50.0 as "50" rather than "5E+1", and 0.5
            // stays "0.5".
            tvOnly.text = "只领${BigDecimal.valueOf(onlyAmount).stripTrailingZeros().toPlainString()}金币"
            tvOnly.applyUnderline()
            tvOnly.setOnClickListener {
                onlyCallback.invoke()
                dismiss()
            }
        }
        val tvExpCount = findViewById<TextView>(R.id.tv_exp_count)
        tvExpCount.text =
            Html.fromHtml(tvExpCount.context.getString(R.string.reward_account_exp, expCount), 0)
        // The red and experience groups use GONE and give up their space, while tvOnly above uses
        // INVISIBLE and keeps it.
        findViewById<Group>(R.id.gp_red).visibility =
            if (rewardAmount <= 0) View.GONE else View.VISIBLE
        findViewById<Group>(R.id.gp_exp).visibility =
            if (expCount <= 0) View.GONE else View.VISIBLE
    }
}
