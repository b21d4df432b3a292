/*
 * Overlays tap feedback on a frame layout: each call adds a floating text label at a start
 * position and an inflated click effect view centred on an end point. The label plays an animation
 * and is removed by a 500 ms countdown timer. On detach, every timer held in pendingTimers is
 * cancelled.
 */
package com.ralrolio.common_business.redenveloprain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;
import com.garrilix.common.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class RedPacketClickResultView extends FrameLayout {

    private List<CountDownTimer> pendingTimers = new ArrayList<>();

    public RedPacketClickResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {


    }

    /**
     * Timers are cancelled after the superclass detach so none can fire against a view that has
     * left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingTimers != null ){
            for (CountDownTimer timer : pendingTimers) {
                timer.cancel();
            }
        }
    }

    @SuppressLint("InflateParams")
    public void showClickResult(int startLeftMargin, int startTopMargin, int endLeftMargin, int finalEndTopMargin, String text, boolean showAdd) {
        TextView textView = new TextView(getContext());
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = startLeftMargin;
        params.topMargin = startTopMargin;
        // Prefixes a plus sign, so "5" is shown as "+5".
        if (showAdd) {
            text = "+" + text;
        }
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#FFEAD8"));
        // The single-argument setTextSize takes scaled pixels, so the label grows with the user's
        // font scale.
        textView.setTextSize(29);
        addView(textView, params);


        // Loaded fresh on each call, so overlapping labels from quick taps each run their own
        // animation instance.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.red_result_tip_anim);

        textView.startAnimation(animation);

        // 显示点击的结果
        View clickFallView = LayoutInflater.from(getContext()).inflate(R.layout.red_fall_click_anim_view, null);
        MarginLayoutParams clickParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Half of the pixel value returned for 145 dp, truncated by the cast. If that value is
        // 435, the offset is 217, so an end point of (500, 800) places the effect view's top-left
        // at (283, 583), centring it on the point.
        int clickViewMargin = (int) (DeviceUtil.dpToPx(getContext(), 145) / 2);
        clickParams.leftMargin = endLeftMargin - clickViewMargin;
        clickParams.topMargin = finalEndTopMargin - clickViewMargin;
        addView(clickFallView, clickParams);

        // Only onFinish matters: it runs once after 500 ms, and the 100 ms ticks do nothing.
        CountDownTimer childTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The animation is cancelled before the label is removed so it stops running on a
                // view that is leaving the layout.
                animation.cancel();
                removeView(textView);
            }
        };
        childTimer.start();


    }
}
