/*
 * Back-button listener for NewWithDrawDataActivity that routes each click through
 * VoiceClickAspect. onClick builds a join point from the static signature created at class load,
 * wraps the listener, the view and that join point in a BackClickClosure, and hands the closure's
 * result to aroundClick. The click body, which finishes the activity, sits in
 * finishOnClick_aroundBody0.
 */
package com.garrilix.walk.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

class BackClickListener implements View.OnClickListener {
    final NewWithDrawDataActivity activity;

    BackClickListener(NewWithDrawDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the aspect via the closure
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ajc$tjp_0, this, this, v);
        VoiceClickAspect aspect = VoiceClickAspect.getInstance();
        Object[] args = {this, v, joinPoint};
        aspect.aroundClick(new BackClickClosure(args).proceed(69648));
    }

    static final void finishOnClick_aroundBody0(
            BackClickListener onClickListener, View v, JoinPoint joinPoint) {
        onClickListener.activity.finish();
    }

    /**
     * AspectJ
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once when the class loads, so the static part is set before any onClick builds a
        // join point from it.
        initSignature();
    }

    private static void initSignature() {
        JoinPointFactory factory = new JoinPointFactory("NewWithDrawDataActivity.java", BackClickListener.class);
        ajc$tjp_0 = factory.makeMethodExecution("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.activity.NewWithDrawDataActivity$1", "android.view.View", "v", "", "void"), 72);
    }
}
