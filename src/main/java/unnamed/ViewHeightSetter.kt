/*
 * Changes a view's height by updating and reassigning its layout params; the view must already
 * have params.
 */
package unnamed

import android.view.View

object ViewHeightSetter {
    fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
