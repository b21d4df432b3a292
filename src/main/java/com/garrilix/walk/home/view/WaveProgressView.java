/*
 * Draws a water fill made of two scrolling sine waves inside a shape with a curved bottom, with
 * the water level set by progress divided by max. onSizeChanged builds one sine sample per pixel
 * column and the clip path, and sets the scroll speeds. Each onDraw rotates those samples by each
 * wave's offset, draws one vertical line per column, then advances the offsets and posts another
 * redraw. onDraw needs onSizeChanged to have run first, because the arrays are only allocated
 * there. startAnimation adds a repeating ValueAnimator that pushes progress through setProgress
 * and calls an optional Runnable on each repeat.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class WaveProgressView extends View {

    private Paint wavePaint;
    private Path wavePath;
    private int width, height;
    private boolean animationStopped;
    private Paint secondWavePaint;
    private int secondWaveSpeed;
    private int secondWaveOffset;
    private float[] firstWaveShifted, secondWaveShifted;
    private int firstWaveSpeed;
    private int firstWaveOffset;

    private final int defaultWaveColor = Color.parseColor("#a1ccf2");
    private int waveColor;
    private int max;
    private int progress;

    private ValueAnimator animator;

    protected Context context;
    private Runnable animatorReplaceListener;
    /**
     * Wave amplitude in pixels, 15 by default. It shapes every sample and also keeps the redraw
     * loop in onDraw running while it is positive.
     */
    private float waveHeight;
    /**
     * One sample per pixel column. Each value lies between -2*waveHeight and 0, so the crest sits
     * exactly at the water line.
     */
    private float[] waveHeights;

    /**
     * Called on every repeat of the animator, which is once per 3.5 second cycle.
     */
    public void setAnimatorReplaceListener(Runnable animatorReplaceListener) {
        this.animatorReplaceListener = animatorReplaceListener;
    }

    public WaveProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void setupAnimator() {
        // The animated value goes straight to setProgress as an int. It only reads as a percentage
        // when max is 100.
        animator = ValueAnimator.ofFloat(3, 100f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Frames that are still pending after cancelAnimation are ignored, so progress
                // stays where it stopped.
                if (!animationStopped) {
                    setProgress((int) value);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animatorReplaceListener != null) {
                    animatorReplaceListener.run();
                }
            }
        });
    }

    private void updateShiftedWaves() {
        // Rotates waveHeights left by the offset, so shifted[i] = waveHeights[(i+offset) %
        // length]. For example, length 4 and offset 1 give [h1,h2,h3,h0]. The offset must stay
        // between 0 and length.
        System.arraycopy(waveHeights, firstWaveOffset, firstWaveShifted, 0, waveHeights.length - firstWaveOffset);
        System.arraycopy(waveHeights, 0, firstWaveShifted, waveHeights.length - firstWaveOffset, firstWaveOffset);
        // 更新第二个波浪的偏移
        System.arraycopy(waveHeights, secondWaveOffset, secondWaveShifted, 0, waveHeights.length - secondWaveOffset);
        System.arraycopy(waveHeights, 0, secondWaveShifted, waveHeights.length - secondWaveOffset, secondWaveOffset);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);

        waveColor = typedArray.getColor(R.styleable.WaveProgressView_wave_color, defaultWaveColor);
        max = typedArray.getInt(R.styleable.WaveProgressView_wave_max, 100);
        waveHeight = typedArray.getDimension(R.styleable.WaveProgressView_wave_height, 15.0F);

        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(waveColor);
        wavePaint.setAntiAlias(false);
        PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);


        secondWavePaint = new Paint();
        secondWavePaint.setStyle(Paint.Style.FILL);
        secondWavePaint.setColor(waveColor);
        secondWavePaint.setAntiAlias(false);
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        // Only posts an invalidate here. The first real draw waits until onSizeChanged has given
        // the view a size.
        setProgress(typedArray.getInt(R.styleable.WaveProgressView_wave_progress, 0));
        typedArray.recycle();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        canvas.clipPath(wavePath);

        updateShiftedWaves();
        // For example, height 200, progress 30 and max 100 give 200 - 60 = 140 px from the top.
        float waterHeight = height - ((float) progress / max) * height;

        // 绘制第一个波浪（颜色1）
        for (int i = 0; i < width; i++) {
            // Samples are at most 0, so each line starts between waterHeight and
            // waterHeight+2*waveHeight and runs down to the bottom.
            canvas.drawLine(i, waterHeight - firstWaveShifted[i], i, height, wavePaint);
        }

        // 绘制第二个波浪（颜色2）
        for (int i = 0; i < width; i++) {
            // Drawn over the first wave. With equal colours the two merge, unless setWaveColors
            // gives them different colours.
            canvas.drawLine(i, waterHeight - secondWaveShifted[i], i, height, secondWavePaint);
        }

        canvas.restore();

        // Offsets advance only after drawing, so each frame scrolls the first wave by
        // firstWaveSpeed columns.
        firstWaveOffset += firstWaveSpeed;
        secondWaveOffset += secondWaveSpeed;

        if (firstWaveOffset >= width) {
            firstWaveOffset = 0;
        }
        if (secondWaveOffset > width) {
            secondWaveOffset = 0;
        }

        // 重新绘制
        if (waveHeight > 0) {
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        // The sample arrays are sized to the new width. This keeps column index i valid in onDraw.
        waveHeights = new float[width];
        firstWaveShifted = new float[width];
        secondWaveShifted = new float[width];
        if (firstWaveOffset > width) {
            firstWaveOffset = 0;
        }
        if (secondWaveOffset > width) {
            secondWaveOffset = 0;
        }
        // One full sine period spans the width. With width 100 and amplitude 15, x=25 gives 0 and
        // x=75 gives -30.
        float waveLength = (float) (2 * Math.PI / width);
        for (int x = 0; x < width; x++) {
            waveHeights[x] = (float) (waveHeight * Math.sin(x * waveLength) - waveHeight);  // 计算波浪的高度
        }
        // The bottom edge is a quadratic curve from (w, h-15) through control point (w/2, h+15).
        // Its midpoint is 0.25(h-15)+0.5(h+15)+0.25(h-15) = h, so the edge bows down to the full
        // height at the centre.
        wavePath.moveTo(0, 0);  // 从左上角开始
        wavePath.lineTo(width, 0);  // 画到右上角
        wavePath.lineTo(width, height - 15);  // 到右下角，调整高度
        wavePath.quadTo(width / 2f, height + 15, 0, height - 15);  // 贝塞尔曲线，形成弧形底边
        wavePath.close();

        Rect bounds = new Rect(0, 0, width, height);
        // Scales 4 dp per frame to a 330 dp reference width with integer division. At density 3
        // and width 660 px this gives 12*660/990 = 8. Views narrower than 83 px get 0, so the wave
        // holds still.
        firstWaveSpeed = dpToPx(context, 4) * width / (dpToPx(context, 330));
        secondWaveSpeed = dpToPx(context, 6) * width / (dpToPx(context, 330));
    }


    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @SuppressLint("DefaultLocale")
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setWaveColor(int waveColor) {
        // Sets only the two paints, so the waveColor field keeps its value from the attributes.
        wavePaint.setColor(waveColor);
        secondWavePaint.setColor(waveColor);
        invalidate();
    }

    public void cancelAnimation() {
        // The flag is set before cancel, so update callbacks that arrive in between are ignored.
        animationStopped = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    public boolean isAnimating() {
        return !animationStopped && animator != null && animator.isRunning();
    }

    public void startAnimation() {
        // A fresh animator is built on each call, with its listeners attached to the new instance.
        setupAnimator();
        animationStopped = false;
        animator.start();
    }

    public void setWaveColors(int color1, int color2) {
        wavePaint.setColor(color1);
        secondWavePaint.setColor(color2);
        invalidate();
    }
}
