/*
 * Draws a text as a centered row of one-character columns and animates a change by sliding each
 * changed character upward. setTextWithAnimation splits the previous and the new string into
 * per-character arrays, then starts a ValueAnimator whose value sets newOffsetY and oldOffsetY.
 * onDraw reads those offsets to draw the outgoing character leaving upward and the incoming one
 * rising from below. Column widths come from the fixed cjkCharWidth and asciiCharWidth, not from
 * glyph widths. getTextWidth sums the same widths for the new characters, so onMeasure and
 * getStartX follow the row that onDraw paints.
 */
package com.ralrolio.common_business.redenveloprain.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import unnamed.DpUtils

/**
 * 翻转的文字控件
 */
open class FlipTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: Animator? = null

    /**
     * Vertical offset of incoming characters, falling from the view height to 0 during the
     * animation.
     */
    private var newOffsetY = 0f

    /**
     * Always newOffsetY minus the height, so it runs from 0 to -height. With height 100 and an
     * animated value of 40, the new character sits 40 below the baseline and the old one 60 above
     * it.
     */
    private var oldOffsetY = 0f

    // 中心比例
    private val centerRatio = 0.5f

    /**
     * Space added between adjacent columns only, so n characters get n - 1 gaps.
     */
    private var charGap = DpUtils.dp2px(7).toFloat()
    private var newChars = arrayOf<String>()
    private var oldChars = arrayOf<String>()

    /**
     * cjkCharWidth is measured from a CJK glyph on first draw unless setCharSizes set it.
     * asciiCharWidth stays 0 until then, so every non-empty glyph gets the CJK width.
     */
    private var cjkCharWidth = 0f
    private var asciiCharWidth = 0f
    private val textBounds = Rect()
    private val charRect = Rect()

    private var listener: (Boolean) -> Unit = {}

    /**
     * Characters equal to "." use dotColor and all others use digitColor. Both default to the
     * paint color at construction.
     */
    @ColorInt
    private var dotColor: Int = paint.color

    @ColorInt
    private var digitColor: Int = paint.color

    private fun getMaxMoveHeight(): Float {
        return height.toFloat()
    }


    private fun getNewString(): String {
        return if (newChars.isNullOrEmpty()) {
            ""
        } else {
            val builder = StringBuilder()
            newChars.forEach {
                builder.append(it)
            }
            builder.toString()
        }
    }

    private fun getOldString(): String {
        return if (oldChars.isNullOrEmpty()) {
            ""
        } else {
            val builder = StringBuilder()
            oldChars.forEach {
                builder.append(it)
            }
            builder.toString()
        }
    }

    private fun getStartX(): Float {
        // Centers the row; a row wider than the view gives a negative start.
        return (width - getTextWidth()) * centerRatio
    }

    private fun startAnimation(duration: Long) {
        val maxMoveHeight = getMaxMoveHeight()
        newOffsetY = maxMoveHeight
        oldOffsetY = 0f


        val animator = ValueAnimator.ofFloat(maxMoveHeight, 0f)
        animator.addUpdateListener {
            newOffsetY = it.animatedValue as Float
            // Keeps the old character exactly one view height above the new one, so both scroll
            // together.
            oldOffsetY = newOffsetY - maxMoveHeight
            invalidate()
        }
        animator.duration = duration
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Only a normal end reports true. The detach handler clears the listener before
                // cancelling, so a cancel reports nothing.
                listener(true)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator.start()
        this.animator = animator
    }

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    open fun onBeforeDrawChar(
        index: Int, newChar: String, oldChar: String, canvas: Canvas, rect: Rect
    ) {

    }

    open fun onAfterDrawChar(
        index: Int, newChar: String, oldChar: String, canvas: Canvas, rect: Rect
    ) {

    }

    private fun getTextWidth(): Float {
        var width = 0f
        newChars.forEach {
            val charWidth = paint.measureText(it)
            // A glyph measuring wider than asciiCharWidth counts as full width.
            width += if (charWidth > asciiCharWidth) {
                cjkCharWidth
            } else {
                asciiCharWidth
            }
        }
        return width + (newChars.size - 1) * charGap
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }

            // Clears the listener first because cancel also ends the animator, which would
            // otherwise invoke the callback after detach.
            override fun onViewDetachedFromWindow(v: View) {
                listener = {}
                if (animator?.isRunning == true) {
                    animator?.cancel()
                }
                animator = null
            }
        })
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return

        if (cjkCharWidth <= 0) {
            cjkCharWidth = paint.measureText("十")
        }


        var charX = getStartX()

        val charHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        // Baseline that centers the font's top-to-bottom box. With height 100, top -40 and bottom
        // 10, charHeight is 50 and charY is 25 + 50 - 10 = 65.
        val charY = (height - charHeight) / 2f + charHeight - paint.fontMetrics.bottom

        paint.textAlign = Paint.Align.CENTER

        newChars.forEachIndexed { index, s ->
            val newChar = newChars[index]
            val oldChar: String? = oldChars.getOrNull(index)

            paint.getTextBounds(newChar, 0, newChar.length, textBounds)
            // Falls back to the old character's width, so a narrow character replacing a wide one
            // keeps the wide column while both are visible.
            val charWidth = if (paint.measureText(newChar) > asciiCharWidth) {
                cjkCharWidth
            } else {
                if (paint.measureText(oldChar ?: "") > asciiCharWidth) {
                    cjkCharWidth
                } else {
                    asciiCharWidth
                }
            }
            charRect.set(charX.toInt(), 0, (charX + charWidth).toInt(), height)

            // Subclass hooks receive the column rectangle at full view height.
            onBeforeDrawChar(index, newChar, oldChar ?: "", canvas, charRect)

            // Unchanged characters are drawn once at the baseline, ignoring the offsets.
            if (newChar == oldChar) {
                paint.color = if (newChar == ".") dotColor else digitColor
                canvas.drawText(newChar, charX + charWidth * centerRatio, charY, paint)
            } else {
                // When the new text is longer, missing old characters draw as empty strings. Old
                // characters past the new length are not drawn.
                paint.color = if (oldChar == ".") dotColor else digitColor
                canvas.drawText(
                    oldChar ?: "", charX + charWidth * centerRatio, charY + oldOffsetY, paint
                )
                paint.color = if (newChar == ".") dotColor else digitColor
                canvas.drawText(
                    newChar, charX + charWidth * centerRatio, charY + newOffsetY, paint
                )
            }
            onAfterDrawChar(index, newChar, oldChar ?: "", canvas, charRect)
            charX += charWidth + charGap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = measuredWidth
        val minWidth = getTextWidth().toInt()
        // Only widens the measured size, never shrinks it below what the superclass measured.
        if (minWidth > maxWidth) {
            setMeasuredDimension(minWidth, measuredHeight)
        }
    }

    fun setAnimationEnd(action: (Boolean) -> Unit) {
        listener = action
    }

    fun setCharGap(gap: Float) {
        this.charGap = gap
    }

    fun setDigitColor(@ColorInt color: Int) {
        digitColor = color
    }

    fun setDotColor(@ColorInt color: Int) {
        dotColor = color
    }

    fun setCharSizes(cjkCharWidth: Float, asciiCharWidth: Float) {
        this.cjkCharWidth = cjkCharWidth
        this.asciiCharWidth = asciiCharWidth
    }

    fun setTextWithAnimation(show: CharSequence, duration: Long) {
        // Calls made while an animation runs are dropped entirely, text included.
        if (animator?.isRunning == true) return

        // The previous characters come from newChars, not from the view's text, so they match what
        // onDraw last showed.
        val oldNum = getNewString()
        if (TextUtils.isEmpty(show)) {
            newChars = emptyArray()
        } else {
            newChars = Array(show.length) {
                show[it].toString()
            }
        }

        if (TextUtils.isEmpty(oldNum)) {
            oldChars = emptyArray()
        } else {
            oldChars = Array(oldNum.length) {
                oldNum[it].toString()
            }
        }

        if (duration > 0) {
            // Set so that a wrap-content view is measured again for the new columns.
            text = show
            startAnimation(duration)
        } else {
            text = show
        }
    }

}
