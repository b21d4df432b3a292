/*
 * Opens the cash red-envelope screen for HomeStepView's animation layout. onClick does not act
 * directly: it builds a JoinPoint and passes it, with this listener and the view, to
 * ClickTracker.aroundClick, while the launch itself lives in the static onClickBody.
 */
package com.garrilix.walk.home.view;

import android.content.Intent;
import android.view.View;

import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;

import org.aspectj.lang.JoinPoint;

import unnamed.ClickTracker;
import unnamed.JoinPointFactory;

//现金红包的页面的点击事件
class CashEnvelopeClickListener implements View.OnClickListener{
    final HomeStepView stepView;
    CashEnvelopeClickListener(HomeStepView stepView) {
        this.stepView=stepView;
    }

    /**
     * Returns without launching when the view holds no activity.
     */
    static final void onClickBody(CashEnvelopeClickListener clickListener, View v, JoinPoint joinPoint) {
        if (clickListener.stepView.activity == null){
            return;
        }
        Intent intent = new Intent(clickListener.stepView.activity, CashRedEnvelopeActivity.class);
        clickListener.stepView.activity.startActivity(intent);
    }

    @Override
    public void onClick(View v){
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickStaticPart, this, this, v);
        ClickTracker clicktrack = ClickTracker.getInstance();
        Object[] arrayOfObject = {this, v, joinPoint};
        clicktrack.aroundClick(new ViewTrackingInvoker1(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticParts() {
        JoinPointFactory joinpointfactory = new JoinPointFactory("HomeStepView.java", CashEnvelopeClickListener.class);
        clickStaticPart = joinpointfactory.makeStaticPart("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$4", "android.view.View", "v", "", "void"), 396);

    }

    static {
        initStaticParts();
    }
    /**
     * Has no initializer, so the value set by the earlier static block survives; adding one here
     * would overwrite it.
     */
    private static JoinPoint.StaticPart clickStaticPart;

}
