/*
 * Turns a tap on HomeStepView's empty view into a reload. onClick packs the tap into a JoinPoint
 * for ClickTracker.aroundClick, and onClickBody does the work.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.utils.ClickUtils;

import org.aspectj.lang.JoinPoint;

import unnamed.ClickTracker;
import unnamed.JoinPointFactory;

class RetryClickListener implements View.OnClickListener {
    final HomeStepView stepView;
    RetryClickListener(HomeStepView stepView){
        this.stepView=stepView;
    }

    static final void onClickBody(RetryClickListener clickListener, View v, JoinPoint joinPoint) {
        // Calls retryLoad only when ClickUtils.isValidClick accepts the tap;
        // HomeStepView.initialize runs ClickUtils.init.
        if(ClickUtils.isValidClick()){
            clickListener.stepView.retryLoad();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickStaticPart, this, this, v);
        ClickTracker clicktrack = ClickTracker.getInstance();
        Object[] arrayOfObject = {this, v, joinPoint};
        clicktrack.aroundClick(new ViewTrackingInvoker2(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticParts() {
        JoinPointFactory joinpointfactory = new JoinPointFactory("HomeStepView.java", RetryClickListener.class);
        // Made once at class load from the static block below.
        clickStaticPart = joinpointfactory.makeStaticPart("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$2", "android.view.View", "v", "", "void"), 377);
    }

    static {
        initStaticParts();
    }
    /**
     * Left without an initializer so the static block's assignment is not overwritten.
     */
    private static JoinPoint.StaticPart clickStaticPart;


}
