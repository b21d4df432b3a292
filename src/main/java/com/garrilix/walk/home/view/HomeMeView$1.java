/*
 * Click listener for the empty view of HomeMeView. onClick does not refresh directly: it builds a
 * join point from a static part made once at class load, packs itself, the view and that join
 * point into a HomeMeClickInvoker, and hands it to VoiceClickAspect.aroundClick. When the advice
 * proceeds, onRefreshClick runs and calls HomeMeView.onRefresh.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.utils.ClickUtils;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

class HomeMeView$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer, so it exists before any onClick call can use it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final HomeMeView homeMeView;

    static {
        initStaticParts();
    }

    HomeMeView$1(HomeMeView homeMeView) {
        this.homeMeView = homeMeView;
    }

    static final void onRefreshClick(HomeMeView$1 listener, View v, JoinPoint joinPoint) {
        // The refresh runs only when ClickUtils.isFastClick() returns true; otherwise the click
        // has no effect.
        if (ClickUtils.isFastClick()){
            listener.homeMeView.onRefresh();
        }
    }

    private static void initStaticParts() {
        JoinPointFactory factory;
        onClickStaticPart = (factory = new JoinPointFactory("HomeMeView.java", HomeMeView$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeMeView$1", "android.view.View", "v", "",
                "void"), 137);
    }

    // The click body runs through the aspect, which proceeds to onRefreshClick
    @Override
    public void onClick(View v) {
        // This listener is passed as both the this and the target object, and the clicked view is
        // the only argument.
        JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
        VoiceClickAspect aspect = VoiceClickAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.aroundClick(new HomeMeClickInvoker(args).linkClosureAndJoinPoint(69648));
    }
}
