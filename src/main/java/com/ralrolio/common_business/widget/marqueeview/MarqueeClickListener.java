/*
 * Wraps a plain click listener so that every click first goes to VoiceClickAspect's aroundClick.
 * onClick builds a join point from the static part that the static block prepares once for the
 * class. It packs the listener, the view and that join point into an argument array for
 * MarqueeViewClosure. handleClick is the step that passes the click on to the wrapped target.
 */
package com.ralrolio.common_business.widget.marqueeview;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

/**
 * A marquee line's click listener as the AspectJ weaver left it: onClick runs the voice aspect
 * around {@link MarqueeViewClosure}, which calls the wrapped listener.
 */
public class MarqueeClickListener implements View.OnClickListener {

    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        JoinPointFactory factory = new JoinPointFactory("MarqueeView.java", MarqueeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", MarqueeClickListener.class.getName(),
                        "android.view.View", "v", "", "void"), 1);
    }

    private final View.OnClickListener target;

    public MarqueeClickListener(View.OnClickListener target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
        Object[] args = {this, v, joinPoint};
        VoiceClickAspect.aspectOf().aroundClick(new MarqueeViewClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static and given the listener explicitly, so the closure can call it with the values
     * unpacked from its argument array.
     */
    static void handleClick(MarqueeClickListener listener, View v, JoinPoint joinPoint) {
        listener.target.onClick(v);
    }
}
