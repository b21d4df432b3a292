/*
 * Every method of this open class throws NullPointerException when called. None can be overridden,
 * so no instance ever returns a load-more state or a view flag.
 */
package unnamed

import com.chad.library.adapter.base.loadmore.LoadMoreStatus

open class AdapterModule {
    fun reset() {
        throw NullPointerException()
    }

    fun finish() {
        throw NullPointerException()
    }

    fun currentState(): LoadMoreStatus {
        throw NullPointerException()
    }

    fun onPositionBound(position: Int) {
        throw NullPointerException()
    }

    fun hasView(): Boolean {
        throw NullPointerException()
    }
}
