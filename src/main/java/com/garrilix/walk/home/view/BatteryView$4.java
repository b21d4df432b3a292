/*
 * Click listener that routes each tap through VoiceClickAspect: onClick builds a join point from a
 * static part created once at class load, then passes it with the listener and the view to
 * aroundClick through BatteryClickInvoker. trackYjsdClick posts EventTaskClick("yjsd") on the
 * default EventBus.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.bean.walk.EventTaskClick;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

class BatteryView$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    BatteryView$4(BatteryView batteryView) {}

    static final void trackYjsdClick(BatteryView$4 listener, View view, JoinPoint joinPoint2) {
        EventBus.getDefault().post(new EventTaskClick("yjsd"));
    }

    private static void initJoinPoints() {
        JoinPointFactory jpf;
        joinPoint = (jpf = new JoinPointFactory("BatteryView.java", BatteryView$4.class))
                .createStaticPart("method-execution",
                jpf.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.BatteryView$1", "android.view.View", "v", "",
                "void"), 96);
    }

    @Override
    public void onClick(View view) {
        // A fresh join point is made per click, with this listener as both this and target and the
        // clicked view as its argument.
        JoinPoint joinPoint2 = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        VoiceClickAspect voiceClickAspect = VoiceClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint2};
        voiceClickAspect.aroundClick(new BatteryClickInvoker(args).invoke(69648));
    }
}
