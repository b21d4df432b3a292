/*
 * Click listener that routes each tap through VoiceClickAspect: onClick builds a join point from a
 * static part created once at class load, then passes it with the listener and the view to
 * aroundClick through ViewTrackingInvoker4. trackRewardClick posts
 * EventTaskClick("power_reward_btn") on the default EventBus.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.bean.walk.EventTaskClick;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

class BatteryView$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    BatteryView$2(BatteryView batteryView) {}

    static final void trackRewardClick(BatteryView$2 listener, View view, JoinPoint joinPoint2) {
        EventBus.getDefault().post(new EventTaskClick("power_reward_btn"));
    }

    private static void initJoinPoints() {
        JoinPointFactory jpf;
        joinPoint = (jpf = new JoinPointFactory("BatteryView.java", BatteryView$2.class))
                .createStaticPart("method-execution",
                jpf.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.BatteryView$2", "android.view.View", "v", "",
                "void"), 102);
    }

    @Override
    public void onClick(View view) {
        // A fresh join point is made per click, with this listener as both this and target and the
        // clicked view as its argument.
        JoinPoint joinPoint2 = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        VoiceClickAspect voiceClickAspect = VoiceClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint2};
        voiceClickAspect.aroundClick(new ViewTrackingInvoker4(args).invoke(69648));
    }
}
