/*
 * Replaces a span of text with a fixed-width rounded rectangle in backgroundColor and draws the
 * text over it in textColor, like a small badge. getSize reserves width plus padding on both
 * sides, and draw paints the box inside that slot.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class RoundedBackgroundSpan(
        @ColorInt private val backgroundColor: Int = Color.parseColor("#FC603F"),
        private val radius: Float = DpUtils.dp(2).toFloat(),
        @ColorInt private val textColor: Int = Color.WHITE,
        private val width: Float = DpUtils.dp(12).toFloat(),
        private val padding: Float = DpUtils.dp(2).toFloat()) : ReplacementSpan() {


    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The paint is shared with the rest of the line, so its original colour is restored at the
        // end of draw.
        val oriColor = paint.color
        paint.color = backgroundColor
        // The box begins padding after x and is inset by DpUtils.dp(1) from the line's top and
        // bottom; its width is fixed whatever the text length.
        val canvasRect = RectF(x + padding, (top + DpUtils.dp(1)).toFloat(), x + width + padding, (bottom - DpUtils.dp(1)).toFloat())
        canvas.drawRoundRect(canvasRect, radius, radius, paint)
        paint.color = textColor
        // Text is not measured or centred; it starts 38% into width, so a width of 30 px places it
        // 11.4 px after x.
        val textOffset = width * 0.38f
        canvas.drawText(text.toString(), start, end, x + textOffset, y.toFloat(), paint)
        paint.color = oriColor
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The size ignores the text: width 30 and padding 5 give 40. fm is left untouched, so the
        // line height is not changed.
        return (width + padding * 2).toInt()
    }
}
