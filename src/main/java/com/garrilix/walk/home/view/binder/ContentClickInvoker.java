/*
 * Forwards a feature-item click that the aspect has wrapped. run() ignores its own arguments,
 * casts state slots 0, 1 and 2 to the holder, view and join point, calls
 * HomeMeFeatureViewHolder.handleItemClick and returns null.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AroundClosure;

public class ContentClickInvoker extends AroundClosure {
    public ContentClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeMeFeatureItemViewBinder.HomeMeFeatureViewHolder.handleItemClick((HomeMeFeatureItemViewBinder.HomeMeFeatureViewHolder) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
