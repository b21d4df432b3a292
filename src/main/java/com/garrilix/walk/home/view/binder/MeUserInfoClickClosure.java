/*
 * Runs a stored click by passing the saved user-info view holder, clicked view and join point to
 * MeUserInfoItemViewBinder.ViewHolder.handleClick.
 */
package com.garrilix.walk.home.view.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AroundClosure;

public class MeUserInfoClickClosure extends AroundClosure {

    public MeUserInfoClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0, 1 and 2 must hold the holder, view and join point, matching the array built in
        // ViewHolder.onClick; the args parameter is not read.
        Object[] methodState = this.state;
        MeUserInfoItemViewBinder.ViewHolder.handleClick((MeUserInfoItemViewBinder.ViewHolder) methodState[0],(View) methodState[1]
                , (JoinPoint) methodState[2]);
        return null;
    }
}
