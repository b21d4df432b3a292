/*
 * Carries a battery click's listener, view and join point through around advice, then replays them
 * into BatteryView$4.trackYjsdClick when proceed is called.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInvoker;

public class BatteryClickInvoker extends AspectInvoker {
    public BatteryClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] params) {
        Object[] args = this.args;
        // The params argument is unused; only the array given to the constructor is read.
        BatteryView$4.trackYjsdClick((BatteryView$4) args[0], ((View) args[1]), ((JoinPoint) args[2]));
        return null;
    }
}
