// Stands in for GuideView's com.binioter.guideview.Guide (com.binioter:guideview), not served by
// any registry.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * A mask laid over the activity (or a given view group) that dims everything but the target
 * view, with the builder's components placed around the target. Taps on the target are reported
 * as clicks; with auto-dismiss any tap closes the guide.
 */
public class Guide {
    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int FIT_END = 32;
    private static final int FIT_CENTER = 48;

    private final GuideBuilder config;
    private MaskView maskView;
    private boolean shouldCheckLocInWindow = true;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** Measure the target in window coordinates (else on screen). */
    public void setShouldCheckLocInWindow(boolean check) {
        shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        showOn(activity, null);
    }

    /** Shows the guide over the given view group, or over the activity when it is null. */
    private void showOn(Activity activity, ViewGroup overlay) {
        if (maskView != null || activity == null || activity.isFinishing() || config.targetView == null) return;
        ViewGroup parent = overlay != null ? overlay : (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            if (view != null) maskView.addComponent(view, component);
        }
        parent.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    /** Shows the guide over the given view group (over the activity when it is null). */
    public void show(Activity activity, ViewGroup overlay) {
        showOn(activity, overlay);
    }

    /** Removes the guide; with {@code animate} the builder's exit animation plays first. */
    public void dismiss(boolean animate) {
        final MaskView mask = maskView;
        if (mask == null) return;
        maskView = null;
        if (animate && config.exitAnimationId != -1) {
            Animation animation = AnimationUtils.loadAnimation(mask.getContext(), config.exitAnimationId);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    remove(mask);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            mask.startAnimation(animation);
        } else {
            remove(mask);
        }
    }

    private void remove(MaskView mask) {
        if (mask.getParent() instanceof ViewGroup) ((ViewGroup) mask.getParent()).removeView(mask);
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    /** The target's rectangle, padded, in the mask's coordinates. */
    private Rect targetRect(View mask) {
        int[] target = new int[2];
        int[] origin = new int[2];
        if (shouldCheckLocInWindow) {
            config.targetView.getLocationInWindow(target);
            mask.getLocationInWindow(origin);
        } else {
            config.targetView.getLocationOnScreen(target);
            mask.getLocationOnScreen(origin);
        }
        int left = target[0] - origin[0];
        int top = target[1] - origin[1];
        return new Rect(
                left - config.padding - config.paddingLeft,
                top - config.padding - config.paddingTop,
                left + config.targetView.getWidth() + config.padding + config.paddingRight,
                top + config.targetView.getHeight() + config.padding + config.paddingBottom);
    }

    private final class MaskView extends ViewGroup {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private Rect target = new Rect();
        private boolean downOnTarget;

        MaskView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void addComponent(View view, Component component) {
            view.setTag(component);
            addView(view);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(unspecified, unspecified);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            target = targetRect(this);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int left;
                int top;
                int anchor = component.getAnchor();
                int fit = component.getFitPosition();
                if (anchor == ANCHOR_LEFT || anchor == ANCHOR_RIGHT) {
                    left = anchor == ANCHOR_LEFT ? target.left - w : target.right;
                    top = fit == FIT_END ? target.bottom - h
                            : fit == FIT_CENTER ? target.centerY() - h / 2 : target.top;
                } else if (anchor == ANCHOR_TOP || anchor == ANCHOR_BOTTOM) {
                    top = anchor == ANCHOR_TOP ? target.top - h : target.bottom;
                    left = fit == FIT_END ? target.right - w
                            : fit == FIT_CENTER ? target.centerX() - w / 2 : target.left;
                } else {
                    left = fit == FIT_END ? target.right - w
                            : fit == FIT_CENTER ? target.centerX() - w / 2 : target.left;
                    top = fit == FIT_END ? target.bottom - h
                            : fit == FIT_CENTER ? target.centerY() - h / 2 : target.top;
                }
                left += (int) (component.getXOffset() * density);
                top += (int) (component.getYOffset() * density);
                child.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (!config.overlayTarget) {
                canvas.drawRoundRect(new RectF(target), config.corner, config.corner, clearPaint);
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean onTarget = target.contains((int) event.getX(), (int) event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downOnTarget = onTarget;
                    // Outside touches pass to the views below when the builder allows it.
                    return !(config.outsideTouchable && !onTarget);
                case MotionEvent.ACTION_UP:
                    if (downOnTarget && onTarget && config.listener != null) config.listener.onClicked();
                    if (config.autoDismiss) dismiss(true);
                    return true;
                default:
                    return true;
            }
        }
    }
}
