/*
 * Folds four lifecycle signals into one visibility flag. onResume, onPause, onHiddenChanged and
 * setUserVisibleHint each call updateVisibility, which fires onVisible or onInvisible only when
 * the computed value differs from the stored one. The user-visible hint defaults to true, so pages
 * outside a pager depend only on being resumed and not hidden.
 */
package com.garrilix.common.base

import androidx.fragment.app.Fragment

/**
 * Base of the plain (non data-binding) fragments. It tells subclasses when the page becomes
 * visible to the user and when it stops being so ([onVisible]/[onInvisible]), covering resume and
 * pause, hide/show in a transaction and the pager's user-visible hint.
 */
open class BaseFragment : Fragment() {

    private var visibleToUser = false

    /** Called when the page becomes visible to the user. */
    open fun onVisible() {}

    /** Called when the page stops being visible to the user. */
    open fun onInvisible() {}

    /** Whether the page is currently visible to the user. */
    fun isVisibleToUser(): Boolean = visibleToUser

    /** Styles the status and navigation bars for the page; called each time it becomes visible. */
    open fun setupImmersionBar() {}

    /** Whether the page can no longer show anything: not attached, its view gone or its screen closing. */
    fun isInvalid(): Boolean {
        val host = activity
        // The host is checked before its flags, so a detached page answers true instead of failing
        // on a null activity.
        return !isAdded || view == null || host == null || host.isFinishing || host.isDestroyed
    }

    override fun onResume() {
        super.onResume()
        updateVisibility()
    }

    override fun onPause() {
        super.onPause()
        updateVisibility(forceHidden = true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibility()
    }

    @Suppress("DEPRECATION")
    private fun updateVisibility(forceHidden: Boolean = false) {
        val visible = !forceHidden && isResumed && !isHidden && userVisibleHint
        // Repeat signals stay quiet. Example: a pager page resumed with its hint false stays
        // invisible with no callback; when the hint turns true it fires onVisible once, and a
        // repeated true hint changes nothing.
        if (visible == visibleToUser) return
        visibleToUser = visible
        if (visible) {
            // The bars are styled before onVisible, so subclass code there already sees the page's
            // bar setup.
            setupImmersionBar()
            onVisible()
        } else {
            onInvisible()
        }
    }
}
