package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for spans whose subclasses do the drawing; the width from the last getSize call is kept for
 * later reads.
 */
public abstract class MeasuredReplacementSpan extends ReplacementSpan {

    private float measuredWidth;

    /**
     * 绘制方法，支持透明度处理
     * @param canvas 画布
     * @param text 文本内容
     * @param start 开始位置
     * @param end 结束位置
     * @param x x坐标
     * @param top 顶部坐标
     * @param y 基线位置
     * @param bottom 底部坐标
     * @param paint 画笔
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 保存 paint 的透明度
        int old_alpha = paint.getAlpha();
        // 绘制时设为完全不透明
        if (old_alpha != 0xFF) {
            // Content is always drawn fully opaque; the original alpha is restored afterwards so
            // the shared paint leaves unchanged.
            paint.setAlpha(0xFF);
        }
        // 调用子类实现的绘制方法
        drawContent(canvas, paint, text, start, end, x, top, y, bottom);
        // 恢复 paint 透明度
        paint.setAlpha(old_alpha);
    }

    /**
     * 测量占位文本的宽度，并复制字体度量
     * @param paint 画笔
     * @param text 文本内容
     * @param start 开始位置
     * @param end 结束位置
     * @param fm 字体度量
     * @return 文本宽度
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // 测量宽度
        measuredWidth = measureWidth(paint, fm, text, start, end);
        // Copies the paint's own metrics so the span keeps the surrounding line height; fm is null
        // when the caller only needs the width. The returned width is truncated, e.g. 12.7 becomes
        // 12.
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // 设置字体度量
        if (fm != null) {
            fm.top = fmi.top;
            fm.ascent = fmi.ascent;
            fm.descent = fmi.descent;
            fm.bottom = fmi.bottom;
        }
        // 返回宽度
        return (int) measuredWidth;
    }

    /**
     * 绘制内容方法（子类实现）
     */
    public abstract void drawContent(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom);

    /**
     * 宽度测量方法，可被覆盖
     */
    public float measureWidth(@NonNull Paint paint, @Nullable Paint.FontMetricsInt fontMetricsInt, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end) {
        return paint.measureText(text, start, end);
    }

    /**
     * 获取测量后的宽度
     */
    public float getMeasuredWidth() {
        // The unrounded width from the last getSize call, or 0 before any measurement.
        return measuredWidth;
    }

}
