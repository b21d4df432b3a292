/*
 * Progress bar that paints its value as a label such as 3/10 over the bar. setProgress rebuilds
 * the label before ProgressBar stores the value. onDraw then paints the label twice at one point:
 * first a 1dp-stroked pass in the outline colour, then a zero-width white pass on top, which
 * leaves white glyphs edged in that colour.
 */
package com.garrilix.answer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garrilix.common.utils.DeviceUtil;

public class TextProgressBar extends ProgressBar {

    private TextPaint textPaint;
    private Rect textBounds;

    private String text;

    private int textColor;

    private int strokeWidth;

    private int strokeColor;
    private Context context;

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before initPaint, which needs it for the sp and dp conversions.
        this.context = context;
        initPaint();
    }

    private void setText(int progress) {
        text = progress + "/" + getMax();
    }

    private void initPaint() {
        textBounds = new Rect();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(DeviceUtil.spToPx(context, 11.0F));
        strokeWidth = DeviceUtil.dpToPx(context, 1.0F);
        textColor =  Color.parseColor("#843219");
        strokeColor = Color.WHITE;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Bounds are measured from the baseline, so the top is negative. With width 200, height 40
        // and bounds centred at (30, -8), the text starts at x 70 with its baseline at y 28, which
        // centres it in the view.
        float x = getWidth() / 2 - textBounds.centerX();
        int y = getHeight() / 2 - textBounds.centerY();

        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(textColor);
        canvas.drawText(text, x, y, textPaint);

        textPaint.setColor(strokeColor);
        textPaint.setStrokeWidth(0);
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void setProgress(int progress) {
        // The label is set first, so the redraw that ProgressBar requests already sees it.
        setText(progress);
        super.setProgress(progress);
    }
}
