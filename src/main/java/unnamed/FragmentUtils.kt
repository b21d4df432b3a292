/*
 * Swaps a fragment into a container view through either a parent fragment's child manager or an
 * activity's support manager. Each call builds and commits its own single transaction.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts one fragment into a container, replacing what it showed. */
object FragmentUtils {
    /** [fragment] into [host]'s own container [containerId] (a child of [host]). */
    @JvmStatic
    fun replaceFragment(host: Fragment, fragment: Fragment, @IdRes containerId: Int) {
        // commitAllowingStateLoss lets the commit go through even after the host's state was
        // saved; that change may then not survive a state restore.
        host.childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    /** [fragment] into [activity]'s container [containerId]. */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }
}
