/*
 * A new observer also gets the last value set, as LiveData does.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * App-wide LiveData bus: showAdEvent asks the main screen to show an ad.
 */
object AppEventBus {
    @JvmStatic
    val showAdEvent = MutableLiveData<Boolean>()
}
