/*
 * One process-wide MutableLiveData; any screen may set it and every observer sees the latest
 * value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Home LiveData bus: refreshLiveData set to true asks the home page to reload its data.
 */
object HomeEventBus {
    @JvmStatic
    val refreshLiveData = MutableLiveData<Boolean>()
}
