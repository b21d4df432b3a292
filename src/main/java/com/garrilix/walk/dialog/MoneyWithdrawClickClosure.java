/*
 * An AspectJ around-closure for the withdraw dialog's click. It keeps the state array given at
 * construction, and when run it casts the three entries and passes them to the fragment's static
 * handleClick.
 */
package com.garrilix.walk.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import unnamed.AroundClosure;

/**
 * Replays MoneyWithdrawDialogFragment's click body from the saved state: dialog, view, join point, in that order.
 */
class MoneyWithdrawClickClosure extends AroundClosure {

    MoneyWithdrawClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] methodState = this.state;
        // The arguments passed to run are ignored, because everything comes from state.
        MoneyWithdrawDialogFragment.handleClick((MoneyWithdrawDialogFragment) methodState[0], (View) methodState[1], (JoinPoint) methodState[2]);
        return null;
    }
}
