/*
 * Draws a span's text with a linear gradient shader built from the configured colors and stop
 * positions. The setters chain, and colors should be set before drawing. In mode 1 the gradient
 * runs vertically over the font height; any other mode runs it horizontally across the measured
 * width, repeating past either end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

/**
 * 设置字体渐变
 */

public class GradientTextSpan extends MeasuredReplacementSpan {
    private int[] colors;
    private float[] stopPositions;
    private int gradientMode;

    public GradientTextSpan setGradientMode(int gradientMode) {
        this.gradientMode = gradientMode;
        return this;
    }

    @Override
    public void drawContent(@NonNull Canvas c, @NonNull Paint paint,
                            CharSequence source, int start, int end, float drawingX, int top, int drawingY, int bottom) {
        // mode 1: vertical gradient over the text height; otherwise horizontal over the measured width
        if (gradientMode == 1) {
            // Spans y 0 to the font height, e.g. descent 10 minus ascent -30 gives 40.
            paint.setShader(new LinearGradient(0, 0, 0,
                    paint.descent() - paint.ascent(), colors, stopPositions,
                    Shader.TileMode.REPEAT));
        } else {
            // Starts at drawingX so the gradient lines up with the span wherever it sits on the
            // line.
            paint.setShader(new LinearGradient(drawingX, 0.0f, drawingX
                    + getMeasuredWidth(), 0.0f, colors, stopPositions,
                    Shader.TileMode.REPEAT));
        }
        c.drawText(source, start, end, drawingX, drawingY, paint);
    }


    public GradientTextSpan setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public GradientTextSpan setStopPositions(float[] stopPositions) {
        this.stopPositions = stopPositions;
        return this;
    }
}
