/*
 * Runs a marquee click through MarqueeClickListener.handleClick when an AspectJ advice closure is
 * invoked.
 */
package com.ralrolio.common_business.widget.marqueeview;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.BaseClosure;

public class MarqueeViewClosure  extends BaseClosure {

    public MarqueeViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        // Uses the array stored at construction, not invoke's argument; entries must be listener,
        // view and join point in that order, or a cast fails.
        Object[] hehe = this.args;
        MarqueeClickListener.handleClick((MarqueeClickListener) hehe[0], (View) hehe[1], (JoinPoint) hehe[2]);
        return null;
    }
}
