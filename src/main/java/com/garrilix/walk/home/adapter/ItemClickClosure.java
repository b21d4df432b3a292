/*
 * An AspectJ around-closure for a home image list row's click. When run, it casts the three saved
 * state entries and passes them to the nested ViewHolder's static handleItemClick. The arguments
 * given to run are not used.
 */
package com.garrilix.walk.home.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import unnamed.AroundClosure;

/**
 * Replays NewHomeImageViewListAdapter.ViewHolder's click body from the saved state: holder, view,
 * join point, in that order.
 */
class ItemClickClosure extends AroundClosure {

    ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] methodState = this.state;
        NewHomeImageViewListAdapter.ViewHolder.handleItemClick(
                (NewHomeImageViewListAdapter.ViewHolder) methodState[0], (View) methodState[1],
                (JoinPoint) methodState[2]);
        // The click body returns nothing, so null comes back.
        return null;
    }
}
