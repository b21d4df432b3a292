package com.garrilix.walk.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A number that counts up to each new value it is given ([setNumberString]), followed by an
 * optional unit ([setPostfixString], e.g. "元"). Values that are not numbers are shown as given.
 */
class NumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var postfix: String = ""
    private var shown: BigDecimal = BigDecimal.ZERO
    private var animator: ValueAnimator? = null

    fun setPostfixString(postfix: String?) {
        this.postfix = postfix ?: ""
    }

    fun setNumberString(number: String?) {
        animator?.cancel()
        val target = number?.trim()?.toBigDecimalOrNull()
        if (target == null) {
            text = (number ?: "") + postfix
            return
        }
        val scale = maxOf(target.scale(), 0)
        val from = shown
        shown = target
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800L
            addUpdateListener {
                val f = BigDecimal(it.animatedValue.toString())
                val value = from.add(target.subtract(from).multiply(f)).setScale(scale, RoundingMode.DOWN)
                text = value.toPlainString() + postfix
            }
            start()
        }
        text = from.setScale(scale, RoundingMode.DOWN).toPlainString() + postfix
    }

    override fun onDetachedFromWindow() {
        animator?.end()
        super.onDetachedFromWindow()
    }
}
