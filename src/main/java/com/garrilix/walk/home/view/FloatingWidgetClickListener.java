/*
 * Handles taps on the home screen's floating widget by handing them to HomeStepView's listener.
 * onClick wraps the tap in a JoinPoint for ClickTracker.aroundClick, and onClickBody holds the
 * forwarding step.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ClickTracker;
import unnamed.JoinPointFactory;

//悬浮按钮点击
class FloatingWidgetClickListener implements View.OnClickListener{
    final HomeStepView stepView;
    FloatingWidgetClickListener(HomeStepView stepView){
        this.stepView=stepView;
    }

    static final void onClickBody(FloatingWidgetClickListener clickListener, View v, JoinPoint joinPoint) {
        // Drops the tap when HomeStepView was built without a listener.
        if (clickListener.stepView.listener != null){
            clickListener.stepView.listener.onFloatingWidgetClick();
        }
    }

    @Override
    public void onClick(View v){
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickStaticPart, this, this, v);
        ClickTracker clicktrack = ClickTracker.getInstance();
        Object[] arrayOfObject = {this, v, joinPoint};
        clicktrack.aroundClick(new AspectClickInvoker(arrayOfObject).linkClosureAndJoinPoint(69648));
    }
    private static void initStaticParts() {
        JoinPointFactory joinpointfactory = new JoinPointFactory("HomeStepView.java", FloatingWidgetClickListener.class);
        // Built once from the static block; the signature names HomeStepView$3 as the declaring
        // type of an onClick(View) execution.
        clickStaticPart = joinpointfactory.makeStaticPart("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$3", "android.view.View", "v", "", "void"), 388);

    }

    static {
        initStaticParts();
    }
    /**
     * No initializer here, since the static block above has already assigned it.
     */
    private static JoinPoint.StaticPart clickStaticPart;

}
