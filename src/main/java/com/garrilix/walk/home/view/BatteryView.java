/*
 * Compound battery card that inflates battery_view_layout into itself and redraws its widgets from
 * the device battery state read through BatteryUtils. updateBatteryUI is the single refresh path:
 * it sets the percentage text, switches between the charging and uncharged layouts, and drives the
 * BatteryProgressView. While charging it loops the bar's fill animation; otherwise it shows the
 * clamped level with a red or green gradient. The Lottie scan and running animations are played or
 * paused in step with charging, both on refresh and on attach, and two click listeners send
 * task-click events through VoiceClickAspect.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.presenter.NewHomeStepPresenter;
import com.garrilix.walk.utils.BatteryUtils;

import unnamed.AppConfigLoader;
import unnamed.Logger;

public class BatteryView extends LinearLayout {
    private RelativeLayout batteryBgLayout;
    private LottieAnimationView chargingRunView;
    private BatteryProgressView powerView;
    private TextView currentPowerText;
    private TextView percentageText;
    private TextView chargeTextView;
    private LottieAnimationView scanAnimView;
    private LinearLayout chargeLayout;
    private LinearLayout unchargeLayout;
    private RotateAnimation rotateAnimation;

    private View rootView;
    /**
     * Holds the last status passed to updateBatteryUI or setBatteryStatus, replaced by
     * BATTERY_STATUS_CHARGING while charging; in this class it is only read for log output.
     */
    private int batteryStatus;
    private Context context;
    private View unchargeView;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With a null context or failed inflation every widget field stays null, which is why
        // updateBatteryUI checks them before use.
        if (context == null) return;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_layout, this, true);
        if (rootView == null) return;

        batteryBgLayout = rootView.findViewById(R.id.battery_bg_lay);
        chargingRunView = rootView.findViewById(R.id.charging_run);
        powerView = rootView.findViewById(R.id.powerView);
        currentPowerText = rootView.findViewById(R.id.currentPowerText);
        percentageText = rootView.findViewById(R.id.battery_percentage_tv);
        chargeTextView = rootView.findViewById(R.id.chargeTextTv);
        scanAnimView = rootView.findViewById(R.id.ll_anmation_scan);
        chargeLayout = rootView.findViewById(R.id.chargeLay);
        unchargeLayout = rootView.findViewById(R.id.unchargeLay);
        unchargeView = rootView.findViewById(R.id.unchargeView);
        // Green gradient as the starting look; updateBatteryUI replaces it with red or green,
        // chosen by level, when not charging.
        powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
        // One full 0 to 360 degree turn pivoting on the animated view's own center, at 0.5 of its
        // width and 0.5 of its height.
        rotateAnimation = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setInterpolator(new LinearInterpolator());   // 使用线性插值器以保持动画速度一致
        rotateAnimation.setDuration(800);    // 动画持续时间，以毫秒为单位
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);    // 设置动画结束后停留在结束位置
        rotateAnimation.setStartOffset(10);

        // Draws the initial state before the listeners are attached, passing 0 as the status.
        updateBatteryUI(0);
        // Handled by BatteryView$4, whose trackYjsdClick posts a "yjsd" task click.
        chargeTextView.setOnClickListener(new BatteryView$4(this));

        // BatteryView$2 handles the uncharged layout's button, whose trackRewardClick posts
        // "power_reward_btn".
        unchargeView.setOnClickListener(new BatteryView$2(this));
        // 防止内部View绘制不全
        setClipChildren(false);
    }


    // 计算充电剩余时间
    private String getChargingRemainingTime() {
        StringBuilder remainingTime = new StringBuilder();
        if (context == null) {
            return remainingTime.append(0).append("分钟").toString();
        }

        // This is the missing charge in percent points, scale minus current level; for example,
        // scale 100 and level 75 give 25, so 37.5 minutes.
        int level = BatteryUtils.getBatteryScale(context) - BatteryUtils.getBatteryLevel(context);
        //每百分之一的电量需要90秒钟充满，每一分电即需1.5分钟，例如，75%，则 (100-75)*1.5 分钟
        double minutes = level * 1.5;
        int hours = (int) Math.floor(minutes / 60);
        // The cast binds before %, so 37.5 becomes 37 and the result is "37分钟"; a full battery
        // gives 0 hours and 0 minutes and thus an empty string.
        int remainingmin = (int) minutes % 60;
        if (hours > 0) {
            remainingTime.append(hours);
            remainingTime.append("小时");
        }
        if (remainingmin > 0) {
            remainingTime.append(remainingmin);
            remainingTime.append("分钟");
        }
        Logger.d("BatteryView", "ChangingRemainingTime  leftBattery = " + level + " BatteryStatus = " + batteryStatus);
        return remainingTime.toString();
    }


    /**
     * Visibility changes at once, while each pause is posted to the view's queue so it runs later
     * on the main thread instead of inline.
     */
    private void hideAnimViews() {
        scanAnimView.setVisibility(INVISIBLE);
        scanAnimView.post(new Runnable() {
            @Override
            public void run() {
                scanAnimView.pauseAnimation();
            }
        });
        chargingRunView.setVisibility(GONE);
        chargingRunView.post(new Runnable() {
            @Override
            public void run() {
                chargingRunView.pauseAnimation();
            }
        });
    }

    /**
     * Mirror of hideAnimViews: both Lottie views are shown first, then playAnimation is posted for
     * each.
     */
    private void showAnimViews() {
        scanAnimView.setVisibility(VISIBLE);
        scanAnimView.post(new Runnable() {
            @Override
            public void run() {
                scanAnimView.playAnimation();
            }
        });
        chargingRunView.setVisibility(VISIBLE);
        chargingRunView.post(new Runnable() {
            @Override
            public void run() {
                chargingRunView.playAnimation();
            }
        });
    }

    private String getUsedRemainingTime() {
        StringBuilder remainingTime = new StringBuilder();
        if (context == null) {
            return remainingTime.append(0).append("分钟").toString();
        }

        int level = BatteryUtils.getBatteryLevel(context);//获取当前电量百分比
        //每百分之一的电量可以玩12.2分钟，按照100%电量可以玩20.33小时来算
        double minutes = level * 12.2;
        // For 50% this is 610 minutes, giving hours = 10 and remainingmin = 610 % 60 = 10, so
        // "10小时10分钟"; a 0% reading yields an empty string.
        int hours = (int) Math.floor(minutes / 60);
        int remainingmin = (int) minutes % 60;
        if (hours > 0) {
            remainingTime.append(hours);
            remainingTime.append("小时");
        }
        if (remainingmin > 0) {
            remainingTime.append(remainingmin);
            remainingTime.append("分钟");
        }
        Logger.d("BatteryView", "UsedRemainingTime  leftBattery = " + level + " BatteryStatus = " + batteryStatus);
        return remainingTime.toString();
    }

    /**
     * Exposes the battery_bg_lay container to callers.
     */
    public View getRewardGoldLay() {
        return batteryBgLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the Lottie animations whenever the view is attached while the device is
        // charging.
        if (BatteryUtils.isCharging(context)) {
            showAnimViews();
        }
    }

    /**
     * Stores the status without redrawing; the next updateBatteryUI call overwrites it.
     */
    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void updateBatteryUI(int batteryStatus) {
        // Bails out when initView returned early and left the widgets unset.
        if (context == null) return;
        if (powerView == null) return;
        if (currentPowerText == null) return;
        if (percentageText == null) return;
        if (chargingRunView == null) return;
        if (chargeTextView == null) return;
        if (chargeLayout == null) return;
        this.batteryStatus = batteryStatus;
        int level = BatteryUtils.getBatteryLevel(context);//获取当前电量百分比
        Logger.d("BatteryView", "updateBatteryUI  level = " + level + " BatteryStatus = " + this.batteryStatus);
        boolean isCharging = BatteryUtils.isCharging(this.context);
        // The label shows the raw level, before any clamping, so it can differ from the bar; for
        // example, 0 shows "0%" while the bar draws 1.
        percentageText.setText(level + "%");
        if (isCharging) {
            chargeLayout.setVisibility(VISIBLE);
            unchargeLayout.setVisibility(INVISIBLE);
            currentPowerText.setVisibility(GONE);
            percentageText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.battery_charge, 0, 0, 0);
            percentageText.setTextColor(Color.parseColor("#008140"));
            // Disabling the button while charging stops click events from reaching BatteryView$4.
            chargeTextView.setEnabled(false);
            chargeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            chargeTextView.setTextColor(Color.parseColor("#56685B"));
            chargeTextView.setText("充电赚金币中...");
            chargeLayout.setBackgroundResource(R.drawable.bg_3da97c_radius_30);
            // The stored status follows the live charging check, not the argument.
            this.batteryStatus = BatteryManager.BATTERY_STATUS_CHARGING;
            getChargingRemainingTime();
        } else {
            percentageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            percentageText.setTextColor(context.getColor(R.color.textColor33));
            currentPowerText.setVisibility(VISIBLE);
            chargeTextView.setEnabled(true);
            chargeTextView.setTextColor(Color.WHITE);
            chargeTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_battery_charge, 0, 0, 0);
            chargeTextView.setText("一键省电");
            hideAnimViews();
            chargeLayout.setBackgroundResource(R.drawable.bg_1ce9b2_radius_30_g);
            getUsedRemainingTime();

            // Clamped to 1..100 so the bar never falls to zero, where BatteryProgressView paints
            // the fill transparent.
            if (level > 100) {
                level = 100;
            }
            if (level <= 0) {
                level = 1;
            }

            // Stopped before setting the level, since a running animator would keep overwriting
            // progress with its own 1 to 100 values.
            powerView.stopAnimation();
            // 20% and below gets the red gradient; for example, 20 is red and 21 is green.
            if (level <= 20) {
                powerView.setGradientColors(Color.parseColor("#D63810"), Color.parseColor("#FF8975"));

            } else {
                powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
            }
            powerView.setProgress(level);
        }

        // While charging, the animator drives the bar: a level of 100 or more stops it and fills
        // the bar to 100, and anything lower starts the 1 to 100 loop. startAnimation returns
        // early if the loop is already running, so repeated refreshes do not restart it.
        if (isCharging) {
            // 当前电量是否已满
            if (level >= 100) {
                powerView.reset();
            } else {
                powerView.startAnimation();
            }
        }


        if (!isCharging) {
            chargeLayout.setVisibility(INVISIBLE);
            unchargeLayout.setVisibility(VISIBLE);

            // There are four backgrounds: the cd_reward_ad flag picks the plain or _b image
            // family, and whether reward gold is available picks the _reward variant.
            if (AppConfigLoader.appConfig.isCd_reward_ad()) {
                if (NewHomeStepPresenter.hasRewardGold()) {
                    unchargeLayout.setBackgroundResource(R.mipmap.button_lingqu_se_reward);
                } else {
                    unchargeLayout.setBackgroundResource(R.mipmap.button_lingqu_se);
                }
            } else {
                if (NewHomeStepPresenter.hasRewardGold()) {
                    unchargeLayout.setBackgroundResource(R.mipmap.button_lingqu_se_reward_b);
                } else {
                    unchargeLayout.setBackgroundResource(R.mipmap.button_lingqu_se_b);
                }
            }
        }


        // Runs after both branches so the Lottie views end each refresh matching the latest
        // charging check.
        if (isCharging) {
            showAnimViews();
        } else {
            hideAnimViews();
        }
    }
}
