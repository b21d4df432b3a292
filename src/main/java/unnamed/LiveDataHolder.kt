package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A process-wide singleton of four Boolean LiveData flags. None has an initial value, so observers
 * receive nothing until one is set.
 */
object LiveDataHolder {
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val emptyLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()
}
