/*
 * One MutableLiveData shared by the whole process; as with any LiveData, an observer that
 * subscribes late still receives the last value set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * LiveData bus for the red envelope rain ad pop-up: set true to ask for the pop-up.
 */
object AdPopupEvent {
    private val showAdPopup = MutableLiveData<Boolean>()

    @JvmStatic
    fun showAdPopup(): MutableLiveData<Boolean> = showAdPopup
}
