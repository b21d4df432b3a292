// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * Base of the app's view models. [loadingChange] carries the loading-dialog requests a view model
 * makes; the screen bases observe it and call their showLoading/dismissLoading.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** Set with the message to show in a loading dialog. */
        val showDialog by lazy { EventLiveData<String>() }

        /** Set to close the loading dialog. */
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
