package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose letters carry an outline of [strokeWidthPx] px in the colour set with
 * [setStrokeColor] (the text colour fills them).
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor: Int = Color.TRANSPARENT
    private var drawingStroke = false

    var strokeWidthPx: Float = 2f * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeColor != Color.TRANSPARENT && strokeWidthPx > 0f) {
            val fillColors = textColors
            drawingStroke = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidthPx
            paint.strokeJoin = Paint.Join.ROUND
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fillColors)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    override fun invalidate() {
        // Colour swaps made while drawing the outline must not schedule another frame.
        if (!drawingStroke) super.invalidate()
    }
}
