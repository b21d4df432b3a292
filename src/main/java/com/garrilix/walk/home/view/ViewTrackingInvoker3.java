/*
 * Runs the saved click body of HomeClickHandler when the enclosing AspectJ around advice proceeds.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AdviceClosure;

/**
 * 切面闭包：用保存的参数调用原始的点击方法体
 */
public class ViewTrackingInvoker3 extends AdviceClosure {

    public ViewTrackingInvoker3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] ajInterObject) {
        Object[] state = this.state;
        // The state slots are fixed at construction: the handler, the clicked View and the
        // JoinPoint, in that order.
        HomeClickHandler.onClickAroundBody((HomeClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
