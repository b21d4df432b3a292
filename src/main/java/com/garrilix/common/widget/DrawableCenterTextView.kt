package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that centres its start drawable together with the text as one group, instead of
 * pinning the drawable to the view's edge.
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val start = compoundDrawablesRelative[0] ?: compoundDrawables[0]
        if (start != null && width > 0) {
            val textWidth = paint.measureText(text.toString())
            val contentWidth = textWidth + compoundDrawablePadding + start.intrinsicWidth
            val shift = (width - paddingLeft - paddingRight - contentWidth) / 2f
            if (shift > 0f) {
                canvas.save()
                canvas.translate(shift, 0f)
                super.onDraw(canvas)
                canvas.restore()
                return
            }
        }
        super.onDraw(canvas)
    }
}
