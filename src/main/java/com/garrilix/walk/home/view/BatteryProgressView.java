package com.garrilix.walk.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garrilix.walk.R;

/**
 * Bar view that fills a rounded rectangle by progress/max, either left to right (orientation 0) or
 * bottom to top (any other value), with an optional vertical gradient and a looping 1..100 fill
 * animation.
 */
public class BatteryProgressView extends View {
    private Paint paint;
    private RectF progressRect;
    private Path roundRectPath;
    private int progressColor;
    private int backgroundColor;
    private int orientation;
    private float max = 100f;
    private float progress;
    private float roundRadius;
    private boolean gradientEnabled;
    private int gradientStartColor;
    private int gradientEndColor;
    private int lastGradientStartColor;
    private int lastGradientEndColor;
    private LinearGradient gradient;
    private Matrix gradientMatrix;
    private ValueAnimator animator;
    private boolean animating;
    private int viewWidth;
    private int viewHeight;

    public BatteryProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryProgressView);
        progressColor = typedArray.getColor(R.styleable.BatteryProgressView_bpvProgressColor, 0xFF00FF00);
        backgroundColor = typedArray.getColor(R.styleable.BatteryProgressView_bpvBackgroundColor, 0x00000000);
        orientation = typedArray.getInt(R.styleable.BatteryProgressView_bpvOrientation, 0);
        roundRadius = typedArray.getDimension(R.styleable.BatteryProgressView_bpvRoundRadius, 0);
        typedArray.recycle();

        initPaint();
    }


    private void setupAnimator() {
        // Progress goes from 1 to 100 over 3 seconds and then restarts. Against max 100 the fill
        // sweeps almost empty to full about every 3 seconds.
        animator = ValueAnimator.ofFloat(1, 100);
        animator.setInterpolator(new LinearInterpolator());
        // 移动的时长，单位毫秒
        animator.setDuration(3000);
        // 无限重复
        animator.setRepeatCount(-1);
        // 数值监听
        animator.addUpdateListener(BatteryProgressView.this::updateProgressFromAnimator);
    }

    private void updateProgressFromAnimator(ValueAnimator valueAnimator) {
        final float progress = (float) valueAnimator.getAnimatedValue();

        // Guards against a last update arriving after stopAnimation, which would otherwise
        // overwrite progress that was just set.
        if (animating) {
            setProgress(progress);
        }
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressRect = new RectF();
        roundRectPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clipping to the rounded path keeps the fill inside the corners when it is narrower than
        // the radius. The path is filled in onSizeChanged, so before the first layout nothing is
        // clipped.
        if (roundRadius > 0) {
            canvas.clipPath(roundRectPath);
        }


        try {
            progressRect.set(0, 0, viewWidth, viewHeight);
            paint.setShader(null);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, paint);

            // If max is 0 this is NaN or infinity. The draw then produces an odd rectangle rather
            // than throwing, because float division does not fail.
            float progressRatio = progress / max;

            if (orientation == 0) {
                progressRect.set(0, 0, viewWidth * progressRatio, viewHeight);
            } else {
                progressRect.set(0, viewHeight - viewHeight * progressRatio, viewWidth, viewHeight);
            }

            // At zero progress the fill is drawn transparent, so only the background shows and no
            // gradient is built.
            if(progressRatio == 0){
                paint.setShader(null);
                paint.setColor(Color.TRANSPARENT);
            }else{
                if (gradientEnabled) {
                    if (gradientStartColor != lastGradientStartColor || gradientEndColor != lastGradientEndColor) {
                        lastGradientStartColor = gradientStartColor;
                        lastGradientEndColor = gradientEndColor;
                        // The gradient runs over two thirds of the height and mirrors past that,
                        // so a tall bar shows start, end, start bands. It is rebuilt only when the
                        // colors differ from the last ones used, so a size change alone keeps the
                        // old gradient.
                        gradient = new LinearGradient(0, 0, 0, viewHeight*2/3, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR);
                        // The rotation matrix is built once, from the size and orientation at
                        // first use, and is reused for every later gradient even if the view is
                        // resized.
                        if (gradientMatrix == null) {
                            gradientMatrix = new Matrix();
                            if (orientation == 0) {
                                gradientMatrix.setRotate(180, viewWidth / 2, viewHeight / 2);
                            } else {
                                gradientMatrix.setRotate(90, viewWidth / 2, viewHeight / 2);
                            }
                        }
                        gradient.setLocalMatrix(gradientMatrix);
                    }
                    paint.setColor(progressColor);
                    paint.setShader(gradient);
                } else {
                    paint.setShader(null);
                    paint.setColor(progressColor);
                }
            }

            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Measure the view and its content to determine the measured width and the
     * measured height. This method is invoked by {@link #measure(int, int)} and
     * should be overridden by subclasses to provide accurate and efficient
     * measurement of their contents.
     * <p>
     * <strong>CONTRACT:</strong> When overriding this method, you
     * <em>must</em> call {@link #setMeasuredDimension(int, int)} to store the
     * measured width and height of this view. Failure to do so will trigger an
     * <code>IllegalStateException</code>, thrown by
     * {@link #measure(int, int)}. Calling the superclass'
     * {@link #onMeasure(int, int)} is a valid use.
     * <p>
     * The base class implementation of measure defaults to the background size,
     * unless a larger size is allowed by the MeasureSpec. Subclasses should
     * override {@link #onMeasure(int, int)} to provide better measurements of
     * their content.
     * <p>
     * If this method is overridden, it is the responsibility of the subclass to
     * make sure the measured height and width are at least the view's minimum
     * height and width ({@link #getSuggestedMinimumHeight()} and
     * {@link #getSuggestedMinimumWidth()}).
     *
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link View.MeasureSpec}.
     * @see #getMeasuredWidth()
     * @see #getMeasuredHeight()
     * @see #setMeasuredDimension(int, int)
     * @see #getSuggestedMinimumHeight()
     * @see #getSuggestedMinimumWidth()
     * @see View.MeasureSpec#getMode(int)
     * @see View.MeasureSpec#getSize(int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With UNSPECIFIED mode the view measures as 0 in that direction. Its size then comes only
        // from EXACTLY or AT_MOST specs, and AT_MOST takes the whole allowance.
        if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST)
            widthSize = 0;
        if (heightMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.AT_MOST)
            heightSize = 0;
         viewWidth = widthSize;
         viewHeight = heightSize ;
        setMeasuredDimension(viewWidth, viewHeight);

    }

    /**
     * This is called during layout when the size of this view has changed. If
     * you were just added to the view hierarchy, you're called with the old
     * values of 0.
     *
     * @param w    Current width of this view.
     * @param h    Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        progressRect.set(0, 0, viewWidth, viewHeight);
        // addRoundRect appends to the path. On every size change a new rectangle is added on top
        // of the old ones, so the clip area covers the union of all sizes seen.
        roundRectPath.addRoundRect(progressRect, roundRadius, roundRadius, Path.Direction.CW);
    }

    public synchronized void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        this.max = max;
    }

    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        // Progress is capped at max, so with max 100 a call with 150 stores 100. Negative values
        // throw. postInvalidate lets this be called from the animator or from other threads.
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    /**
     * Calling this turns the gradient on for good. No method here turns it off again.
     */
    public void setGradientColors(int gradientStartColor, int gradientEndColor) {
        gradientEnabled = true;
        this.gradientStartColor = gradientStartColor;
        this.gradientEndColor = gradientEndColor;
    }

    public void stopAnimation(){
        animating =false;
        if(animator!=null){
            animator.cancel();
        }
    }

    public void startAnimation(){
        // A second start while running is ignored. Each start makes a new animator, and only the
        // previous one is cancelled by stopAnimation.
        if(animating)return;
        setupAnimator();
        animating =true;
        animator.start();
    }

    /**
     * Shows a full bar with no animation.
     */
    public void reset(){
        stopAnimation();
        setProgress(100f);
    }
}
