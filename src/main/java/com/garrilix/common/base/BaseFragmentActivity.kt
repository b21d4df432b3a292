/*
 * Puts fragments into a container through one-step transactions tagged with the fragment's class
 * name. loadRootFragment replaces what the container shows, while addFragment stacks a fragment on
 * top.
 */
package com.garrilix.common.base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Base of the activities that only host fragments: [loadRootFragment] shows the screen's first
 * fragment in a container, [addFragment] adds one more; both skip a null fragment or one that is
 * already added.
 */
open class BaseFragmentActivity : BaseActivity() {

    /** Shows [fragment] as the only content of [containerId]. */
    fun loadRootFragment(fragment: Fragment?, @IdRes containerId: Int) {
        if (fragment == null || fragment.isAdded || isFinishing) return
        // commitAllowingStateLoss lets the call succeed after the state has been saved, at the
        // cost that such a change can be lost if the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    /** Adds [fragment] to [containerId] over what it shows. */
    fun addFragment(fragment: Fragment?, @IdRes containerId: Int) {
        if (fragment == null || fragment.isAdded || isFinishing) return
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }
}
