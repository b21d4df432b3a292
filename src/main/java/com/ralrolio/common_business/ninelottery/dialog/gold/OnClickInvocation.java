/*
 * Wraps the click arguments so that VoiceClickAspect's around advice can run the real click
 * handling.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.Invocation;

public class OnClickInvocation extends Invocation {
    public OnClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Expects the fragment, the view and the join point at indexes 0, 1 and 2, the order in
        // which onClick packs them.
        NineLotteryGoldDialogFragment goldDialogFragment = (NineLotteryGoldDialogFragment) state[0];
        View view = (View) state[1];
        NineLotteryGoldDialogFragment.handleClick(goldDialogFragment, view, (JoinPoint) state[2]);
        return null;
    }
}
