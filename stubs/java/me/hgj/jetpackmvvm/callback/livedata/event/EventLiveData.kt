// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData that delivers only the values set after an observer subscribed (no sticky replay of
 * the last value), so a screen that subscribes late does not act on an old event.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /** Observes for as long as the fragment's view lives (or the fragment, before it has a view). */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        val owner: LifecycleOwner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
        observe(owner, freshOnly(observer))
    }

    /** Observes for as long as the activity lives. */
    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observe(activity, freshOnly(observer))
    }

    private fun freshOnly(observer: Observer<in T>): Observer<T> {
        val start = version
        return Observer { value -> if (version > start) observer.onChanged(value) }
    }
}
